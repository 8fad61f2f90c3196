/*
 * Pairs a TaibenModel with a display mode taken from typeNone, typeBig or typeMin. The no-argument
 * constructor leaves the mode at typeNone and the data null.
 */
package recording.videos.quanmin.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuspendData {
    public static final int typeBig = 1;
    public static final SuspendData.Companion Companion = new SuspendData.Companion(null);
    public static final int typeMin = 2;
    public static final int typeNone = 0;
    private TaibenModel data;
    private int showType = 0;

    public SuspendData() {
    }

    /**
     * Accepts any int as showType without checking it against the three constants.
     */
    public SuspendData(int showType, TaibenModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.showType = showType;
        this.data = data;
    }

    public final TaibenModel getData() {
        return this.data;
    }

    public final int getShowType() {
        return this.showType;
    }

    public final void setData(TaibenModel data) {
        this.data = data;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Has no members. The public constructor ignores its argument and only delegates to the
     * private one, and the class's single instance sits in the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
