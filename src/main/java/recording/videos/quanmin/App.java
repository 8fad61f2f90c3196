/*
 * The application: keeps itself for getContext() and sets up HTTP before any screen starts.
 */
package recording.videos.quanmin;

import android.app.Application;
import android.content.Context;

import recording.videos.quanmin.util.HttpInitializer;

public class App extends Application {
    private static App context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        HttpInitializer.init(this);
    }
}
