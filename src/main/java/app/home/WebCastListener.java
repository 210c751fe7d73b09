/*
 * One click listener serves several actions. kind, fixed at construction, picks the branch, and
 * target and data carry what that branch needs. Only kind 0 does anything; other kinds ignore the
 * click.
 */
package app.home;

import android.view.View;

/**
 * Click dispatcher: kind picks what a click does with target and data.
 */
public final class WebCastListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public WebCastListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 needs target to be an AdController2; any other object makes the cast throw
        // ClassCastException.
        switch (kind) {
            case 0:
                // The profile panel's log out.
                new LogoutClickListener((AdController2) target, 0).onClick(view);
                return;
        }
    }
}
