/*
 * Runs a stored job, chosen by kind, as an Rx Action: kind 4 shows a short toast on the fragment's
 * activity, and every other kind does nothing.
 */
package com.criteo.publisher;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import app.home.AdController2;
import io.reactivex.rxjava3.functions.Action;

/**
 * Project code (R8 merged it here): kind 4 tells the home tab's user, once the clear-all of the
 * notifications dialog has run, that the notifications are deleted.
 */
public final class l0_2 implements Action {
    public final Object a;
    public final int b;

    public l0_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (b) {
            case 4:
                AdController2 fragment = (AdController2) a;
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached, for example if the action runs after the user left.
                Toast.makeText(fragment.requireActivity(), R.string.all_notifications_has_been_deleted, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
