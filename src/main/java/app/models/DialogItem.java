/*
 * Carries only a title, set directly through the public field.
 */
package app.models;

/**
 * One entry of the home's notifications dialog: a notification already shown
 * (app.notifications.PendingNotification, stored by the new-episode service).
 */
public class DialogItem {
    public String title;
}
