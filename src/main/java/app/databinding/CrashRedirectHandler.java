/*
 * Uncaught-exception handler that, for any thread it is installed on, launches
 * ValidateVersionActivity from the application context and then ends the process with exit status
 * 2.
 */
package app.databinding;

import android.app.Application;
import android.content.Intent;

import com.evnenix.FibiApplication;
import com.evnenix.ui.entrance.ValidateVersionActivity;

public class CrashRedirectHandler implements Thread.UncaughtExceptionHandler {

    public final FibiApplication application;

    public CrashRedirectHandler(FibiApplication application){
        this.application=application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Application application = this.application;
        // Start the ValidateVersionActivity
        application.startActivity(new Intent(application,
                ValidateVersionActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Exiting here means the exception is not passed to any earlier handler.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from an Application, not an
        // Activity.
        System.exit(2);
    }
}
