package unnamed;

public interface UserEarnedRewardListener {
    void onUserEarnedReward(m94 rewardItem);
}
