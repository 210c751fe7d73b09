// Stand-in for PayPal Checkout's AddressBookAdapter: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.View;

public class AddressBookAdapter {
    public interface AddressBookAdapterClickListener {
    }

    public static class ItemViewHolder {
        public static void b(AddressBookAdapter adapter, AddressBookAdapterClickListener listener, AddressBookAdapter owner, ItemViewHolder holder, View view) {
        }
    }
}
