package sr;

import com.bralerix.data.model.pack.RalveTraItem;
import com.bralerix.plugin.track.TrackSpec;

import track.ThemeTabType;
import track.TrackUtils;

import logging.DebugSettings;

/** App state that R8 merged into one class: whether debug logging is on. */
public final class g0_2 {
    public static boolean d = DebugSettings.isLogEnabled();

    private g0_2() {
    }

    /** The event spec of one part of a super-theme pack: the pack's key, title and lock, the part as subtype. */
    public static TrackSpec g(ThemeTabType tabType, RalveTraItem pack) {
        TrackSpec spec = new TrackSpec();
        spec.setType("supertheme");
        spec.putExtra("subtype", tabType.getType());
        spec.setKey(pack.getKey());
        spec.setTitle(pack.getTitle());
        spec.setUnlockList(TrackUtils.toUnlockList(pack.getLock()));
        return spec;
    }
}
