/*
 * LiveData observer for a suggestion submission: a non-null result closes the dialog and shows a
 * success toast.
 */
package app.home;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.suggestions.Suggest;

import app.ui.listeners.MediaUtils;

public final class SuggestObserver implements Observer {
    public final AdController2 fragment;
    public final Dialog dialog;

    public SuggestObserver(AdController2 fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object it) {
        Suggest resource = (Suggest)it;
        // A null value leaves the dialog open and shows no toast.
        if (resource != null) {
            this.dialog.dismiss();
            // requireActivity throws IllegalStateException if the fragment has been detached by
            // the time the value arrives.
            MediaUtils.showToast(this.fragment.requireActivity(), this.fragment.requireActivity().getString(R.string.suggest_success));
        }

    }
}
