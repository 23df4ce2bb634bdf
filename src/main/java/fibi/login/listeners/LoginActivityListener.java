/*
 * Handles the outcome of an authentication future for the login activity; both paths first hide
 * the header progress bar. On success it may send an analytics event, stores the username in the
 * session, then hands the result to the activity. On rejection it hands the error to the activity
 * instead.
 */
package fibi.login.listeners;

import app.databinding.BaseActivity;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.util.ObservableFuture;

/**
 * Receives the authentication result for the FibiNewLoginActivity
 */
public class LoginActivityListener implements ObservableFuture.Listener {

    public final FibiNewLoginActivity activity;

    public LoginActivityListener(FibiNewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        ((BaseActivity) activity).fibiHeader.setProgressBarVisibility(false);
        // Clearing sessionActive after sending means a later completion does not log the same
        // event again until the flag is raised once more.
        if (activity.sessionActive) {
            String piwikText = activity.getString(R.string.piwik_login_finish_change_user_name,
                    activity.username);
            AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", piwikText, 0f);
            activity.sessionActive = false;
        }
        // The user code is already stored in the session when handleAuthenticationResult runs.
        activity.getSession().setUserCode(activity.username);
        activity.handleAuthenticationResult((AuthenticationResult) result);
    }

    @Override
    public void onReject(Object error) {
        ((BaseActivity) activity).fibiHeader.setProgressBarVisibility(false);
        activity.handleAuthenticationError((AuthenticationError) error);
    }
}
