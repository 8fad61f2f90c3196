/*
 * Binds AllPlayerFragment's five view fields by looking up each id in the inflated root view.
 * findRequiredViewAsType both finds the view and casts it to the declared type. When the view is
 * missing or of another type, it throws, and the quoted field name appears in the failure message.
 * The fragment's fields stay null until this constructor has run.
 */
package recording.videos.quanmin.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.youth.banner.Banner;

import recording.videos.quanmin.R;

public class AllPlayerFragment_ViewBinding implements Unbinder {
    @UiThread
    public AllPlayerFragment_ViewBinding(AllPlayerFragment target, View source) {
        // Each lookup stands alone, and a failure stops the constructor at that call, leaving the
        // later fields unset.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.empty_video, "field 'emptyVideo'", QMUIEmptyView.class);
        target.qibRefresh = Utils.findRequiredViewAsType(source, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaImageButton.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        // No references are held by this binding, so nothing is released here.
    }
}
