/*
 * Maps the channel name read from the app_channelid string resource to a numeric id. The lookup
 * uses a table that the static block builds once, when the class loads.
 */
package recording.videos.quanmin.model;

import f.r;
import f.x.b0;

import java.util.HashMap;

import recording.videos.quanmin.App;
import recording.videos.quanmin.R;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE;
    private static final HashMap<String, Integer> values;

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        int id = R.string.app_channelid;
        String value = App.getContext().getString(id);
        // Returns null when the resource string matches no key exactly, because HashMap lookup is
        // case-sensitive.
        return values.get(value);
    }

    static {
        ChannelIdConfig instance = new ChannelIdConfig();
        INSTANCE = instance;
        values = b0.e(r.a("huawei", 8), r.a("vivo", 9), r.a("xiaomi", 11), r.a("oppo", 12), r.a("tecent", 13), r.a("wandoujia", 14), r.a("three", 15), r.a("baidu", 16), r.a("meizu", 17));
    }
}
