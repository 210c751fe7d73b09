/*
 * Click handler for two home-screen actions. Kind 0 opens the new-releases list through
 * openMediaList. Any other kind shows a full-size dialog whose grid lists the latest series
 * episodes. The dialog path writes the "seriesEpisodesAll" key into the view model's errors
 * LiveData, and a switchMap with StreamingGenresFilterFactory turns that key into the source that
 * SeriesGridObserver renders into the dialog's RecyclerView.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;

import app.callbacks.StreamingGenresFilterFactory;
import app.core.ConversionUtils;
import app.ui.listeners.MediaUtils;

public final class NewReleasesClickListener implements View.OnClickListener {
    public final int kind;
    public final AdController2 fragment;

    /**
     * Only kind 0 is distinguished; every other value opens the episodes dialog.
     */
    public NewReleasesClickListener(AdController2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MediaUtils.openMediaList(fragment.requireActivity(), "new", fragment.requireActivity().getString(R.string.new_releases), fragment.mediaAdapter, fragment.mediaRepository);
                break;
            default:
                // Full-screen bottom dialog listing the latest series episodes.
                AdController2 fragment = this.fragment;
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(
                        ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.rv_movies_genres);
                TextView title = (TextView)dialog.findViewById(R.id.movietitle);
                title.setText(fragment.requireActivity().getString(R.string.latest_episodes));
                // Setting the key first gives the switchMap a value to map as soon as the observer
                // below becomes active. The same errors LiveData is also written by the anime
                // dialog, which uses a different key.
                fragment.streamingGenresViewModel.errors.setValue("seriesEpisodesAll");
                StreamingGenresViewModel viewModel = fragment.streamingGenresViewModel;
                // Each click adds another observer, tied to the fragment's view lifecycle so it is
                // removed when that view is destroyed.
                // It is also removed when the dialog is dismissed.
                MediaUtils.whileShown(dialog, fragment.getViewLifecycleOwner(), Transformations.switchMap(viewModel.errors, new StreamingGenresFilterFactory(viewModel)))
                        .observe(fragment.getViewLifecycleOwner(), new SeriesGridObserver(fragment, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button uses ConfirmDismissClickListener with kind 0, while the anime
                // dialog uses DismissClickListener3.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new ConfirmDismissClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
        }

    }
}
