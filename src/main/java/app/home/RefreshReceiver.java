/*
 * Broadcast receiver that calls reload on its owning AdController2 for every broadcast it gets,
 * ignoring the intent's action and extras.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RefreshReceiver extends BroadcastReceiver {

    public final AdController2 owner;

    public RefreshReceiver(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.reload();
    }
}
