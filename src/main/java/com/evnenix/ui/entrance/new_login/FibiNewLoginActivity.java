/*
 * Runs the login screen on top of TransmitLoginActivity. onCreate copies intent extras into
 * inherited fields and, unless this is a user change, takes the username from the stored user code
 * or else the SDK's first known user. startLogin then shows the new-login fragment when no
 * username is known. Otherwise it logs out and starts authentication for that username with a
 * LoginActivityListener. Back presses close the authenticator chooser, dismiss a visible
 * ButtonsDialog, or act as the header's left button.
 */
package com.evnenix.ui.entrance.new_login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import app.session.PreferencesStore;
import app.auth.session.TransmitLoginActivity;
import app.ui.alert.ButtonsDialog;
import app.navigation.NativeAction;
import fibi.login.listeners.LoginActivityListener;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.UserInfo;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.List;

public class FibiNewLoginActivity extends TransmitLoginActivity {
    /**
     * Created in onCreate before startLogin runs, and passed with the username to the inherited
     * startLogin.
     */
    public ObservableFuture.Listener<AuthenticationResult, AuthenticationError> authListener;

    public PreferencesStore getSession() {
        return this.appSettings;
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.activityMainLayout);
        Fragment popUpFilter = this.getSupportFragmentManager().findFragmentByTag("ChooseAuthenticatorsPopUp");
        if (popUpFilter != null && !popUpFilter.isHidden()) {
            restoreAuthenticatorChooser();
        } else if (currentFragment instanceof ButtonsDialog && !currentFragment.isHidden()) {
            ((ButtonsDialog) currentFragment).binding.firstIcon.performClick();
        } else {
            fibiHeader.clickLeftImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedUsername = getIntent().getStringExtra("EXTRA_ACCOUNT");
        actionParams = getIntent().getStringArrayListExtra("EXTRA_ACTION_PARAMS");
        homeAction = (NativeAction) getIntent().getSerializableExtra("EXTRA_ACTION");
        // With EXTRA_CHANGE_USER true, the username lookup below is skipped.
        sessionActive = getIntent().getBooleanExtra("EXTRA_CHANGE_USER", false);

        fibiHeader.setProgressBarVisibility(false);
        // The header back button restarts the login flow rather than leaving the screen.
        fibiHeader.setBackButtonClickListener(v -> startLogin());
        authListener = new LoginActivityListener(this);

        if (!sessionActive) {
            username = getSession().getUserCode();
            if (username == null) {
                // Falls back to the first user the SDK knows about when no user code is stored.
                List<UserInfo> l_usersInfo = TransmitSDK.getInstance().getUsersInfo();
                if (l_usersInfo != null && l_usersInfo.size() > 0) {
                    username = l_usersInfo.get(0).getUserId();
                }
            }
        }
        startLogin();
    }

    public void startLogin() {
        if (username == null) {
            showNewLoginFragment();
        } else {
            // logoutThen is given a callback that runs the two-argument startLogin, so
            // authentication starts only after the logout step.
            logoutThen(() -> startLogin(username, authListener));
        }
    }
}
