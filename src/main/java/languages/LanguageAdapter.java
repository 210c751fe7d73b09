package languages;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.LanguageLongClickListener;

import com.calmenix.makkitvseries.R;

import java.util.List;
import java.util.Locale;

/**
 * The languages of the first-launch screen, by language code. A tap chooses one; the choice is kept
 * under the "language" preference.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public static final String LANGUAGE_KEY = "language";

    public List<String> items;
    public Context context;
    public SharedPreferences.Editor editor;
    private int selected;

    public LanguageAdapter() {
    }

    /** Keeps the chosen language and makes it the default locale. */
    public void saveSelection() {
        String code = items.get(selected);
        editor.putString(LANGUAGE_KEY, code).apply();
        Locale.setDefault(new Locale(code));
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        String code = items.get(position);
        Locale locale = new Locale(code);
        holder.name.setText(locale.getDisplayLanguage(locale));
        holder.name.setChecked(position == selected);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
        });
        holder.itemView.setOnLongClickListener(new LanguageLongClickListener(holder, code));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        final CheckedTextView name;

        LanguageViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.name = itemView.findViewById(R.id.language_name);
        }
    }
}
