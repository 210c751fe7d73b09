/*
 * Lists the offered playback speeds. The enum order is the picker's row order, which the lookup by
 * value returns.
 */
package playeroptions;

import android.content.Context;

import com.calmenix.makkitvseries.R;

/** The speeds the player offers, in the order the speed picker lists them. */
public enum PlaybackSpeed {
    SPEED_0_25(0.25f),
    SPEED_0_5(0.5f),
    SPEED_0_75(0.75f),
    SPEED_NORMAL(1f),
    SPEED_1_25(1.25f),
    SPEED_1_5(1.5f),
    SPEED_2(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /** The row of the given speed; a speed not offered selects none (-1). */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        PlaybackSpeed[] speeds = values();
        for (int i = 0; i < speeds.length; i++) {
            // The match is exact on the float: 1f finds row 3, while 1.1f finds none.
            if (speeds[i].speedValue == speed) {
                return i;
            }
        }
        return -1;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getText(Context context) {
        // Speeds other than normal read like "0.25x" or "2.0x", because a float prints with a
        // decimal point.
        return this == SPEED_NORMAL ? context.getString(R.string.speed_normal) : speedValue + "x";
    }
}
