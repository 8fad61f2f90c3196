/*
 * Immutable pair of a month title and an int num, both fixed in the constructor and exposed
 * through getters.
 */
package recording.videos.quanmin.model;

import kotlin.jvm.internal.Intrinsics;

public final class MonthModel {

    /**
     * month title
     */
    private final String title;
    private final int num;

    public MonthModel(String title, int num) {
        Intrinsics.checkNotNullParameter(title, "title");

        this.title = title;
        this.num = num;
    }


    public final int getNum() {
        return num;
    }

    /**
     * month title
     */
    public final String getTitle() {
        return title;
    }
}
