/*
 * Holds one mutable field, the position at which the sheet renders the row.
 */
package app.payment;

/** A payment method row of the payment sheet, in the order the sheet renders it. */
public class PaymentItem {
    public int renderingOrder;
}
