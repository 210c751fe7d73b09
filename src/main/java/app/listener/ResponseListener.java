/*
 * Callback pair for a page fetch: onResponse gets the body text, onFailure the networking
 * library's ANError.
 */
package app.listener;

import com.androidnetworking.error.ANError;

/** Hears the text of a fetched page, or why it could not be fetched. */
public interface ResponseListener {
    void onResponse(String response);

    void onFailure(ANError anError);
}
