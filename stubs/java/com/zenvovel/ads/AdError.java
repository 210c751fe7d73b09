// Stand-in for the zenvovel ad SDK AdError.
package com.zenvovel.ads;

public final class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Callers show the error by string concatenation.
    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
