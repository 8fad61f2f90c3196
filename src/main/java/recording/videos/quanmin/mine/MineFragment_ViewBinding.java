/*
 * Attaches MineFragment's fields and its four clickable views to a given root view, and detaches
 * them in unbind. Every click listener forwards to the single viewClick method, which tells the
 * views apart by id. Adding a clickable view therefore means binding it here and adding a case
 * there.
 */
package recording.videos.quanmin.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewAdvice;

  private View viewPrivate;

  private View viewUse;

  private View viewUserNotice;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // qib_user_notice is both a field and a click source, so the one lookup result is reused for
    // the field, for viewUserNotice and for the listener.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    viewUserNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    // tv_advice, tv_use and tv_private are click-only: they get no field, only a stored reference
    // so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_advice, "method 'viewClick'");
    viewAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'viewClick'");
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'viewClick'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target first makes a repeat call throw here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qib_user_notice = null;
    target.flFeed = null;
    target.tvProvider = null;

    // Each listener is removed so that the anonymous forwarders no longer reach the fragment after
    // its fields are cleared.
    viewUserNotice.setOnClickListener(null);
    viewUserNotice = null;
    viewAdvice.setOnClickListener(null);
    viewAdvice = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
  }
}
