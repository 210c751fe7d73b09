/*
 * Contract for getting a non-null display name from an Android Context.
 */
package app.label;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextLabelProvider
{
	@NotNull
	String resolveName(@NotNull Context someContext);
}
