// Stand-in for AppLovin MAX MaxError.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    // 204 is MAX's "no fill"; the load failure a test asks for.
    public static MaxError noFill() {
        return new MaxError(204, "No Fill");
    }
}
