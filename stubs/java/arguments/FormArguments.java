// Stand-in for Stripe's payment form arguments (only passed on by the app).
package arguments;

public class FormArguments {
}
