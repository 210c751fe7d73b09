package app.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import playback.PlaybackEventData;

/**
 * Saves the typed profile name under the user's name, else the email, else "User".
 */
public final class RenameProfileClickListener implements View.OnClickListener {

    public final EditText nameField;

    public final Dialog dialog;

    public final HomeFragment fragment;

    public RenameProfileClickListener(HomeFragment fragment, EditText nameField, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybackEventData.Config flag = HomeFragment.DEFAULT_FLAG;

        HomeFragment fragment = this.fragment;

        EditText nameField = this.nameField;

        nameField.getText();
        // Returns without saving only when there is no text object; an empty string is still
        // saved.
        if (nameField.getText() == null) return;

        String userInfoName = fragment.userManager.currentUser().getName();
        String userInfoEmail = fragment.userManager.currentUser().getEmail();
        if (!TextUtils.isEmpty(userInfoName)) {
            fragment.profileStore.save(userInfoName, nameField.getText().toString());
        } else if (!TextUtils.isEmpty(userInfoEmail)) {
            fragment.profileStore.save(userInfoEmail, nameField.getText().toString());
        } else {
            fragment.profileStore.save("User", nameField.getText().toString());
        }

        // The dialog is not dismissed here; it is passed to RenameProfileObserver along with the
        // store's result.
        fragment.profileStore.result.observe(fragment.requireActivity(),
                new RenameProfileObserver(fragment, this.dialog));
    }
}
