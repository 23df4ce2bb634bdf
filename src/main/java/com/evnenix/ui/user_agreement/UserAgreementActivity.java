/*
 * Hosts a user-agreement fragment and turns its outcome into an activity result. Accepting sets
 * RESULT_OK and finishes with no exit animation, while Back sets RESULT_CANCELED. Each time the
 * activity is created, onCreate puts a new AgreementListener on the fragment, and the static
 * onAccept forwards to acceptAndFinish.
 */
package com.evnenix.ui.user_agreement;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;

import app.ui.agreement.UserAgreementFragment;

import com.evnenix.R;

public class UserAgreementActivity extends BaseActivity {

    public static void onAccept(final UserAgreementActivity activity) {
        activity.acceptAndFinish();
    }

    public final void acceptAndFinish() {
        setResult(RESULT_OK, new Intent());
        finish();
        // Passing 0, 0 removes the exit animation, so the screen closes at once.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_activity);
        final UserAgreementFragment fragment;
        // After recreation the FragmentManager restores fragments it already holds, so adding
        // again would stack a second copy; the existing one is looked up instead.
        if (savedInstanceState == null) {
            fragment = new UserAgreementFragment();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.userAgreementLayout, fragment, UserAgreementFragment.class.getName());
            ft.commit();
        } else {
            fragment = (UserAgreementFragment) getSupportFragmentManager().findFragmentById(R.id.userAgreementLayout);
        }
        // Set on both paths because callback is a plain field, and a recreated fragment does not
        // have it.
        fragment.callback = new AgreementListener();
    }

    public class AgreementListener implements UserAgreementFragment.UserAgreementCallback {
        public final UserAgreementActivity activity = UserAgreementActivity.this;

    }
}
