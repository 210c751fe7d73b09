/*
 * Each row is a plain TextView built in code, with no layout file, showing the entry's title. The
 * adapter never shows the dialog itself; it only builds it and hands it over. A new list assigned
 * to items appears only after the caller notifies the adapter.
 */
package app.adapters;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.models.DialogItem;

/**
 * The home's notifications dialog list (one text row per entry); a picked entry goes to its
 * listener with a dialog that shows it.
 */
public class ItemDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback {
        void loadAndShowDialog(DialogItem item, Dialog dialog);
    }

    public List<DialogItem> items = new ArrayList<>();
    // Told of a picked row, with the dialog that shows the entry.
    public Callback itemListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract; it adds nothing
        // of its own.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DialogItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        // A new listener is set on every bind and replaces the one before, so a recycled view
        // opens the entry now at its position.
        holder.itemView.setOnClickListener(v -> {
            Dialog dialog = new Dialog(v.getContext());
            TextView text = new TextView(v.getContext());
            text.setText(item.title);
            dialog.setContentView(text);
            // With no listener set, the dialog is built and then dropped without being shown.
            if (itemListener != null) {
                itemListener.loadAndShowDialog(item, dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
