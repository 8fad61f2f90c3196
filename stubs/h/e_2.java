/*
 * Stand-in for RxHttp's settings (not served): h sets the cache folder, its size limit and the
 * cache mode; j names the parameters left out of a response's cache key.
 */
package h;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import h.f.b.b;
import okio.ByteString;

public final class e_2 {
    private static File cacheDir;
    private static long maxSize;
    private static b cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static void h(File directory, long maxSize, b cacheMode) {
        e_2.cacheDir = directory;
        e_2.maxSize = maxSize;
        e_2.cacheMode = cacheMode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static boolean isExcluded(String key) {
        return excludedKeys.contains(key);
    }

    /** Where the response for this key is kept, or null when no cache is set. */
    public static File cacheFile(String key) {
        if (cacheMode != b.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) return null;
        return new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }

    public static long maxSize() {
        return maxSize;
    }
}
