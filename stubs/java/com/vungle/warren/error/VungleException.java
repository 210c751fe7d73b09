// Stand-in for Vungle VungleException.
package com.vungle.warren.error;

public class VungleException extends Exception {
    // The SDK's code for "no ad to serve"; the load failure a test asks for.
    public static final int NO_SERVE = 1;

    private final int exceptionCode;

    public VungleException(int exceptionCode) {
        super("Vungle error " + exceptionCode);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
