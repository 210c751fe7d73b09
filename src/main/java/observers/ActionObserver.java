/*
 * Updates a details screen from LiveData, by the kind given at construction; only kind 1 exists,
 * and any other kind ignores the value. For kind 1, target must be a StreamingetailsActivity and
 * the value a HomeContent.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HomeContent;

import com.calmenix.makkitvseries.ui.streaming.RelatedstreamingAdapter;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

/**
 * Observers of the details screens; the kind picks what the value fills.
 */
public final class ActionObserver implements Observer<Object> {

    public final Object target;
    public final int kind;

    public ActionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // The channels related to the one on the live TV details screen.
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                // Every change builds a fresh adapter and replaces the old one, rather than
                // updating the list already shown.
                RelatedstreamingAdapter adapter = new RelatedstreamingAdapter();
                adapter.items = ((HomeContent) value).getRelateds();
                adapter.context = activity;
                // The adapter is also kept on the activity, so other code there reaches the one
                // that is shown.
                activity.relatedAdapter = adapter;
                // Lays the related channels out in one horizontal row.
                activity.binding.relatedList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                activity.binding.relatedList.setAdapter(adapter);
                break;
            }
        }
    }
}
