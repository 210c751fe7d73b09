/*
 * Saves the push-notification switch under "switch_push_notification" and, on each change, chains
 * a continuation onto a task held by the FirebaseMessaging instance. A different continuation
 * class is used for on and for off. In both branches the preference is written before the task
 * call.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.m_2;
import com.google.firebase.messaging.o_2;

public final class PushNotificationCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public PushNotificationCheckListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b)
        {
            activity.editor.putBoolean("switch_push_notification", true).apply();
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            m_2 continuation = new m_2();
            // onSuccessTask runs the continuation only after that task succeeds. The returned task
            // is not kept, so this listener neither waits for nor checks the outcome.
            messaging.i.onSuccessTask(continuation);
        }
        else
        {
            activity.editor.putBoolean("switch_push_notification", false).apply();
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            o_2 continuation = new o_2();
            messaging.i.onSuccessTask(continuation);
        }
    }
}
