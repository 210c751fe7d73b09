package app.models;

/**
 * One entry of the home's notifications dialog.
 */
public class DialogItem {
}
