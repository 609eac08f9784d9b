package rewards;

/** Told that the user earned the reward of a rewarded ad. */
public interface RewardCallback {
    void onRewardEarned();
}
