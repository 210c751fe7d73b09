// Stand-in for the PayPal Checkout SDK's order.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.OrderIntent;
import java.util.List;

public class OrderRequest {
    public final OrderIntent intent;
    public final AppContext appContext;
    public final List<PurchaseUnit> purchaseUnitList;

    public OrderRequest(OrderIntent intent, AppContext appContext, List<PurchaseUnit> purchaseUnitList) {
        this.intent = intent;
        this.appContext = appContext;
        this.purchaseUnitList = purchaseUnitList;
    }
}
