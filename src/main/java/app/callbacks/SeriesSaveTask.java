/*
 * Pairs an owner with a second object. run saves a Series through a SerieDetailViewModel's
 * repository, while onTaskCompleted forwards a selected card and a Context to a static helper on a
 * snapping recycler view.
 */
package app.callbacks;

import android.content.Context;

import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel;
import com.paypal.pyplcheckout.data.api.interfaces.SelectedListener;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;

import io.reactivex.rxjava3.functions.Action;

public final class SeriesSaveTask implements Action, SelectedListener {
    /**
     * Despite its name, it holds the Series in run and is a Context only in onTaskCompleted.
     */
    public final Object context;
    public final Object owner;

    public SeriesSaveTask(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SelectedListener
    public final void onTaskCompleted(CardUiModel cardUiModel) {
        PayPalSnappingRecyclerView.i((PayPalSnappingRecyclerView) this.owner, (Context) this.context, cardUiModel);
    }

    @Override // Action
    public final void run() {
        ((SerieDetailViewModel) this.owner).repository.saveSeries((Series) this.context);
    }
}
