package ck;

import androidx.fragment.app.Fragment;

/** A screen that grants a reward for an ad unit once the reward came through. */
public class RewardFragment extends Fragment {
    public static int sequence;

    public String unitId;
    public String trackSource;
    public String placement;
    public String rewardedUnit;

    public void handleResult(String unitId, String trackSource, String placement) {
        rewardedUnit = unitId;
    }
}
