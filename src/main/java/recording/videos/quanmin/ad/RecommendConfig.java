/*
 * The personalised recommendation switch, kept in SharedPreferences; on until turned off.
 */
package recording.videos.quanmin.ad;

import android.content.Context;
import android.content.SharedPreferences;

import recording.videos.quanmin.App;

/**
 * Keeps the personalised recommendation switch in a private preferences file reached through App's
 * context, so App.onCreate must have run before any call.
 */
public class RecommendConfig {

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("RecommendConfig", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        return preferences().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() makes the new value readable at once and writes it to disk in the background.
        preferences().edit().putBoolean("personalized", enabled).apply();
    }
}
