/*
 * Shows a list of Plan rows in a RecyclerView. onCreateViewHolder inflates one ItemPlansBinding
 * per row, onBindViewHolder fills the name, price and validity from plans and attaches a click
 * listener, and getItemCount sizes the list from plans.
 */
package app.plans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.ItemClickListener;
import app.databinding.ItemPlansBinding;

import com.calmenix.makkitvseries.data.model.plans.Plan;

import settings.SettingsRepository;

import java.util.List;

public final class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May stay null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    public List<Plan> plans;
    public SettingsRepository listener;

    // ---------- ViewHolder ----------
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final ItemPlansBinding binding;
        public final PlanAdapter adapter = PlanAdapter.this;

        public PlanViewHolder(@NonNull ItemPlansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // ---------- Adapter methods ----------
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemPlansBinding binding = ItemPlansBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns a PlanViewHolder.
        PlanViewHolder vh = (PlanViewHolder) holder;
        Plan plan = plans.get(position);
        Context context = vh.binding.itemContainer.getContext();

        // For a price of 4.99 and a currency of USD this gives "4.99 USD".
        String priceWithCurrency = plan.getPrice() + " " + plan.getCurrency();

        // A new listener is set on every bind, so a recycled row does not keep the previous plan.
        vh.binding.itemContainer.setOnClickListener(new ItemClickListener(vh, context, plan, 2));

        vh.binding.planName.setText(plan.getName());

        vh.binding.planPrice.setText(priceWithCurrency);

        vh.binding.planValidity.setText(plan.getValidity());
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }
}
