/*
 * Stand-in for the ad platform's manager (ads are not rebuilt here): it keeps the activity and the
 * enabled flag it is given, and shows nothing.
 */
package recording.videos.quanmin.ad;

import android.app.Activity;

public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;
    private boolean enabled;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
