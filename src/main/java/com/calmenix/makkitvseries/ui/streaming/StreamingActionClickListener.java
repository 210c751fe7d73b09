/*
 * Shared click handler whose type code picks both what the untyped target is and what a tap does.
 * Type 0 reloads genres on the streaming fragment and opens its spinner. Types 1 and 2 forward the
 * tap to static helpers of other views. Type 3 validates and submits the add-download dialog. Any
 * other code hides the player overlay.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.exception.FreeSpaceException;
import com.calmenix.makkitvseries.ui.downloadmanager.core.exception.NormalizeUrlException;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardBody;

import java.io.IOException;

import app.dialogs.IntentResultCallback;
import app.dialogs.TextInputDialogFragment;
import download.AddDownloadDialog;
import filesystem.FileSystem;

/**
 * Type must match the runtime class of target, or the cast in onClick throws ClassCastException.
 */
public final class StreamingActionClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	
	public StreamingActionClickListener(final Object target, final int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(final View view) {
		final Object target = this.target;
		switch (type) {
			// Default branch: the target must be the main player activity, and its overlay layout
			// is set to GONE.
			default: {
				final int request_CODE = EasyPlexMainPlayer.REQUEST_CODE;
				((EasyPlexMainPlayer)target).binding.overlayLayout.setVisibility(8);
				return;
			}
			case 3: {
				final AddDownloadDialog addDownloadDialog = (AddDownloadDialog)target;
				// A false result from checkInput stops here without touching the name field.
				if (!addDownloadDialog.checkInput()) {
					return;
				}
				final String g = addDownloadDialog.viewModel.params.fileName;
				// An empty or null name puts an error on the name field, and the field takes focus
				// so the error is visible.
				if (TextUtils.isEmpty(g)) {
					addDownloadDialog.binding.nameLayout.setErrorEnabled(true);
					addDownloadDialog.binding.nameLayout.setError(addDownloadDialog.getString(R.string.download_error_empty_name));
					addDownloadDialog.binding.nameLayout.requestFocus();
					return;
				}
				final FileSystem m = addDownloadDialog.viewModel.fs;
				// The name must already equal what buildValidFileName returns for it. If that
				// would change it, the error message shows the returned form as a suggestion.
				if (g == null || !g.equals(m.buildValidFileName(g))) {
					addDownloadDialog.binding.nameLayout.setErrorEnabled(true);
					addDownloadDialog.binding.nameLayout.setError(addDownloadDialog.getString(R.string.download_error_name_is_not_correct, new Object[] { addDownloadDialog.viewModel.fs.buildValidFileName(g) }));
					addDownloadDialog.binding.nameLayout.requestFocus();
					return;
				}
				// The earlier error is cleared before the add attempt, so a failed add shows only
				// its own message.
				addDownloadDialog.binding.nameLayout.setErrorEnabled(false);
				addDownloadDialog.binding.nameLayout.setError(null);
				try {
					addDownloadDialog.viewModel.addDownload();
				}
				catch (final IOException ex) {
					// getChildFragmentManager needs an attached fragment, so a detached dialog
					// just returns. The tag lookup stops a second error dialog from stacking on an
					// open one, and invalid-URL errors reuse the same tag.
					if (!addDownloadDialog.isAdded()) {
						return;
					}
					final FragmentManager childFragmentManager = addDownloadDialog.getChildFragmentManager();
					if (childFragmentManager.findFragmentByTag("create_file_error_dialog") == null) {
						TextInputDialogFragment.newInstance(addDownloadDialog.getString(R.string.error), addDownloadDialog.getString(R.string.unable_to_create_file), addDownloadDialog.getString(R.string.ok), null, 0, true).show(childFragmentManager, "create_file_error_dialog");
					}
					return;
				}
				catch (final FreeSpaceException ex2) {
					// Message arguments are the required size first and the free space second,
					// both formatted into readable size units.
					final String formatFileSize = Formatter.formatFileSize(addDownloadDialog.activity, addDownloadDialog.viewModel.params.freeSpace);
					final String formatFileSize2 = Formatter.formatFileSize(addDownloadDialog.activity, addDownloadDialog.viewModel.params.size);
					Toast.makeText(addDownloadDialog.activity.getApplicationContext(), addDownloadDialog.activity.getString(R.string.download_error_no_enough_free_space, new Object[] { formatFileSize2, formatFileSize }), 1).show();
					return;
				}
				catch (final NormalizeUrlException ex3) {
					if (!addDownloadDialog.isAdded()) {
						return;
					}
					final FragmentManager childFragmentManager2 = addDownloadDialog.getChildFragmentManager();
					if (childFragmentManager2.findFragmentByTag("create_file_error_dialog") == null) {
						TextInputDialogFragment.newInstance(addDownloadDialog.getString(R.string.error), addDownloadDialog.getString(R.string.add_download_error_invalid_url), addDownloadDialog.getString(R.string.ok), null, 0, true).show(childFragmentManager2, "create_file_error_dialog");
					}
					return;
				}
				// Success path: a toast names the title, any background task still on the view
				// model is cancelled with interruption, and then the dialog closes.
				Toast.makeText(addDownloadDialog.activity.getApplicationContext(), addDownloadDialog.getString(R.string.download_ticker_notify, new Object[] { addDownloadDialog.viewModel.params.title }), 0).show();
				new Intent();
				final IntentResultCallback.ResultCode ok = IntentResultCallback.ResultCode.OK;
				final AsyncTask task = addDownloadDialog.viewModel.task;
				if (task != null) {
					task.cancel(true);
				}
				addDownloadDialog.alert.dismiss();
				return;
			}
			// Types 2 and 1 pass the target and the tapped view to a static helper of the target's
			// class.
			case 2: {
				PayPalAddCardBody.a((PayPalAddCardBody)target, view);
				return;
			}
			case 1: {
				OtpErrorFragment.o((OtpErrorFragment)target, view);
				return;
			}
			// Each tap requests genres again and registers a GenresObserver tied to the view
			// lifecycle, so it stops receiving once the fragment's view is destroyed. performClick
			// then opens the spinner.
			case 0: {
				final StreamingFragment streamingFragment = (StreamingFragment)target;
				streamingFragment.viewModel.loadGenres();
				streamingFragment.viewModel.genres.observe(streamingFragment.getViewLifecycleOwner(), new GenresObserver(streamingFragment));
				streamingFragment.binding.genresSpinner.performClick();
				return;
			}
		}
	}
}
