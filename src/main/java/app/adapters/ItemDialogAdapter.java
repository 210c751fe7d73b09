package app.adapters;

import android.app.Dialog;

import app.models.DialogItem;

/**
 * The home's notifications dialog list: tells its callback which entry was picked.
 */
public class ItemDialogAdapter {

    public interface Callback {
        void loadAndShowDialog(DialogItem item, Dialog dialog);
    }
}
