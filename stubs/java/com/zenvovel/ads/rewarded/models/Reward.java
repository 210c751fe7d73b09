// Stand-in for the zenvovel ad SDK Reward.
package com.zenvovel.ads.rewarded.models;

public final class Reward {
    private final String label;
    private final int amount;

    public Reward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
