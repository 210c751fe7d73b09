/*
 * Rx error consumer for a download lookup. For kind 3 it logs the error under the DownloadEngine
 * tag with the download id and the full stack trace. Other kinds drop the error.
 */
package com.applovin.impl;

import android.util.Log;

import java.util.UUID;

import engine.DownloadEngine;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Project code (R8 merged it here): error side of a download look-up; kind 3 for opening a
 * finished download.
 */
public final class x30 implements Consumer<Throwable> {
    public final int a;
    public final DownloadEngine b;
    public final UUID c;

    public x30(int kind, DownloadEngine engine, UUID id) {
        this.a = kind;
        this.b = engine;
        this.c = id;
    }

    @Override
    public void accept(Throwable e) {
        switch (a) {
            case 3:
                // getStackTraceString puts the whole trace into the message, not just the
                // exception's text.
                Log.e("DownloadEngine", "Getting info " + c + " error: " + Log.getStackTraceString(e));
                return;
        }
    }
}
