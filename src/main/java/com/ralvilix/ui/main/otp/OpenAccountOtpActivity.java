/*
 * Runs the phone OTP step of account opening, starting with either an intro fragment or the OTP
 * fragment depending on an intent extra. A submitted phone number is stored in the shared view
 * model and verified; on success ResendObserver requests an OTP, and PopupStateObserver shows the
 * OTP popup or an error popup from the resulting state. A submitted code is checked through
 * VerifyResultObserver, which on COMPLETED saves the phone in the last-users list and finishes
 * with RESULT_OK. The popupShowing and errorShowing flags track which popup sits in the popup
 * container and steer back, cancel and dismiss handling.
 */
package com.ralvilix.ui.main.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.openaccount.popup.ErrorPopupFragment;
import app.openaccount.popup.OtpVerificationFragment;
import app.openaccount.ui.OpenAccountBaseActivity;
import bank.app.onboarding.flow.otp.OtpFragment;
import bank.app.onboarding.flow.otp.OtpIntroFragment;
import app.account2.OpenAccountViewModel;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.google.gson.Gson;
import com.ralvilix.data.LastUsersData;
import com.ralvilix.ui.main.open_account_steps.OpenAccountMainActivity;

public class OpenAccountOtpActivity extends OpenAccountBaseActivity implements OtpIntroFragment.OtpIntroListener,
        OtpVerificationFragment.OtpFragmentListener, ErrorPopupFragment.ErrorPopupListener,
        OtpFragment.OtpFragmentCallback {

    /**
     * Holds the phone number, display name and OTP mode read by the popups and requests below, and
     * returns the LiveData each request is observed through.
     */
    public OpenAccountViewModel viewModel;

    /**
     * Flag if showing the OTP popup
     */
    public boolean popupShowing;

    /**
     * Flag if showing error popup
     */
    public boolean errorShowing;

    /* Fragments shown in the main container */
    public OtpFragment otpFragment;
    public OtpIntroFragment introFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so fragments that ask the activity's provider for the same
        // class share this instance.
        viewModel = ViewModelProviders.of(this).get(OpenAccountViewModel.class);

        // Only one of introFragment and otpFragment is created, so the other stays null; a missing
        // extra defaults to false and gives the OTP fragment.
        if (getIntent().getBooleanExtra("IS_FROM_INTRO_EXTRA", false)) {
            introFragment = new OtpIntroFragment();
            addFragment(introFragment, R.id.mainContainer);
        } else {
            otpFragment = new OtpFragment();
            addFragment(otpFragment, R.id.mainContainer);
        }
    }

    @Override
    public void initViews() {

        topShadow.setVisibility(View.GONE);

        if (session.hasSessionToken())
            header.showRightButton();
        else
            header.showBackButton();
    }

    @Override
    public void onTitleChanged(String title) {
        viewModel.setTitle(title);
    }

    /**
     * Show sliding popup asking for the OTP and phone confirmation
     */
    public void showOtpPopup() {

        // Set before the fragment is added so that a later PENDING state, for example after a
        // resend, does not add a second popup.
        popupShowing = true;
        String title = getString(R.string.open_account_otp_popup_title, viewModel.getDisplayName());
        String subtitle = getString(R.string.open_account_otp_popup_subtitle);
        String phoneNumber = viewModel.getPhoneNumber();

        // Show OTP popup
        Fragment fragment = new OtpVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleText", title);
        bundle.putString("subtitleText", subtitle);
        bundle.putString("phoneText", phoneNumber);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.popupContainer, fragment, "POPUP_OTP_TAG");
        // Allows the add even after the activity state was saved, as when an observer fires in the
        // background; such a commit can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Phone submitted on the OTP fragment
     */
    @Override
    public void onPhoneSubmitted(String phoneNumber) {

        // Start phone verification
        viewModel.setPhoneNumber(phoneNumber);

        showLoading();
        // With OTP mode off the popup appears only once requestOtp reports PENDING through the
        // observer chain.
        viewModel.setOtpMode(false);
        viewModel.verifyPhone().observe(this, new ResendObserver());
    }

    @Override
    public void onPhoneSubmittedWithOtp(String phoneNumber) {

        // Start phone verification
        viewModel.setPhoneNumber(phoneNumber);

        showLoading();
        viewModel.setOtpMode(true);

        // The popup opens at once, before verification answers; the PENDING state that follows is
        // then ignored because popupShowing is already true.
        showOtpPopup();
        viewModel.verifyPhone().observe(this, new ResendObserver());
    }

    /**
     * OTP code submitted from the OTP popup
     */
    @Override
    public void onCodeSubmitted(String code) {
        showLoading();
        // Loading is hidden again by VerifyResultObserver whatever state arrives.
        viewModel.requestOtpAuthentication(code).observe(this, new VerifyResultObserver());
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onActionClicked() {
    }

    /**
     * Back button
     */
    @Override
    public void onBack() {

        // Don't handle back while error is showing
        if (errorShowing)
            return;

        // Check if OTP popup is showing
        if (popupShowing)
            dismissOtpPopup();
        else {
            // Reached only when neither popup is open, so back leaves the step as cancelled.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Cancel button from OTP popup
     */
    @Override
    public void onCancelRequested() {
        dismissOtpPopup();
    }

    /**
     * Resend OTP code
     */
    @Override
    public void onResendRequested() {
        showLoading();
        // Goes straight to the OTP request without verifying the phone again; a PENDING answer
        // leaves an open popup as it is.
        viewModel.requestOtp().observe(this, new PopupStateObserver());
    }

    /**
     * Error popup dismissed
     */
    @Override
    public void onDismissed() {

        // Captured before clearing so the activity finishes only if an error popup was showing;
        // otherwise this just removes any fragment under the error tag.
        boolean wasErrorShowing = errorShowing;
        errorShowing = false;
        dismissFragmentByTag("POPUP_OTP_ERROR_TAG");

        if (wasErrorShowing) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Dismiss current shown OTP popup
     */
    public final void dismissOtpPopup() {
        popupShowing = false;
        dismissFragmentByTag("POPUP_OTP_TAG");
    }

    /**
     * Open the OpenAccount main activity as a new user
     */
    @Override
    public void openMainScreen() {

        // New user so it goes to the OpenAccount activity
        Intent intent = new Intent(this, OpenAccountMainActivity.class);
        // We are coming from OTP process
        intent.putExtra("NEW_USER_EXTRA", true);
        startActivity(intent);
        // Finishing after the start removes this activity from the back stack, so back from the
        // main screen does not return here.
        finish();
    }

    /**
     * Returns the layout to show in this activity
     */
    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    public void showErrorPopup(String message) {

        // Set before anything else so onBack ignores back presses while the error popup is up.
        errorShowing = true;
        // Removes the OTP popup so only the error popup remains in the popup container.
        dismissOtpPopup();

        // Show error popup
        String buttonText = getString(R.string.open_account_otp_error_popup_button);
        Fragment fragment = new ErrorPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleText", message);
        bundle.putString("buttonText", buttonText);
        bundle.putInt("iconRes", R.drawable.icon_otp_error_popup);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.popupContainer, fragment, "POPUP_OTP_ERROR_TAG");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Dismiss fragment by tag
     */
    public final void dismissFragmentByTag(String tag) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        // No fragment under the tag means nothing is committed, so callers may dismiss popups that
        // are not showing.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean shouldShowFaq() {
        return false;
    }

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    /**
     * Observe result of the phone verification request
     */
    private class ResendObserver implements Observer {

        @Override
        public void onChanged(Object aBoolean) {

            Boolean loadingFinished = (Boolean) aBoolean;

            // On true the OTP request is chained without calling showLoading again, so the loading
            // view stays up until PopupStateObserver hides it; only the false branch hides it
            // here.
            if (loadingFinished) {
                // Request was performed so show given state action
                viewModel.requestOtp().observe(OpenAccountOtpActivity.this, new PopupStateObserver());
            } else {
                hideLoading();
                onNetworkError(true);
            }
        }
    }

    /**
     * Observe result from request OTP code
     */
    private class PopupStateObserver implements Observer {

        @Override
        public void onChanged(Object state) {

            OpenAccountViewModel.OpenAccountState result = (OpenAccountViewModel.OpenAccountState) state;
            // Hidden before the switch so that every state, null included, clears the loading
            // view.
            hideLoading();

            if (result != null) {
                switch (result) {

                    case PENDING:

                        // A second PENDING while the popup is open, as after a resend or in OTP
                        // mode, changes nothing.
                        if (popupShowing)
                            return;

                        showOtpPopup();
                        break;

                    // Both states show the error popup with the second title; dismissing it then
                    // finishes the activity as cancelled. States not listed fall through with no
                    // action.
                    case LOCKED:
                    case NOT_AUTH:
                        showErrorPopup(getString(R.string.open_account_otp_error_popup_title2));
                        break;

                    case NETWORK_ERROR:
                        showNetworkErrorPopup();
                        break;
                }
            }
        }
    }

    /**
     * Observe result from OTP code verification
     */
    private class VerifyResultObserver implements Observer {

        @Override
        public void onChanged(Object state) {

            OpenAccountViewModel.OpenAccountState result = (OpenAccountViewModel.OpenAccountState) state;
            hideLoading();

            if (result != null) {
                switch (result) {

                    case COMPLETED:
                        // Code is verified so save the current user information
                        LastUsersData lastUsers = FibiApplication.instance.getNotificationManager().loadLastUsers(getBaseContext());
                        lastUsers.markUserUsed(viewModel.getPhoneNumber());
                        Context baseContext = getBaseContext();
                        String usersJson = new Gson().toJson(lastUsers);
                        SharedPreferences.Editor editor = baseContext.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
                        editor.putString("LAST_USERS_PHONE_NUMBERS_LIST_KEY", usersJson);
                        editor.apply();
                        // Dismiss popup and verification views
                        dismissOtpPopup();
                        // Set activity result
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;

                    case ERROR:
                        // A wrong code keeps the user in the popup and reveals its error view; if
                        // the popup is no longer attached nothing is shown.
                        OtpVerificationFragment popup = (OtpVerificationFragment) getSupportFragmentManager().findFragmentByTag("POPUP_OTP_TAG");

                        if (popup != null) {
                            popup.errorView.setVisibility(View.VISIBLE);
                        }
                        break;

                    case NETWORK_ERROR:
                        showNetworkErrorPopup();
                        break;

                    case LOCKED:
                    case NOT_AUTH:

                        // Uses the first error title, unlike the request path, so failures at
                        // verification and at request show different texts.
                        showErrorPopup(getString(R.string.open_account_otp_error_popup_title1));
                        break;
                }
            }
        }
    }

}
