/*
 * Base fragment: N() sets activity and context, inflates getLayoutId(), passes this and the view
 * to ButterKnife.bind, calls initWidget and returns the view. Y() then runs lazyInit only the first
 * time for each instance. Request code 1025 calls onSystemPermissionReturned, and onDestroy
 * cancels and clears the dialogs.
 */
package recording.videos.quanmin.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    /**
     * Cleared after the first lazyInit, so later calls to Y skip it for this instance.
     */
    private boolean isNotInited = true;

    @Override
    protected View N() {
        activity = getActivity();
        context = getContext();
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initWidget();
        return view;
    }

    @Override
    protected void Y(@NonNull View view) {
        super.Y(view);
        if (isNotInited) {
            // lazyInit runs before the flag is cleared, so if it throws, the flag stays true and
            // the next call tries again.
            lazyInit();
            isNotInited = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initWidget() {

    }

    protected void lazyInit() {

    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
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
