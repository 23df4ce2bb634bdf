package com.ralvilix.ui.main.end_session;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.account2.OpenAccountViewModel;

import app.feedback.ResetPasswordFragment;
import app.navigation.NativeAction;
import app.openaccount.ui.OpenAccountBaseActivity;

import com.evnenix.R;

/**
 * The last screen of the open account flow: hosts ResetPasswordFragment. Finishing it ends with
 * RESULT_OK, which OpenAccountMainActivity (request 55) turns into the end of the flow.
 */
public class OpenAccountEndActivity extends OpenAccountBaseActivity implements ResetPasswordFragment.ResetPasswordFragmentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new ResetPasswordFragment(), R.id.mainContainer);
    }

    @Override
    public void initViews() {
        topShadow.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowMeeting() {
        return false;
    }

    @Override
    public boolean shouldShowFaq() {
        return false;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    /**
     * The step asks here for its data (the client's first name, for its greeting).
     */
    @Override
    public void onHelpClicked() {
        ResetPasswordFragment step = (ResetPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        ViewModelProviders.of(this).get(OpenAccountViewModel.class).fetchAccountDetails(step.getDataParams())
                .observe(this, step::onDataLoaded);
    }

    @Override
    public void onStepCompleted(int step) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The popup has already sent the message; the sending is tracked here.
     */
    @Override
    public void onBankMessageSent(String message) {
        trackEvent(getString(R.string.open_account_track_category_finish),
                getString(R.string.open_account_track_action_button), getTrackScreenName());
    }

    @Override
    public void onBack() {
        onStepCompleted(0);
    }

    @Override
    public void trackAction(NativeAction action, String trackString) {
        super.trackAction(action, trackString);
    }
}
