/*
 * Click listener that closes the dialog it was built with. The type code picks a branch, but every
 * branch, including default for any code other than 0 to 3, ends in dismiss on the same dialog, so
 * a click closes it whatever type was passed.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
public final Dialog dialog;
    public final int type;

    /**
     * The dialog must be non-null, since onClick dismisses it without a check.
     */
    public DialogDismissClickListener(Dialog dialog, int type) {
        this.type =  type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog current = this.dialog;
        switch (type) {
            case 0:
                current.dismiss();
                break;
            case 1:
                current.dismiss();
                break;
            case 2:
                current.dismiss();
                break;
            case 3:
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                current.dismiss();
                break;
            default:
                final int noFlags = ValleVoActivity.NO_FLAGS;
                current.dismiss();
                break;
        }
    }
}
