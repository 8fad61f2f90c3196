/*
 * Persistable record with content, title and time strings and a long id. Equality and hashing use
 * only the id, so two records with the same id match even when their text differs.
 */
package recording.videos.quanmin.model;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

    /**
     * @字段
     * @note  内容
     */
    private String content = "";
    private long id;

    /**
     * @字段
     * @note  标题
     */
    private String title = "";

    /**
     * @字段
     * @note  时间
     */
    private String time = "";

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Two records whose id is still the default 0 compare equal, so a HashSet keeps just one of
     * them.
     */
    public boolean equals(Object other) {
        return other instanceof TaibenModel && ((TaibenModel) other).id == this.id;
    }


    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, which keeps hashing consistent with the
        // id-only equals.
        return Long.valueOf(this.id).hashCode();
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
