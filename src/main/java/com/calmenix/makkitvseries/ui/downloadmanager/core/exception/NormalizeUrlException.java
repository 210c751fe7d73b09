/*
 * Checked exception whose message is exactly the URL passed in.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.exception;

public class NormalizeUrlException extends Exception {
    public NormalizeUrlException(String url) {
        super(url);
    }
}
