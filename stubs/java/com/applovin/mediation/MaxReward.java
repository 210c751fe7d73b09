// Stand-in for AppLovin MAX MaxReward.
package com.applovin.mediation;

/**
 * This is a concrete class built with its values here; in AppLovin MAX the reward is an interface
 * whose objects the SDK supplies.
 */
public class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
