/*
 * Click listener that closes its dialog. The type code picks a switch branch, but type 0, type 1
 * and every other value all end in dismiss(). The default branch first reads a flags constant from
 * the episode details screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

public final class DialogDismissListener3 implements View.OnClickListener {

	public final int type;
	public final Dialog dlg;

	public DialogDismissListener3(Dialog dialog, int type) {
		super();
		this.type = type;
		this.dlg = dialog;
	}

	@Override
	public final void onClick(View view) {
		Dialog dialog = this.dlg;
		switch (this.type) {
			case 0:
				dialog.dismiss();
				return;
			case 1:
				dialog.dismiss();
				return;
			default:
				int flags = EpisodeDetailsActivity.DEFAULT_FLAGS;
				dialog.dismiss();
		}
	}
}
