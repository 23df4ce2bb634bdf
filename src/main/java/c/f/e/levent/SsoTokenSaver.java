/*
 * Runnable that handles an SSO response for the activity: it hides the header progress bar and
 * stores the returned token in shared preferences under TOKEN_PREF.
 */
package c.f.e.levent;

import android.content.SharedPreferences;

import app.levent.NavigationHelper;
import app.prefs.PrefsManager;

import com.evnenix.data.levent.SSOLeventResponseData;
import com.evnenix.ui.levent.FibiLeventActivity;

public class SsoTokenSaver implements Runnable {
    public final FibiLeventActivity.AccDetailsRequestCallback activity;
    public final SSOLeventResponseData data;

    public SsoTokenSaver(FibiLeventActivity.AccDetailsRequestCallback activity, SSOLeventResponseData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        FibiLeventActivity.getFibiHeader(this.activity.activity).setProgressBarVisibility(false);
        NavigationHelper.getInstance();
        String leventSSOToken = this.data.getLeventSSOToken();
        SharedPreferences.Editor edit = PrefsManager.getInstance(this.activity.activity).preferences.edit();
        String str = "TOKEN_PREF";
        // apply() writes asynchronously; a null token is stored as null, which SharedPreferences
        // treats as removing the key.
        edit.putString(str, leventSSOToken).apply();
    }
}
