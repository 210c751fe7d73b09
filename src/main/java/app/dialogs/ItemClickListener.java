/*
 * Turns a tap on a picker list item into an ItemSelection carrying the dialog's tag and the item's
 * text, published through the owning dialog's sink.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * An OnClickListener implementation to handle an item choice.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final ItemPickerDialog owner;

    public ItemClickListener(ItemPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        var dlg = this.owner;
        CharSequence item = dlg.items.getItem(which);
        // A position with no item publishes nothing.
        if (item == null) {
            return;
        }
        var sink = dlg.sink;
        var tag = dlg.getTag();
        var value = item.toString();
        var selection = new ItemPickerDialog.ItemSelection();
        selection.tag = tag;
        selection.value = value;
        sink.publisher.publish(selection);
    }
}
