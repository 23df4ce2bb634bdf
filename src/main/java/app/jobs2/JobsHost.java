package app.jobs2;

import android.app.job.JobParameters;
import android.content.Context;

import app.callback3.SyncManager;
import app.error.WalletCore;
import app.lifecycle.ServiceLocator;

/**
 * Hosts the wallet's background jobs.
 */
public final class JobsHost {

    /**
     * The wallet's lifecycle job: it handles the pushed authentication requests not handled yet
     * and tells the application of the wallet events collected since the last run.
     */
    public static class JobService extends android.app.job.JobService {
        @Override
        public boolean onStartJob(final JobParameters params) {
            final Context context = getApplicationContext();
            new Thread(() -> {
                WalletCore wallet = WalletCore.getInstance();
                if (!wallet.isInitialized()) {
                    wallet.init(context);
                }
                SyncManager.syncPending(context);
                ServiceLocator.getInstance().getSyncer().dispatch(context);
                jobFinished(params, false);
            }).start();
            return true;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return true;
        }
    }
}
