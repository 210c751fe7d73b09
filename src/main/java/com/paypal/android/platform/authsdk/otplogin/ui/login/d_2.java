/*
 * Dispatches clicks by the code in b. Branch 2 tells a BookmarkEditDialog to apply its edits.
 * Branch 3 reruns the splash screen's start checks through a static helper on SplashActivity. Any
 * other code ignores the click.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import app.bookmarks.BookmarkEditDialog;

/**
 * Click dispatcher: kind picks what a click on the view does to target.
 */
public final class d_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public d_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 2:
                // The bookmark edit dialog's save button.
                ((BookmarkEditDialog) c).applyChanges();
                return;
            case 3:
                // The splash's start button, shown while offline: runs the checks again.
                SplashActivity.innerLeftSplash((SplashActivity) c);
                return;
        }
    }
}
