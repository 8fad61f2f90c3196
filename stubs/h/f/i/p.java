/*
 * Stand-in for RxHttp (not served): the entry point. m sets the OkHttpClient, p turns logging on,
 * n starts a form POST to the base URL + path, d adds a field. The base URL is the app's
 * ApiConfig.baseUrl unless the system property api.baseUrl points it elsewhere.
 */
package h.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import recording.videos.quanmin.model.ApiConfig;

public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, Object> fields = new LinkedHashMap<>();

    p(String url) {
        this.url = url;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }

    public static r n(String path) {
        return new r(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path);
    }

    public p d(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
