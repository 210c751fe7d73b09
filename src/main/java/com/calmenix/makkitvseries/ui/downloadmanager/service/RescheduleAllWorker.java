package com.calmenix.makkitvseries.ui.downloadmanager.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import engine.DownloadEngine;

/**
 * Queued when a network or battery setting changes: runs again the downloads that wait.
 */
public class RescheduleAllWorker extends Worker {

    public RescheduleAllWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        DownloadEngine.getInstance(getApplicationContext()).refreshDownloads();
        return Result.success();
    }
}
