/*
 * Pairs a payment result kind with a message text; both are fixed at construction and read through
 * public final fields.
 */
package app.network;

/** The outcome of a payment, as the payment screens show it. */
public final class PaymentStatus {

    public enum Status {
        SUCCESS,
        CANCELLED,
        FAILED
    }

    public final Status status;
    public final String message;

    public PaymentStatus(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
