/*
 * Process-wide singleton that puts the dashboard fragment on screen and later keeps the bank
 * session alive. showScreen stores the navigation listener on the shared instance, adds a
 * DashboardFragment to the given container once (found again by its tag), and then requests
 * account details. The network callbacks call refresh after each Levent response, and it uses that
 * stored listener to reach the application's repository and session.
 */
package app.levent;

import android.os.Bundle;

import com.evnenix.data.LoginData;
import app.ui.listeners.DashboardFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnenix.FibiApplication;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.ui.levent.FibiLeventActivity;

public class NavigationHelper {

    public LeventNavigationListener listener;

    public void showScreen(LeventNavigationListener listener, int frame, AppCompatActivity activity, ScreenType type){
        // The listener is stored on the shared instance because refresh reads it from there, so
        // callers should reach both methods through getInstance.
        this.getInstance().listener = listener;
        String tag = DashboardFragment.TAG;
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        // If a fragment already exists under this tag, no new one is added and the given screen
        // type is not applied, but the account request below still runs.
        if (f == null) {
            f = new DashboardFragment();
            Bundle args = new Bundle();
            args.putSerializable("SCREEN_TYPE_EXTRA", type);

            f.setArguments(args);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(frame, f, tag);
            ft.commit();
        }
        // The listener must be a FibiLeventActivity.LeventListener, or this cast throws
        // ClassCastException.
        FibiLeventActivity.sendAccDetailsRequest(((FibiLeventActivity.LeventListener) listener).activity);
    }

    /**
     * Keeps the bank session alive after a Levent call. Does nothing until showScreen has set a
     * listener, or while no user is logged in with a selected account.
     */
    public void refresh(){
        if (listener != null) {
            FibiLeventActivity.LeventListener leventListener = (FibiLeventActivity.LeventListener) listener;
            FibiApplication application = (FibiApplication) leventListener.activity.getApplication();
            FibiDataRepository repository = application.getDataRepository();
            LoginData loginData = repository.getLoginData();
            if (loginData != null && repository.getCurrentAccount() != null) {
                // The bank session is kept alive with the user and the selected branch and account.
                application.getSession().sendKeepAlive(loginData.getLogonServerUser(), repository.getCurrentBranchNumber(), repository.getCurrentAccountNumber());
            }
        }
    }

    public volatile static NavigationHelper instance;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance
     * without locking.
     */
    public static NavigationHelper getInstance() {
        if (instance == null) {
            synchronized (NavigationHelper.class) {
                if (instance == null) {
                    instance = new NavigationHelper();
                }
            }
        }
        return instance;
    }

}
