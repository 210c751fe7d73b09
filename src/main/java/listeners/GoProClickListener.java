package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click listener with one handler picked by kind; owner must be the type the chosen case casts it to. */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public GoProClickListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    // The argument order the episode screen's unlock dialog uses.
    public GoProClickListener(Object owner, Dialog dialog, int kind) {
        this(kind, owner, dialog);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // 1: the episode screen's unlock dialog.
            case 1:
            case 4:
                // From the player's unlock dialog to the plans, which the settings screen offers (the
                // same way the player's other go-pro button goes); named so the player builds before it.
                Activity activity = (Activity) owner;
                activity.startActivity(new Intent().setClassName(activity, "com.calmenix.makkitvseries.ui.settings.SettingsActivity"));
                dialog.dismiss();
                return;
            case 0:
                // A row's unlock dialog (the player's movie list, continue watching): the plans, from the row's context.
                Context context = ((RecyclerView.ViewHolder) owner).itemView.getContext();
                context.startActivity(new Intent().setClassName(context, "com.calmenix.makkitvseries.ui.settings.SettingsActivity"));
                dialog.dismiss();
                return;
        }
    }
}
