/*
 * Rx action that shows a dialog when run, but only while the fragment is still attached to its
 * activity.
 */
package com.applovin.impl;

import android.app.Dialog;

import app.home.AdController2;
import io.reactivex.rxjava3.functions.Action;

/**
 * Shows the notifications dialog once the picked entry is recorded on the home fragment.
 */
public final class b10 implements Action {
    public final AdController2 fragment;
    public final Dialog dialog;

    public b10(AdController2 fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // When the action runs after the fragment was detached, isAdded is false, so the dialog is
        // dropped instead of shown.
        if (fragment.isAdded()) {
            dialog.show();
        }
    }
}
