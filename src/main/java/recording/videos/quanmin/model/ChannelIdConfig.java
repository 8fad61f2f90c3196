/*
 * Maps the channel name read from the app_channelid string resource to a numeric id. The lookup
 * uses a table that the static block builds once, when the class loads.
 */
package recording.videos.quanmin.model;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import recording.videos.quanmin.App;
import recording.videos.quanmin.R;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE;
    private static final HashMap<String, Integer> values;

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        String value = App.getContext().getString(R.string.app_channelid);
        // Returns null when the resource string matches no key exactly, because HashMap lookup is
        // case-sensitive.
        return values.get(value);
    }

    static {
        INSTANCE = new ChannelIdConfig();
        values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));
    }
}
