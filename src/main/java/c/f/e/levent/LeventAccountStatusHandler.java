/*
 * Runnable that acts on account details returned to the activity. It hides the header progress
 * and, from the two string flags, either starts registration, shows an error, offers push
 * registration or opens the search alert screen. The flags are compared only against the strings
 * "0" to "3"; a null or other value matches none of them.
 */
package c.f.e.levent;

import android.os.Bundle;

import app.levent.NavigationHelper;
import app.levent.ScreenType;
import app.ui.listeners.DashboardFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.levent.LeventAccDetailsResponseData;
import com.evnenix.ui.levent.FibiLeventActivity;

public class LeventAccountStatusHandler implements Runnable {
    public final FibiLeventActivity.AccDetailsCallback activity;
    public final LeventAccDetailsResponseData data;

    public LeventAccountStatusHandler(FibiLeventActivity.AccDetailsCallback activity, LeventAccDetailsResponseData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        FibiLeventActivity.getFibiHeader(this.activity.activity).setProgressBarVisibility(false);
        // Set only on the path where flagRishum is "1"; it decides whether the search alert or
        // main fragment is shown at the end.
        boolean showSearchAlert = false;
        String flagRishum = this.data.getFlagRishum();
        String flagTnaySaf = this.data.getFlagTnaySaf();
        boolean flagIsZero = "0".equals(flagTnaySaf);
        boolean flagIsOne = "1".equals(flagTnaySaf);
        boolean flagIsTwo = "2".equals(flagTnaySaf);
        boolean flagRishumIsZero = "0".equals(flagRishum);
        boolean flagRishumIsOne = "1".equals(flagRishum);
        boolean flagRishumIsTwo = "2".equals(flagRishum);
        boolean flagRishumIsThree = "3".equals(flagRishum);
        // Example: flagTnaySaf "2" with flagRishum "1" or "2" makes this true.
        boolean showLoginToken = flagIsTwo && (flagRishumIsOne || flagRishumIsTwo);
        boolean showAlert = flagRishumIsZero || flagRishumIsThree;
        // Example: "1" and "1" (flagTnaySaf, flagRishum) enter here and set showSearchAlert; "1"
        // and "0" skip to the else-if and start registration; "2" and "2" make showLoginToken true
        // and then match neither else-if, so only the progress is hidden.
        if (!flagIsZero && !showAlert && !showLoginToken) {
            if (flagRishumIsOne) {
                showSearchAlert = true;
            } else if (flagRishumIsTwo) {
                // Push registration is offered only when an FCM token is stored; a null or empty
                // token shows the token error instead.
                String token = FibiApplication.instance.getAuthManager().getFcmToken();
                if (token != null && !token.isEmpty()) {
                    FibiLeventActivity.showRegisterToPushDialog(this.activity.activity);
                } else {
                    FibiLeventActivity.getFibiHeader(this.activity.activity).setErrorMessage(this.activity.activity.getString(R.string.levent_register_to_push_token_error));
                }
            }
        } else if (flagIsOne) {
            FibiLeventActivity.startRegisterActivity(this.activity.activity);
        } else if (flagIsZero) {
            FibiLeventActivity.getFibiHeader(this.activity.activity).setErrorMessage(this.activity.activity.getString(R.string.levent_register_to_push_goto_branch_error));
        }
        if (showSearchAlert) {
            // With a search flag the search alert dashboard is shown and the listener notified;
            // without one the main fragment is shown instead.
            if (FibiLeventActivity.getSearchFlag(this.activity.activity) != null) {
                NavigationHelper.getInstance();
                FibiLeventActivity.LeventListener leventListener = FibiLeventActivity.getLeventListener(this.activity.activity);
                String searchFlag = FibiLeventActivity.getSearchFlag(this.activity.activity);
                // Registers the activity's listener on the NavigationHelper singleton before the
                // dashboard is added.
                NavigationHelper.getInstance().listener = leventListener;
                FragmentManager supportFragmentManager = this.activity.activity.getSupportFragmentManager();
                String str = DashboardFragment.TAG;
                // The tag lookup keeps a second dashboard from being stacked when one is already
                // present.
                if (supportFragmentManager.findFragmentByTag(str) == null) {
                    ScreenType screenType = ScreenType.SearchAlert;
                    Fragment fragment = new DashboardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SCREEN_TYPE_EXTRA", screenType);
                    bundle.putString("SEARCH_QUERY", searchFlag);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.fragmentLayout, fragment, str);
                    fragmentTransaction.commit();
                }
                // Called even when the dashboard already existed and no fragment was added.
                leventListener.onSearchAlertOpened();
                return;
            }
            FibiLeventActivity.showMainFragment(this.activity.activity);
        }
    }
}
