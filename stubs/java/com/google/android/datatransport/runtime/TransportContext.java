// Stand-in for Google datatransport's transport context.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
