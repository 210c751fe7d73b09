package callbacks;

import comments.CommentAdapter;

/**
 * Dispatches on kind. Kind 11 is the comment list's avatar tap, which opens nothing.
 */
public final class CharacterImageClickListener implements CommentAdapter.ClickListener {
    public final int kind;

    public CharacterImageClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick() {
    }
}
