/*
 * Checked exception with no message, cause or extra data.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.exception;

public class FileAlreadyExistsException extends Exception {
}
