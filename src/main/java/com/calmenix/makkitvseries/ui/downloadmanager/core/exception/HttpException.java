/*
 * Checked exception that pairs a message with a numeric status code, which callers read from the
 * public field.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.exception;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
