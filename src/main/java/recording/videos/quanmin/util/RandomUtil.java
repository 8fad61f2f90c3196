/*
 * Gives an int from `from` up to `to` minus one, e.g. 0 to 4 for (0, 5).
 */
package recording.videos.quanmin.util;

import java.util.Random;

public class RandomUtil {
    /**
     * 随机生成介于一定范围的int
     */
    public static int randomInt(int from, int to) {
        return new Random().nextInt(to - from) + from;
    }
}
