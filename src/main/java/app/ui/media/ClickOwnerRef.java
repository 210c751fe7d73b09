/*
 * Recasts the handler once, at construction; an owner that is not a
 * LoginFormContainer.ClickListener throws ClassCastException there.
 */
package app.ui.media;

/** The card as the player listeners of a resolved link reach it. */
public class ClickOwnerRef {
    public final LoginFormContainer.ClickListener clickListener;

    public ClickOwnerRef(MediaDetailFragment.MediaActionHandler owner) {
        this.clickListener = (LoginFormContainer.ClickListener) owner;
    }
}
