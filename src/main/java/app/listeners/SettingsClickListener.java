/*
 * Click listener for a live TV row's dialog that opens SettingsActivity from the row adapter's
 * context and then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LiveTvAdapter.LiveTvViewHolder owner;

    public SettingsClickListener(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Dialog dialog) {
        this.owner = liveTvViewHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both context locals hold the same adapter context; one builds the intent and the other
        // starts it.
        LiveTvAdapter liveTvAdapter = this.owner.adapter;
        Context context = liveTvAdapter.context;
        Context context2 = liveTvAdapter.context;
        Intent intent = new Intent(context2, (Class<?>) SettingsActivity.class);
        context.startActivity(intent);
        this.dialog.dismiss();
    }
}
