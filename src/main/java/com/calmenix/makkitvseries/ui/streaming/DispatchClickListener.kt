/*
 * Wires a click to one of four behaviours chosen by actionId, casting target to the type that
 * behaviour needs. Code 0 backs out of StreamingetailsActivity with a custom transition, 1 and 2
 * forward the click to methods on a PayPal view and a Stripe view, and every other code builds and
 * shows a confirmation dialog on SettingsActivity. A caller must pair each actionId with a target
 * of the matching type, or the cast throws ClassCastException.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import databinding.ClearMylistBinding
import app.listeners.DismissClickListener
import app.listeners.SettingsDialogClickListener
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.settings.SettingsActivity
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView
import com.stripe.android.stripe3ds2.views.InformationZoneView

class DispatchClickListener(val target: KeyEvent.Callback,val actionId:Int) : View.OnClickListener  {

	override fun onClick(view: View?) {
	when(actionId){
		0 -> {
			val activity = target as StreamingetailsActivity
			activity.onBackPressed()
			// overridePendingTransition applies to the transition that onBackPressed has just
			// started, so it has to come right after that call.
			activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
		}
		1 -> PayPalNewShippingAddressReviewView.k(target as PayPalNewShippingAddressReviewView, view)
		2 -> {
			val zoneView = target as InformationZoneView
			zoneView.a(zoneView.j, zoneView.g, zoneView.h)
		}
		else -> {
			// Any actionId other than 0, 1 or 2 opens the clear-history confirmation dialog on
			// SettingsActivity.
			val activity = target as SettingsActivity
			val dialog = Dialog(activity)
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
			// The view is inflated with no parent and attachToRoot false, because setContentView
			// attaches it to the dialog's window.
			val binding: ClearMylistBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.clear_mylist, null, false, null)
			dialog.setContentView(binding.root)
			dialog.setCancelable(true)
			val lp: WindowManager.LayoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.window, 0)
			com.facebook.appevents.h_2.h(dialog, lp)
			// Both dimensions are WRAP_CONTENT, so the window takes the size of the inflated
			// layout.
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT
			// Confirm goes to SettingsDialogClickListener kind 1 and cancel goes to
			// DismissClickListener kind 6, and both are given this dialog.
			binding.confirmButton.setOnClickListener(SettingsDialogClickListener(activity,dialog,1))
			binding.cancelButton.setOnClickListener(DismissClickListener(dialog,6))
			dialog.show()
			// The attributes are assigned after show(), so the WRAP_CONTENT size is applied to the
			// shown window; window!! throws if the dialog has no window.
			dialog.window!!.attributes = lp
		}
	}
	}
}
