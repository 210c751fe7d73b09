/*
 * Dialog click listener whose action is chosen by an integer type, with target holding the object
 * that action needs. Type 0 treats target as an SslErrorHandler and passes the click and button to
 * WebViewUtils. Any other type treats target as an AdController2 and opens the system settings
 * screen for opening links by default for the app's package.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.SslErrorHandler;

import playback.PlaybackEventData;

import com.paypal.android.platform.authsdk.authcommon.utils.WebViewUtils;

import app.home.AdController2;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final int type;
	public final Object target;

	public DialogClickListener(final Object target, final int type)
	{
		super();
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		switch(this.type) {
			case 0: {
				final WebViewUtils.Companion companion = WebViewUtils.Companion;
				// target must be an SslErrorHandler for type 0, or this cast throws
				// ClassCastException.
				final SslErrorHandler handler = (SslErrorHandler) target;

				companion.handleSslError(handler, dialog, which);
				break;
			}

			default: {
				final PlaybackEventData.Config defaultFlag = AdController2.defaultFlag;
				// Every type other than 0 needs an AdController2 target, or this cast throws.
				final AdController2 controller2 = (AdController2) target;
				// The package: URI points the settings screen at the app that hosts the
				// controller's activity.
				final Intent intent = new Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:" + controller2.requireActivity().getPackageName()));

				controller2.startActivity(intent);
				break;
			}
		}
	}
}
