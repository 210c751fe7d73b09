/*
 * A single class serves several unrelated callback roles, and kind together with the runtime type
 * of payload picks the role. As a Consumer, kind 0 handles dialog events for a
 * DownloadListFragment, and any other kind logs a throwable for a URL payload. b evaluates a
 * two-piece curve from the fields of an r1.p_2 payload. onFailure reports a failed sign-in request
 * back to a HiddenActivity. If the payload does not match the role that is used, the cast throws
 * ClassCastException.
 */
package app.ui3

import android.widget.CheckBox
import app.bundles.MediaHelpers
import app.dialogs.TextInputDialogFragment
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem
import com.applovin.impl.p00
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import androidx.credentials.playservices.HiddenActivity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import timber.log.Timber

class OneTapSignInHandler(
	val payload: Any,
	private val kind: Int
) :
	Consumer<Any>,
	OnFailureListener,
	r1.i_2 {
	override fun accept(value: Any) {
		when(kind) {
			0 -> {
				val result = value as TextInputDialogFragment.DialogEvent
				val t = payload as DownloadListFragment
				// Events from dialogs with any other tag are ignored.
				if (result.tag == "delete_downloads_dialog") {
					val dialogFragment = t.deleteDownloadsDialog
					if (dialogFragment != null) {
						val type = result.type
						if (type == TextInputDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED) {
							val dialog = dialogFragment.dialog
							if (dialog != null) {
								val fileDelete = dialog.findViewById<CheckBox>(R.id.delete_with_file).isChecked
								// An empty list is handed to the selection tracker's i, then its
								// contents are mapped one by one and gathered into a single list.
								val selection = l6.x_2<DownloadItem>()
								t.selectionTracker.i(selection)
								val single = ObservableMap(ObservableFromIterable(selection), MediaHelpers(8)).toList()
								// p00 gets the whole mapped batch together with the checkbox
								// state.
								val observer = ConsumerSingleObserver(p00(t, fileDelete), Functions.ON_ERROR_MISSING)
								single.subscribe(observer)
								t.disposables.add(observer)
							}

							// The action mode and dialog are closed even when the dialog window
							// was null and nothing was deleted.
							t.actionMode?.finish()
							t.deleteDownloadsDialog?.dismiss()
						} else if (type == TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
							dialogFragment.dismiss()
						}
					}
				}
			}
			else -> {
				val throwable = value as Throwable
				val url = payload as String
				Timber.e(
					throwable,
					"Error processing notification for TMDB: %s",
					url,
				)
			}
		}
	}

	override fun b(index: Double): Double {
		val s = payload as r1.p_2
		return when {
			// If index is at or above e, the result is (b·index+c)^a+f; for example a=2, b=1, c=0,
			// f=1 and index=3 give 10. Below e the line d·index+g is used; for example d=2, g=1
			// and index=1 give 3.
			index >= s.e -> {
				Math.pow(s.b * index + s.c, s.a) + s.f
			}
			else -> {
				s.d * index + s.g
			}
		}
	}
	override fun onFailure(e: Exception) {
		// Only an ApiException whose status code is in a_2.a counts as interrupted; every other
		// exception maps to GET_NO_CREDENTIALS.
		val authIntentRejectFlag =
			if (e is ApiException && p4.a_2.a.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
		val activity = payload as HiddenActivity

		// If b is null, the !! throws NullPointerException.
		activity.a(
			activity.b!!,
			authIntentRejectFlag,
			"During get sign-in intent, failure response from one tap: " + e.message,
		)
	}
}
