/*
 * Routes callbacks to a single target, and only run looks at kind. Kind 6 refreshes the
 * notifications held by an AdController2's view model. Any other kind makes the main player call
 * loadMedia with its current playerMedia. The other methods ignore kind and each cast target to
 * one fixed type, for example a Qualified key for the Firebase messaging component factory.
 */
package app.callbacks;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.impl.hc;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;

import app.home.AdController2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import status.StatusResponse;

public final class PlaybackActionTask implements Consumer, hc.a_2, com.criteo.publisher.s_2.a_2, ComponentFactory, SnappingRecyclerView.OnViewSelectedListener, Action {
    public final int kind;
    public final Object target;

    public PlaybackActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.J1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * postValue may be called from any thread and hands the value to observers on the main thread;
     * if several values arrive before then, only the last is delivered.
     */
    @Override // Consumer
    public final void accept(Object value) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((StatusResponse) value);
    }

    @Override // com.applovin.impl.hc.a_2
    public final void a(Object value) {
        com.applovin.impl.r0_2.R((com.applovin.impl.s0_2.a_2) this.target, (com.applovin.impl.s0_2) value);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // The Qualified stored as target goes to the registrar's static factory together with the
        // container.
        return FirebaseMessagingRegistrar.a((Qualified) this.target, componentContainer);
    }

    @Override // com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView.OnViewSelectedListener
    public final void onSelected(View view, int position) {
        PayPalSnappingRecyclerView.b((PayPalSnappingRecyclerView) this.target, view, position);
    }

    @Override // Action
    public final void run() {
        switch (this.kind) {
            case 6:
                ((AdController2) this.target).viewModel.notifications.refresh();
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                // Re-runs loadMedia with the media already stored on the player; nothing new is
                // chosen here.
                easyPlexMainPlayer.loadMedia(easyPlexMainPlayer.playerMedia);
                return;
        }
    }
}
