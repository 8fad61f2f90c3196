/*
 * Base activity to which subclasses supply a layout id and initView. onCreate calls translucent or
 * setStatusBarLightMode depending on isImmersiveEnabled, stores itself in context and activity, and plays the enter
 * transition. It then runs beforeSetContentView, setContentView, ButterKnife.bind(this) and initView,
 * in that order. It also offers a tip dialog closed after one second, a loading dialog closed on
 * demand, and a hook for request code 1025.
 */
package recording.videos.quanmin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import recording.videos.quanmin.R;

public abstract class BaseActivity extends QMUIActivity {

    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    protected abstract int getLayoutId();
    protected abstract void initView();

    /**
     * Override to return false so that onCreate calls setStatusBarLightMode instead of translucent.
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    protected void beforeSetContentView() {
    }

    /**
     * Keeps only the newest tip dialog, closing the one before; the dismiss posted on view runs
     * 1000 ms later against the dialog shown here, and does nothing if it is no longer showing.
     */
    protected void showTipDialogWithDelay(View view, String tip) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * Each call closes the dialog before, builds a new one and keeps only that one; it stays up
     * until dismissLoadingDialog or onDestroy.
     */
    protected void showLoadingDialog(String tip) {
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);//退栈打开动画
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission screen
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersiveEnabled()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);//入栈打开动画
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
      if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        super.onDestroy();
        // Cancelling and clearing both dialogs closes any that are still open and drops the
        // references once the activity is gone.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
