/*
 * Stand-in for the ad screens' base (ads are not rebuilt here): the banner container stays empty.
 */
package recording.videos.quanmin.ad;

import android.view.ViewGroup;

import recording.videos.quanmin.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    protected void showBanner(ViewGroup container) {
    }
}
