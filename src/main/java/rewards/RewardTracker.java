package rewards;

/** Counts the rewarded-ad rewards the user earned in this run. */
public final class RewardTracker {
    public static final RewardTracker INSTANCE = new RewardTracker();
    public int rewardCount;

    private RewardTracker() {
    }

    public void onRewarded() {
        rewardCount++;
    }

}
