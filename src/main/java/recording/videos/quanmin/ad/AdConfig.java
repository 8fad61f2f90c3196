/*
 * Ad settings read by the screens: whether ads are removed, and which ad platform serves them.
 */
package recording.videos.quanmin.ad;

public class AdConfig {
    public static boolean adRemoved;
    public static int adPlatform;
}
