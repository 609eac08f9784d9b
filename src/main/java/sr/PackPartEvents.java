package sr;

import android.content.Intent;

import com.bralerix.data.model.pack.RalveTraItem;
import com.bralerix.plugin.track.TrackSpec;

import track.EventTracker;
import track.ThemeTabType;
import track.TrackUtils;

import logging.DebugSettings;

/**
 * App code that R8 merged into one class: whether debug logging is on, and the events of a
 * super-theme pack's parts.
 */
public final class PackPartEvents {
    public static boolean logEnabled = DebugSettings.isLogEnabled();

    private PackPartEvents() {
    }

    /** The event spec of one part of a super-theme pack: the pack's key, title and lock, the part as subtype. */
    public static TrackSpec partSpec(ThemeTabType tabType, RalveTraItem pack) {
        TrackSpec spec = new TrackSpec();
        spec.setType("supertheme");
        spec.putExtra("subtype", tabType.getType());
        spec.setKey(pack.getKey());
        spec.setTitle(pack.getTitle());
        spec.setUnlockList(TrackUtils.toUnlockList(pack.getLock()));
        return spec;
    }

    /** The screen's intent carries the pack part's spec from here on: the part was applied. */
    public static void putApplySpec(Intent intent, TrackSpec spec) {
        TrackUtils.putTrackSpec(intent, spec);
    }

    /** As {@link #putApplySpec}: the part's video unlock was asked for. */
    public static void putUnlockSpec(Intent intent, TrackSpec spec) {
        TrackUtils.putTrackSpec(intent, spec);
    }

    /** As {@link #putApplySpec}: the part's apply button was pressed. */
    public static void putApplyClickSpec(Intent intent, TrackSpec spec) {
        TrackUtils.putTrackSpec(intent, spec);
    }

    /** As {@link #putApplySpec}: the part's reward unlock was asked for. */
    public static void putRewardSpec(Intent intent, TrackSpec spec) {
        TrackUtils.putTrackSpec(intent, spec);
    }

    /** The part was applied. */
    public static void reportApplySuccess(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_apply", "success");
    }

    /** The part was applied after a reward (the spec holds click and show type). */
    public static void reportApplyRewardSuccess(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_apply", "reward_success");
    }

    /** The part's video unlock was clicked. */
    public static void reportUnlockClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_unlock", "click");
    }

    /** The part's video unlock was clicked from a reward (the spec holds click and show type). */
    public static void reportUnlockRewardClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_unlock", "reward_click");
    }

    /** The part's apply button was clicked. */
    public static void reportApplyClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_apply", "click");
    }

    /** The part's apply button was clicked from a reward (the spec holds click and show type). */
    public static void reportApplyRewardClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_apply", "reward_click");
    }

    /** The part's reward unlock was clicked. */
    public static void reportRewardClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_reward", "click");
    }

    /** The part's reward unlock was clicked from a reward (the spec holds click and show type). */
    public static void reportRewardRewardClick(Intent intent, TrackSpec spec) {
        report(intent, spec, "rs_reward", "reward_click");
    }

    private static void report(Intent intent, TrackSpec spec, String eventKey, String eventValue) {
        if (spec.getPageName().isEmpty()) {
            String pageName = intent.getStringExtra("page_name");
            spec.setPageName(pageName == null ? "" : pageName);
        }
        EventTracker.report(1, eventKey, eventValue, TrackUtils.toExtra(spec));
    }
}
