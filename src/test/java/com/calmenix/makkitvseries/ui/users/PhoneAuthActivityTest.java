/*
 * Starts the phone sign-in screen, enters a number and presses send, then polls until the
 * cancellation toast appears. Afterwards the code entry stays gone, no verification id is kept and
 * the session has no user. A cancelled verification therefore leaves the screen and the session as
 * they were.
 */
package com.calmenix.makkitvseries.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.calmenix.makkitvseries.ui.login.Accounts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * Phone sign-in: the Firebase stand-in answers the verification as cancelled, and the screen says so
 * without asking for a code or signing anyone in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCancelledVerificationIsShownAndNobodyIsSignedIn() throws Exception {
        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        activity.binding.phoneNumber.setText("5550100");
        activity.binding.sendButton.performClick();
        Accounts.waitFor(() -> "Phone verification cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, activity.binding.otpLayout.getVisibility());
        assertNull(activity.verificationId);
        // Accounts.session() reads the stored session, so a null user means nothing was saved by
        // the attempt.
        assertNull(Accounts.session().getUser());
    }
}
