/*
 * Stand-in for the ad fragments' base (ads are not rebuilt here): the feed container stays empty,
 * and showAd goes on at once to onLoadData, as if the ad had been closed.
 */
package recording.videos.quanmin.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import recording.videos.quanmin.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected abstract void initView();

    @Override
    protected void initWidget() {
        initView();
    }

    protected void showFeedAd(FrameLayout container) {
    }

    protected void showAd() {
        onLoadData();
    }

    /** What a tap asked for, once the ad is closed. */
    protected void onLoadData() {
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoading() {
        dismissLoadingDialog();
    }
}
