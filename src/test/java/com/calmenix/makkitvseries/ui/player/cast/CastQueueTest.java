/*
 * Checks the Cast queue screens under Robolectric, where no Cast device can be found.
 * QueueListViewActivity is opened to show that the QueueDataProvider instance it uses is detached
 * and that the empty label is visible with the queue_empty string. CastPreference is opened to
 * show the cast_no_device text as the first view of its content. The two add-to-queue popup menus
 * are inflated directly to compare the detached menu's two items with the attached one's play-next
 * entry.
 */
package com.calmenix.makkitvseries.ui.player.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.cast.queue.ui.QueueListViewActivity;
import com.calmenix.makkitvseries.ui.player.cast.settings.CastPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import queue.QueueDataProvider;

/** With no Cast device the queue is detached and empty; its screens and menus say so. */
@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    @Test
    public void withoutADeviceTheQueueIsDetachedAndItsScreenEmpty() {
        QueueListViewActivity screen = Robolectric.buildActivity(QueueListViewActivity.class).setup().get();
        // getInstance is called with the screen as context, so this is the provider the screen
        // itself uses.
        assertTrue(QueueDataProvider.getInstance(screen).detached);
        TextView empty = screen.findViewById(R.id.queueEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(screen.getString(R.string.queue_empty), empty.getText().toString());
    }

    @Test
    public void theCastSettingsSayNoDeviceIsFound() {
        CastPreference screen = Robolectric.buildActivity(CastPreference.class).setup().get();
        // The state text is read as the first child of the activity's content view; the cast fails
        // if another view comes first.
        TextView state = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.cast_no_device), state.getText().toString());
    }

    @Test
    public void aDetachedQueueOffersPlayNowAndAddOnly() {
        QueueListViewActivity screen = Robolectric.buildActivity(QueueListViewActivity.class).setup().get();
        // The menu is inflated by hand, so only its resource is checked, not when the screen picks
        // it.
        PopupMenu detached = new PopupMenu(screen, screen.findViewById(R.id.queueList));
        detached.inflate(R.menu.detached_popup_add_to_queue);
        assertEquals(2, detached.getMenu().size());
        PopupMenu attached = new PopupMenu(screen, screen.findViewById(R.id.queueList));
        attached.inflate(R.menu.popup_add_to_queue);
        // In the attached menu, play-next is the second item, at index 1.
        assertEquals(R.id.action_play_next, attached.getMenu().getItem(1).getItemId());
    }
}
