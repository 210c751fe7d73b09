/*
 * Adds the single method onRewardShown to the empty RewardCallback interface.
 */
package rewards;

/** A reward callback that acts once the rewarded ad was shown. */
public interface RewardCallbackHandler extends RewardCallback {
    void onRewardShown();
}
