/*
 * The free user's account screen is driven from its upgrade button to the plan list, and the tests
 * check which payment screen a plan opens under each default_payment setting. Payment screens are
 * also opened directly with a plan extra to follow paying through to the error or success dialog.
 * Server settings, sign-in, waiting and user lookups go through Accounts; text collection and
 * idling go through AppLauncher. PayPal approval and Stripe payment are switched on only by a
 * test's own call, and the @After method switches both off again so no test inherits them.
 */
package com.calmenix.makkitvseries.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paypal.checkout.PayPalCheckout;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/**
 * Picking a plan on the account screen and paying for it. Billing answers unpaid: the PayPal and
 * Stripe stand-ins cancel every payment, and only a test's own call makes one go through.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansAndPaymentTest {

    /**
     * Set once before all tests and read by the helpers for settings, plans and user records.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void billingAnswersUnpaidAgain() {
        PayPalCheckout.setApprovedForTest(false);
        Stripe.setPaidForTest(false);
    }

    private static void settings(String defaultPayment, String paypalClientId) {
        // Writes the server settings through a callback that edits them. Currency is fixed at USD,
        // which is where the "4.99 USD" row text comes from. Passing null for the client id is how
        // tests ask for none.
        Accounts.settings(server, settings -> {
            settings.addProperty("default_payment", defaultPayment);
            settings.addProperty("paypal_client_id", paypalClientId);
            settings.addProperty("currency", "USD");
            settings.addProperty("stripe_publishable_key", "pk_test_stand_in");
        });
    }

    /** The account screen of a free user, its plans opened from the upgrade button. */
    private static RecyclerView plans() throws Exception {
        // Signs the free user in, then waits for the upgrade layout, which only shows once the
        // screen has loaded.
        Accounts.signIn(server, "free@example.com", "free-pass");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Accounts.waitFor(() -> activity.binding.upgradeLayout.getVisibility() == View.VISIBLE);
        activity.binding.upgradeLayout.performClick();
        // Waits for a dialog that actually holds the plan list, not just any dialog.
        Accounts.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_plans) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_plans);
        // RecyclerView creates its rows only during layout. Measuring and laying it out at 1000 by
        // 2000 lets getChildAt find the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static Intent pick(RecyclerView list, int position) throws InterruptedException {
        // The row index equals the adapter position only while every row fits on screen
        // unscrolled, which holds for the two plans here.
        list.getChildAt(position).performClick();
        AppLauncher.idleFor(0);
        // Null when the click started no screen, which the PayPal warning test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Plan plan(String name) {
        // Looks the plan up by name in the server's plan list and converts the first match with
        // Gson. It returns null when no name matches, and that null would then be put as the
        // extra.
        for (int i = 0; i < server.data.getAsJsonArray("plans").size(); i++) {
            JsonObject plan = server.data.getAsJsonArray("plans").get(i).getAsJsonObject();
            if (plan.get("name").getAsString().equals(name)) {
                return new Gson().fromJson(plan, Plan.class);
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> screen, String planName) {
        // Skips the plan list and gives the screen its plan as the "payment" extra, as the list's
        // click does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("payment", plan(planName));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void thePlansOfTheServerOpenThePayPalPaymentWhenPayPalIsTheWayToPay() throws Exception {
        settings("Paypal", "client-id");
        RecyclerView list = plans();
        // The server serves two plans, and position 1 must carry Yearly through to PaymentPaypal's
        // extra.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppLauncher.texts(list).contains("Monthly"));
        assertTrue(AppLauncher.texts(list).contains("4.99 USD"));
        assertTrue(AppLauncher.texts(list).contains("Yearly"));
        Intent next = pick(list, 1);
        assertEquals(PaymentPaypal.class.getName(), next.getComponent().getClassName());
        assertEquals("Yearly", next.<Plan>getParcelableExtra("payment").getName());
    }

    @Test
    public void withAllWaysToPayThePlanOpensTheChoiceOfPayments() throws Exception {
        // With every way to pay allowed, the click opens the payment choice screen instead of a
        // single provider.
        settings("All", "client-id");
        Intent next = pick(plans(), 0);
        assertEquals(Payment.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStripeThePlanOpensTheCardPayment() throws Exception {
        // Stripe ignores the PayPal client id, so null here has no effect on the path taken.
        settings("Stripe", null);
        Intent next = pick(plans(), 0);
        assertEquals(PaymentStripe.class.getName(), next.getComponent().getClassName());
    }

    // Without a PayPal client id no checkout can start: a warning shows instead of the screen.
    @Test
    public void payPalWithoutAClientIdShowsTheWarning() throws Exception {
        settings("Paypal", null);
        Intent next = pick(plans(), 0);
        // No screen was started.
        assertNull(next);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning reuses the dialog layout that holds bt_getcode, and its own title text tells
        // it apart.
        assertNotNull(warning.findViewById(R.id.bt_getcode));
        assertTrue(AppLauncher.texts(warning.getWindow().getDecorView())
                .contains(warning.getContext().getString(R.string.pay_paypal_warning_title)));
    }

    // The stand-in buyer cancels: the screen shows the failure and the payment error dialog.
    @Test
    public void aCancelledPayPalCheckoutShowsTheError() throws Exception {
        settings("Paypal", "client-id");
        PaymentPaypal screen = open(PaymentPaypal.class, "Monthly");
        // The card button is hidden on the PayPal screen, so only the PayPal path can be taken.
        assertEquals(View.GONE, screen.binding.cardButton.getVisibility());
        screen.binding.payButton.performClick();
        // The checkout cancels because this test never approves it. The wait ends when the error
        // layout shows.
        Accounts.waitFor(() -> screen.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.pay_error_title)));
        // The cancelled payment must leave the user's premuim flag at 0 on the server.
        assertEquals(0, Accounts.user(server, "free@example.com").get("premuim").getAsInt());
    }

    // Only the test approves the order: then it is captured and the success dialog leads on.
    @Test
    public void anApprovedPayPalOrderReachesTheSuccessDialog() throws Exception {
        settings("All", "client-id");
        // Approval is switched on before the screen opens. The @After method switches it off
        // again.
        PayPalCheckout.setApprovedForTest(true);
        Payment screen = open(Payment.class, "Yearly");
        screen.binding.payButton.performClick();
        // Waits for the success dialog, recognised by its start-watching button.
        Accounts.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching) != null);
        assertEquals(View.GONE, screen.binding.errorLayout.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching).performClick();
        // Start watching sends the user back to the splash screen and finishes the payment screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedCardShowsTheFormAgainWithTheError() throws Exception {
        settings("Stripe", null);
        PaymentStripe screen = open(PaymentStripe.class, "Monthly");
        // With a number set and payment left unpaid, the charge is refused. The loader then hides,
        // the form comes back and the error dialog shows.
        screen.binding.cardWidget.m.setText("4242424242424242");
        screen.binding.payButton.performClick();
        Accounts.waitFor(() -> screen.binding.loader.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.binding.formLayout.getVisibility());
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.pay_error_title)));
    }

    @Test
    public void payingWithAnEmptyCardLeavesThePayButtonToTryAgain() throws Exception {
        settings("Stripe", null);
        PaymentStripe screen = open(PaymentStripe.class, "Monthly");
        // With nothing entered the click returns at once. The pay button stays, no progress shows
        // and the screen stays open for another try.
        screen.binding.payButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.payButton.getVisibility());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCardTheTestLetsThroughReachesTheSuccessDialog() throws Exception {
        settings("Stripe", null);
        // Payment is let through, so once the form hides the success dialog is the latest one.
        Stripe.setPaidForTest(true);
        PaymentStripe screen = open(PaymentStripe.class, "Monthly");
        screen.binding.cardWidget.m.setText("4242424242424242");
        screen.binding.payButton.performClick();
        Accounts.waitFor(() -> screen.binding.formLayout.getVisibility() == View.GONE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // The premium gate of a title: "get a plan" opens the account screen, where the plans are.
    @Test
    public void thePremiumGateLeadsToThePlans() throws Exception {
        settings("Paypal", "client-id");
        // The Payment screen is opened here only to host the premium dialog.
        Payment host = open(Payment.class, "Monthly");
        DialogFactory.showPremiumDialog(host);
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.bt_getcode).performClick();
        // The plan button closes the gate before it starts the settings screen with the plans.
        assertFalse(gate.isShowing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
