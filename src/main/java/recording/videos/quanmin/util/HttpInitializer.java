/*
 * Prepares HTTP settings from an Application. A client with a cookie folder and 10-second timeouts
 * goes to p.m. A cache folder, the size 100000 and the REQUEST_NETWORK_FAILED_READ_CACHE mode go
 * to h.e_2.h.
 */
package recording.videos.quanmin.util;

import android.app.Application;

import h.f.b.b;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    /**
     * A plain default client kept separately; init neither reads nor replaces it.
     */
    static OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application context) {
        File directory = new File(context.getExternalCacheDir(), "RxHttpCookie");
        // The cookie folder RxHttpCookie and the cache folder RxHttpCache both sit under
        // getExternalCacheDir(). Connect, read and write each time out after 10 seconds.
        p.m(new OkHttpClient.Builder()
                        .cookieJar(
                                new h.f.e.a(directory)
                        )
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build());
        p.p(true, true);
        h.e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        h.e_2.j("time");
    }

}
