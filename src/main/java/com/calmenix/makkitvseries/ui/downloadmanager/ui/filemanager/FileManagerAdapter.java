/*
 * Shows FileNode entries as rows with one text view each, and attaches to each enabled row a
 * ClickHandler that carries the given listener. The whole list is replaced through submitList,
 * which rebinds every row.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;
import java.util.List;

import filemanager.ClickHandler;
import filemanager.FileNode;

/**
 * The entries of the folder shown by the file manager; a tap goes to filemanager.ClickHandler.
 */
public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.ViewHolder> {
    private final ViewHolder.ClickListener listener;
    public final List<FileNode> items = new ArrayList<>();

    public FileManagerAdapter(ViewHolder.ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given nodes into items, so later changes to the caller's list do not reach the
     * adapter. notifyDataSetChanged then rebinds all rows instead of animating the differences.
     */
    public void submitList(List<FileNode> nodes) {
        items.clear();
        items.addAll(nodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filemanager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileNode node = items.get(position);
        // Type 0 entries get a trailing slash, so a node named music shows as music/.
        holder.name.setText(node.type == 0 ? node.name + "/" : node.name);
        holder.itemView.setEnabled(node.enabled);
        // Disabled entries are drawn at half opacity and get a null click listener. Clearing the
        // listener matters because the holder may be recycled from an enabled row that had one.
        holder.name.setAlpha(node.enabled ? 1f : 0.5f);
        holder.itemView.setOnClickListener(node.enabled ? new ClickHandler(0, listener, node) : null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public interface ClickListener {
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
        }
    }
}
