package payments.handlers;

/** The flows a payment method takes part in. */
public enum PaymentFlow {
}
