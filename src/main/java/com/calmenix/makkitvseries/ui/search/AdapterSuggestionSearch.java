/*
 * Lists recent search terms from shared preferences in a RecyclerView. History is read once in the
 * constructor as Gson JSON and reversed, so the last stored term shows first. Each row's tap is
 * routed through ActionClickListener type 0 to itemClickListener.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterSuggestionSearch extends RecyclerView.Adapter {

    public final SharedPreferences preferences;
    /**
     * Must be set before a row is tapped, because the click handler calls it directly.
     */
    public OnItemClickListener itemClickListener;
    public List<String> history;

    public AdapterSuggestionSearch(final Context context) {
        // Private preferences file, read by loadHistory().
        preferences = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        history = loadHistory();
        // Reverses the loaded list in place. For example stored [a, b, c] is shown as c, b, a.
        Collections.reverse(history);
    }

    /**
     * Any of three cases gives a fresh empty list: no saved value, JSON that parses to null, or a
     * null terms field.
     */
    public final List<String> loadHistory() {
        final String json = preferences.getString("_SEARCH_HISTORY_KEY", "");
        if (json.equals("")) {
            return new ArrayList<>();
        } else {
            final SearchObject search = (new Gson()).fromJson(json, SearchObject.class);
            if (search != null && search.terms != null) {
                return search.terms;
            } else {
                return new ArrayList<>();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed after construction, so new searches do not appear until a new adapter is built.
        return history.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String item = history.get(position);
        viewHolder.titleView.setText(item);
        // A new listener is made for each bind so it carries the term of the current row.
        viewHolder.parentLayout.setOnClickListener(new ActionClickListener(this, item, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Both views are looked up once here and reused whenever the holder is rebound.
        viewHolder.titleView = (TextView) view.findViewById(R.id.title);
        viewHolder.parentLayout = (LinearLayout) view.findViewById(R.id.lyt_parent);
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(String str);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Gson maps the saved JSON object onto this. Its terms field holds the list.
     */
    public static class SearchObject implements Serializable {
        public List<String> terms;

        public SearchObject() {
        }

        public SearchObject(int i) {}
    }
}
