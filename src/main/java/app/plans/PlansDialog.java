/*
 * Builds and shows a dialog listing plans in a vertical list; each call makes a fresh dialog and
 * adapter.
 */
package app.plans;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.plans.Plan;

import java.util.List;

import settings.SettingsRepository;

/**
 * The plans on offer; a row opens the payment that the settings' defaultPayment names.
 */
public final class PlansDialog {

    private PlansDialog() {
    }

    public static void show(Context context, SettingsRepository settings, List<Plan> plans) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        // The content view is set before the findViewById calls below, which would otherwise find
        // nothing.
        dialog.setContentView(R.layout.dialog_plans);
        PlanAdapter adapter = new PlanAdapter();
        adapter.plans = plans;
        // The settings repository serves as the adapter's row listener, which is how a row reaches
        // the default payment.
        adapter.listener = settings;
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_plans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
