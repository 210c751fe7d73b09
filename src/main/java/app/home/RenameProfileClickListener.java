/*
 * Click listener that saves the name field's text to the owning AdController2's profile store. The
 * key is the session's name, else its email, else "User". It then hands the dialog to a
 * SuggestObserver watching the store's result.
 */
package app.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import playback.PlaybackEventData;

public final class RenameProfileClickListener implements View.OnClickListener {

    public final EditText nameField;

    public final Dialog dialog;

    public final AdController2 fragment;

    public RenameProfileClickListener(AdController2 fragment, EditText nameField, Dialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;

        AdController2 fragment = this.fragment;

        EditText nameField = this.nameField;

        nameField.getText();
        // A null Editable returns before any save or observer registration.
        if (nameField.getText() == null) return;

        // Both values are read up front and the name wins over the email. For example, an empty
        // name with an email set saves under the email; both empty saves under "User".
        String userInfoName = fragment.authSession.getSession().getName();
        String userInfoEmail = fragment.authSession.getSession().getEmail();
        // TextUtils.isEmpty is true for null as well as "", so a missing name falls through
        // exactly like a blank one.
        if (!TextUtils.isEmpty(userInfoName)) {
            fragment.profileStore.save(userInfoName, nameField.getText().toString());
        } else if (!TextUtils.isEmpty(userInfoEmail)) {
            fragment.profileStore.save(userInfoEmail, nameField.getText().toString());
        } else {
            fragment.profileStore.save("User", nameField.getText().toString());
        }

        // The dialog is not dismissed here; it is passed to SuggestObserver along with the
        // store's result.
        fragment.profileStore.result.observe(fragment.requireActivity(),
                new SuggestObserver(fragment, this.dialog));
    }
}
