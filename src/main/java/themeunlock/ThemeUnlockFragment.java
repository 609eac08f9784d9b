package themeunlock;

import androidx.fragment.app.Fragment;

import com.bralerix.plugin.track.TrackSpec;

import kotlin.jvm.functions.Function0;

/**
 * A screen that unlocks a theme with a reward: it reports under its track info's page name and
 * records whether the unlock came through.
 */
public class ThemeUnlockFragment extends Fragment {
    /** The request code of the partner page that stands in for a rewarded ad. */
    public static final int REQUEST_CODE = 1;

    public final String tag = "ThemeUnlockFragment";
    private final TrackSpec trackInfo = new TrackSpec();
    public boolean unlocked;

    public TrackSpec getTrackInfo() {
        return trackInfo;
    }

    public void onUnlockResult(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /** The log line of a partner page's reward result. */
    public static final class RewardLogMessage implements Function0<String> {
        private final int request;
        private final boolean rewarded;

        public RewardLogMessage(int request, boolean rewarded) {
            this.request = request;
            this.rewarded = rewarded;
        }

        @Override
        public String invoke() {
            return "appluck reward result: request=" + request + ", reward=" + rewarded;
        }
    }
}
