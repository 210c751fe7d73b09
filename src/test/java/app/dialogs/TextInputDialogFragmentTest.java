/*
 * Shows a TextInputDialogFragment in a bare activity and collects the events that reach the
 * activity-scoped SharedViewModel. A negative click must deliver a shown event and then a click
 * event carrying the dialog's tag.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextInputDialogFragmentTest {

  @Test
  public void buttonClicksReachTheActivitysSubscribersUnderTheDialogTag() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<TextInputDialogFragment.DialogEvent> events = new ArrayList<>();
    // The subscription is made on the activity's view model before the dialog shows. The fragment
    // must post to that same instance for events to arrive here.
    new ViewModelProvider(activity).get(TextInputDialogFragment.SharedViewModel.class).events.subscribe(events::add);

    // The last argument is false, so a click must not dismiss the dialog.
    TextInputDialogFragment fragment = TextInputDialogFragment.newInstance("t", "m", "ok", "cancel", 0, false);
    fragment.show(activity.getSupportFragmentManager(), "custom_battery_dialog");
    // Runs the fragment transaction, so the dialog exists and getDialog below is not null.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) fragment.getDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Lets event delivery queued on the main looper run before the events are counted.
    shadowOf(Looper.getMainLooper()).idle();

    // The first event is DIALOG_SHOWN from showing the dialog; the second is the click.
    assertEquals(2, events.size());
    assertEquals(TextInputDialogFragment.DialogEventType.DIALOG_SHOWN, events.get(0).type);
    assertEquals("custom_battery_dialog", events.get(1).tag);
    assertEquals(TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED, events.get(1).type);
    // Without dismissOnClick the dialog stays for its owner to close.
    assertTrue(dialog.isShowing());
  }
}
