/*
 * Defers a UI change as a Runnable: the creator supplies the object to act on and a kind code, and
 * run switches on that code, doing nothing for a kind it has no case for.
 */
package com.ironsource;

import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

/** Runs one of several deferred actions on {@link #target}, chosen by {@link #kind}. */
public final class ew_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ew_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // The series details and its first season are in: the loader gives way to the page.
                ValleVoActivity activity = (ValleVoActivity) target;
                // The cast above throws ClassCastException if kind 5 is paired with a target that
                // is not a ValleVoActivity.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
