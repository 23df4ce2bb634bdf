/*
 * Shows a terms screen, and accepting it sends a first registration request with default params.
 * Replies are handled by runnables run through runOnUIThreadSafe. launchTransmitAuthIntent starts
 * the second authentication under request code 1. When it passes, a second request is built from
 * the stored registrationData and the session token. Results from any other screen started for a
 * result are passed to the caller, and this screen then closes.
 */
package com.evnenix.ui.finnovest.Registration;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.core.network.request.FinnovestRegistrationRequest;
import app.network.result.NetworkResult;
import app.dialog.AcceptTermsFragment;
import app.oblania.registration.RegistrationErrorRunnable;
import app.oblania.registration.RegistrationSuccessRunnable;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.OblaniaRegistrationData;
import com.evnenix.data.OblaniaRegistrationRequestParams;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class OblaniaRegistrationActivity extends BaseFibiActivity implements AcceptTermsFragment.AcceptListener,
        FinnovestRegistrationRequest.RegistrationListener {

    public FibiHeader fibiHeader;
    /**
     * Supplies the step, step params and step token for the request sent after authentication.
     * While it is null, that request goes out with default params.
     */
    public OblaniaRegistrationData registrationData;

    /**
     * Records the step of the last request sent. Each call to sendRegistrationRequest overwrites
     * it.
     */
    public RequestStep requestStep = RequestStep.OblaniaRegistrationRequestBeforeTransmitAuth;

    public enum RequestStep {
        OblaniaRegistrationRequestBeforeTransmitAuth,
        OblaniaRegistrationRequestAfterTransmitAuth
    }

    @Override
    public void onRegisterClicked() {
        sendRegistrationRequest(RequestStep.OblaniaRegistrationRequestBeforeTransmitAuth);
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setTitle(getString(R.string.oblania_register_to_advise_me_title));
        fibiHeader.setSubtitle("");

        String url = getString(R.string.url_oblania_registration_terms_link, "031");


        AcceptTermsFragment acceptTermsFragment = new AcceptTermsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TERMS_URL", url);
        acceptTermsFragment.setArguments(args);
        // Set directly on the fragment, so accepting the terms calls onRegisterClicked on this
        // activity.
        acceptTermsFragment.listener = this;

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.add(R.id.fragmentLayout, acceptTermsFragment, AcceptTermsFragment.class.getName());
        trans.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the second authentication. A failed or cancelled authentication only
        // hides the progress and keeps the screen open. Any other request code passes its result
        // code to the caller, which reads it under the OblaniaRegistration code, and closes.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                onTransmitAuthSucceeded(data);
            } else {
                hideProgressBar();
            }
        } else {
            setResult(resultCode);
            finish();
        }
    }


    /**
     * Both steps start from fresh default params. The after-authentication step replaces them only
     * when registrationData is non-null. Push token "0" is always set, and the FCM token only when
     * it is non-null and non-empty.
     */
    public final void sendRegistrationRequest(RequestStep requestStep) {

        this.requestStep = requestStep;

        fibiHeader.setProgressBarVisibility(true);
        FinnovestRegistrationRequest request = new FinnovestRegistrationRequest(this);
        OblaniaRegistrationRequestParams params = new OblaniaRegistrationRequestParams(getApplicationContext());

        switch (requestStep) {
            case OblaniaRegistrationRequestBeforeTransmitAuth: {
                break;
            }
            case OblaniaRegistrationRequestAfterTransmitAuth: {
                if (registrationData == null) {
                    break;
                }

                // The session token is sent as the auth token, which ties this request to the
                // second authentication that just passed.
                String apiKey = ((FibiApplication) getApplication()).getSession().token;

                params = new OblaniaRegistrationRequestParams(getApplicationContext());
                params.setShlav(registrationData.getOutShlavIbud());
                params.setStepParams(registrationData.getInitParam());
                params.setTokenShlav(registrationData.getTokenParam());
                params.setTokenAuth(apiKey);

                break;
            }
        }

        String token = FibiApplication.instance.getAuthManager().getFcmToken();
        params.setTokenPush("0");

        if (token != null && !token.isEmpty()) {
            params.setFcmToken(token);
        }


        request.setParams(params);
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    @Override
    public void onRegistrationSuccess(OblaniaRegistrationData data) {
        runOnUIThreadSafe(new RegistrationSuccessRunnable(this, data));
    }

    /**
     * The returned intent is not read, and a success always sends the after-authentication
     * request.
     */
    public void onTransmitAuthSucceeded(Intent intent) {
        sendRegistrationRequest(RequestStep.OblaniaRegistrationRequestAfterTransmitAuth);
    }

    @Override
    public void onRegistrationError(NetworkResult networkResult) {
        runOnUIThreadSafe(new RegistrationErrorRunnable(this, networkResult));
    }

    public void hideProgressBar() {
        fibiHeader.setProgressBarVisibility(false);
    }

    /**
     * Uses the same extras and request code 1 as the main screen's cancellation flow. The result
     * is handled in onActivityResult.
     */
    public final void launchTransmitAuthIntent() {
        Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
        intent.putExtra("JORNEY_ID", "AdviseMe");
        intent.putExtra("SCREEN_TYPE", "TransmitAuthHalf");

        startActivityForResult(intent, 1);
    }
}
