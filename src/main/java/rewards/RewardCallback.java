package rewards;

/** Who hears of a rewarded ad shown from the featured carousel, when the settings ask for it. */
public interface RewardCallback {
}
