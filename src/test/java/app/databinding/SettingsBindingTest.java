/*
 * Inflates the settings layout through DataBindingUtil in a bare activity and binds an
 * ObservableUiState. It then checks the visibility of the login button, the account button and
 * mboundView13, first while signed out and then after signedIn is set.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.handlers.ObservableUiState;

/**
 * Settings screen (job J27): the layout is bound through the mapper, and the account card shows
 * only while the user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsBindingTest {

    @Test
    public void accountCardFollowsSignedIn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsBinding binding = DataBindingUtil.setContentView(activity, R.layout.settings);
        assertNotNull(binding.mainToolbar);
        // Finding the same binding from the root view shows the layout was bound through the
        // mapper rather than inflated plainly.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        ObservableUiState state = new ObservableUiState();
        // The card flag is set before binding, so the first evaluation already uses it.
        state.accountCardVisible.set(true);
        binding.setItem(state);
        // Bound expressions are evaluated now, not on the next frame, so the visibilities can be
        // read at once.
        binding.executePendingBindings();
        // Signed out, only the login button shows; the account button and mboundView13 are hidden.
        assertEquals(View.VISIBLE, binding.loginButton.getVisibility());
        assertEquals(View.GONE, binding.accountButton.getVisibility());
        assertEquals(View.GONE, binding.mboundView13.getVisibility());

        // Changing the observable field schedules a rebind, and executePendingBindings runs it
        // synchronously.
        state.signedIn.set(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.loginButton.getVisibility());
        assertEquals(View.VISIBLE, binding.accountButton.getVisibility());
        assertEquals(View.VISIBLE, binding.mboundView13.getVisibility());
    }
}
