/*
 * Reacts to a network picked in the networks fragment's spinner. It hides the prompt, shows the
 * content and the network name, and stores the network id as a string in networkId. It then
 * switch-maps networkId through NetworksSearchFactory and observes the result with a_2 on the view
 * lifecycle owner.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calmenix.makkitvseries.data.model.networks.Network;
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel;
import com.paypal.android.platform.authsdk.captcha.analytics.a_2;

import app.callbacks.NetworksSearchFactory;

public final class NetworkSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NetworksLoadingFragment owner;
    private LiveData searchResults;

    public NetworkSpinnerListener(NetworksLoadingFragment networksLoadingFragment) {
        this.owner = networksLoadingFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        NetworksLoadingFragment owner = this.owner;
        owner.binding.selectorPrompt.setVisibility(8);
        owner.binding.contentLayout.setVisibility(0);
        Network network = (Network) adapterView.getItemAtPosition(position);
        owner.binding.selectedName.setText(network.getName());
        owner.viewModel.networkId.setValue(String.valueOf(network.getId()));
        NetworksViewModel viewModel = owner.viewModel;
        // The field is null on the first selection. After that, the previous stream's observers
        // are removed, so only the latest search result LiveData delivers to the fragment.
        if (this.searchResults != null) {
            this.searchResults.removeObservers(owner.getViewLifecycleOwner());
        }
        // Each selection builds a new switchMap LiveData, and only the latest one is kept here.
        this.searchResults = Transformations.switchMap(viewModel.networkId, new NetworksSearchFactory(viewModel));
        this.searchResults.observe(owner.getViewLifecycleOwner(), new a_2(this, 3));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
