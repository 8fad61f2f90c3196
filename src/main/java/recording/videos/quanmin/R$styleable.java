/*
 * Holds one fixed array of attribute ids; the private constructor prevents instances.
 */
package recording.videos.quanmin;

public final class R$styleable {
    public static final int[] attrIds = {2130903242, 2130903506, 2130904161, 2130904315, 2130904316, 2130904374};

    private R$styleable() {
    }
}
