/*
 * Asks for the given permissions through a request built by j.l and reacts to the two methods of
 * its d_2 listener. When b reports all as true, the optional callback's onGranted runs. Otherwise,
 * and whenever a is called, a dialog offers to go and grant the permissions. The dialogShown flag belongs
 * to one request, so that dialog appears at most once per request even if both methods are called.
 */
package recording.videos.quanmin.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import d.c.a.d_2;
import d.c.a.j;

/**
 * 申请权限的辅助类
 */
public class PermissionHelper {

    /**
     * 申请权限
     *
     * @param activity       当前界面
     * @param permissionList 需要申请的权限
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissionList) {
        j request = j.l(activity);
        request.g(permissionList);
        request.h(new d_2() {
            boolean dialogShown = false;

            @Override
            public void a(List<String> permissions, boolean all) {
                if (!dialogShown) {
                    showPermissionDialog(activity, permissions);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> permissions, boolean all) {
                // A null callback is allowed. In that case a true all does nothing at all, not
                // even show the dialog.
                if (all) {
                    if (callback != null) callback.onGranted();
                } else {
                    if (!dialogShown) {
                        showPermissionDialog(activity, permissions);
                        dialogShown = true;
                    }
                }
            }
        });
    }

    /**
     * 未获得权限的dialog，提示去授权
     *
     * @param activity    当前界面
     * @param permissions 未被允许的权限列表
     */
    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        // The first button only closes the dialog. The second closes it and passes the activity
        // and the same permission list to j.j.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    j.j(activity, permissions);
                }).show();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
