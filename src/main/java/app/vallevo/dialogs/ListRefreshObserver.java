/*
 * Refreshes the comment list whenever the observed value changes. It casts the value to
 * HomeContent, hands its comments to the activity's adHelper adapter, then attaches that adapter
 * and forces a full redraw.
 */
package app.vallevo.dialogs;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.model.HomeContent;

public final class ListRefreshObserver implements Observer<Object> {

    public final CommentPostObserver screen;
    public final RecyclerView recyclerView;

    public ListRefreshObserver(CommentPostObserver screen, RecyclerView recyclerView) {
        this.screen = screen;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object o) {
        // Any value that is not a HomeContent throws ClassCastException here.
        HomeContent value = (HomeContent) o;

        ValleVoActivity a = this.screen.activity;
        a.adHelper.setComments(value.getComments(), a, a.userState, a.dataRepository);

        // The scroll target uses the item count of the adapter attached before adHelper replaces
        // it, so an adapter must already be attached. An empty one gives position -1.
        this.recyclerView.scrollToPosition(this.recyclerView.getAdapter().getItemCount() - 1);
        this.recyclerView.setAdapter(a.adHelper);
        a.adHelper.notifyDataSetChanged();
    }
}
