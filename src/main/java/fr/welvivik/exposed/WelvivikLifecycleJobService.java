package fr.welvivik.exposed;

import android.content.Context;

import androidx.work.WorkerParameters;

import internal.work.WorkerHost;

public final class WelvivikLifecycleJobService extends WorkerHost.WorkerHostTask {
    public WelvivikLifecycleJobService(Context context, WorkerParameters params) {
        super(context, params);
    }
}
