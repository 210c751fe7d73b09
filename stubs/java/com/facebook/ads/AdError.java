// Stand-in for Facebook Audience Network AdError.
package com.facebook.ads;

public class AdError {
    /**
     * The code and message can't be read back here, unlike the real getErrorCode and
     * getErrorMessage.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
