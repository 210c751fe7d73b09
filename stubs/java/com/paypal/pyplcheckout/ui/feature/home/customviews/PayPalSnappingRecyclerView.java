// Stand-in for PayPal Checkout's PayPalSnappingRecyclerView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Context;
import android.view.View;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public class PayPalSnappingRecyclerView {
    public static void b(PayPalSnappingRecyclerView view, View item, int position) {
    }

    public static void e(PayPalSnappingRecyclerView view, DialogMaker dialog) {
    }

    public static void f(PayPalSnappingRecyclerView view, Boolean value) {
    }

    public static void i(PayPalSnappingRecyclerView view, Context context, CardUiModel model) {
    }

    public static void l(PayPalSnappingRecyclerView view, ContingencyEventsModel model) {
    }

    public static void n(PayPalSnappingRecyclerView view, View item, int position) {
    }

    public static void p(PayPalSnappingRecyclerView view, Boolean value) {
    }
}
