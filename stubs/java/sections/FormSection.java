// Stand-in for Stripe's payment form section (only passed on by the app).
package sections;

public class FormSection {
}
