/*
 * Sorts PaymentItem objects in ascending order of their integer renderingOrder field.
 */
package app.payment;

import java.util.Comparator;

import com.google.common.primitives.Ints;

public final class RenderingOrderComparator<T> implements Comparator<PaymentItem>
{
	@Override
	public final int compare(final PaymentItem item, final PaymentItem item2)
	{
		// Ints.compare gives the sign directly, so subtracting the two orders, which could
		// overflow, is not needed.
		return Ints.compare(item.renderingOrder, item2.renderingOrder);
	}
}
