/*
 * Reports whether a service with the given class name appears among the running services listed by
 * the ActivityManager.
 */
package recording.videos.quanmin.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils{

    /**
     * 服务是否运行
     *
     * @return false->未运行  true->正在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(1000);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (className.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
