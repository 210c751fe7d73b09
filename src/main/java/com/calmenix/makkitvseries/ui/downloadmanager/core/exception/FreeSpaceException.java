/*
 * Bare checked exception; callers must catch or declare it.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.exception;

public class FreeSpaceException extends Exception {
}
