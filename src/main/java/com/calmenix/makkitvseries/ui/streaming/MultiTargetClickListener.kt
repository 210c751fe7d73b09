/*
 * Routes a click to one of six behaviours selected by actionId, casting the untyped target to
 * whatever that branch expects. Code 0 dismisses a Dialog, 1 to 3 hand the click or a challenge
 * action to library objects, and 4 opens a list dialog of size labels on SettingsActivity. Any
 * other code hides the controls and overlay of EasyPlexMainPlayer. Because target is Any, a
 * mismatched pairing only fails at click time with ClassCastException.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.listeners.OptionClickListener
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.settings.SettingsActivity
import com.paypal.checkout.paymentbutton.PaymentButton
import com.stripe.android.stripe3ds2.transaction.ChallengeAction

class MultiTargetClickListener(val target: Any,val actionId:Int) : View.OnClickListener  {

    override fun onClick(view: View?) {
        when(actionId){
            0 -> {
                (target as Dialog).dismiss()
                return
            }
            1 -> {
                com.applovin.impl.d0_2.b(target as com.applovin.impl.d0_2, view)
                return
            }
            2 -> {
                PaymentButton.a(target as PaymentButton, view)
                return
            }
            3 -> {
                val challenge = target as com.stripe.android.stripe3ds2.views.c_2
                val challengeViewModel = challenge.r()
                val action: ChallengeAction = challenge.n()
                challengeViewModel.i.postValue(action)
                return
            }
            4 -> {
                val activity = target as SettingsActivity
                // The seven labels are kept as a list and not only as an array, because
                // OptionClickListener receives this list and can map a tapped index back to its
                // label.
                val list: MutableList<String> = ArrayList()
                list.add("10f")
                list.add("12f")
                list.add("14f")
                list.add("16f")
                list.add("20f")
                list.add("24f")
                list.add("30f")
                val listToArray = arrayOfNulls<String>(list.size)
                // The list is copied into a same-sized array for setItems; for example, index 0
                // holds "10f" and index 6 holds "30f".
                for (i in list.indices) {
                    listToArray[i] = list[i].toString()
                }
                val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                builder.setTitle(R.string.fonts_size)
                builder.setCancelable(true)
                // OptionClickListener kind 1 gets the activity and the list, so the tapped
                // position indexes the same order shown here.
                builder.setItems(listToArray,OptionClickListener(1,activity,list))
                builder.show()
            }
            else -> {
                val activity = target as EasyPlexMainPlayer
                activity.hideControls()
                // The overlay is hidden only when it is VISIBLE; an INVISIBLE or GONE overlay is
                // left as it is.
                if (activity.binding.overlay.visibility == View.VISIBLE) {
                    activity.binding.overlay.visibility = View.GONE
                }
            }
        }

    }
}
