// Stand-in for PayPal Checkout's PayPalContinueButton: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import kotlin.jvm.functions.Function0;

public class PayPalContinueButton {
    public static void b(PayPalContinueButton button, Boolean value) {
    }

    public static void c(PayPalContinueButton button, UserAgreementTextState state) {
    }

    public static void d(PayPalContinueButton button, Boolean value) {
    }

    public static void e(PEnums.TransitionName name, String data, String text, Function0 callback, View view) {
    }

    public static void f(PayPalContinueButton button, ContingencyEventsModel model) {
    }

    public static void g(PayPalContinueButton button, AuthViewModel.TokenToCodeTransferState state) {
    }

    public static void h(PEnums.TransitionName name, String data, DialogMaker dialog) {
    }
}
