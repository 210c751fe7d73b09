/*
 * Runnable whose kind picks the action. Kind 5 tells the FadeItemAnimator in b that the animation
 * of the view holder in c has finished.
 */
package com.applovin.impl;

import androidx.recyclerview.widget.RecyclerView;

import app.home.FadeItemAnimator;

/**
 * Runnable dispatcher on kind a. Kind 5 ends the fade-out of a home carousel card.
 */
public final class wv_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public wv_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 5:
                ((FadeItemAnimator) b).dispatchAnimationFinished((RecyclerView.ViewHolder) c);
                return;
        }
    }
}
