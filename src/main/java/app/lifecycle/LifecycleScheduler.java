package app.lifecycle;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import fr.welvivik.exposed.WelvivikLifecycleService;

/**
 * Schedules the wallet's lifecycle job, which keeps the wallet up to date in the background:
 * once a network is there, and again every day.
 */
public final class LifecycleScheduler {
    public static final int JOB_ID = 0x5741;
    public static final long PERIOD_MILLIS = 24L * 60L * 60L * 1000L;

    public final void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, WelvivikLifecycleService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(PERIOD_MILLIS)
                .setPersisted(false)
                .build();
        scheduler.schedule(job);
    }
}
