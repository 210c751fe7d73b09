package app.paymentsheet;

/** Where a payment sheet is shown; its appearance is set per sheet. */
public interface SheetContext {
}
