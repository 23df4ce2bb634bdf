/*
 * Receives the outcome of an OtpAssertRequest and reduces it to a single state value for the
 * screen. Transport failures arrive in onFailure as a code; replies arrive in onSuccess.
 */
package app.account2;

import com.ralvilix.data.transmit.TrasmitOtpAuthData;

import c.k.c.a.otp.OtpAssertRequest;

/**
 * Maps the reply to an OTP request to an OpenAccountState on otpResult.
 */
public class OtpRequestCallback implements OtpAssertRequest.OtpAssertCallback {

    public final OpenAccountViewModel viewModel;

    public OtpRequestCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code) {
       // Code 401 means not authorised; every other code, including any other 4xx or 5xx, is
       // treated as a network error.
       if (code == 401) {
           viewModel.otpResult.postValue(OpenAccountViewModel.OpenAccountState.NOT_AUTH);
       } else {
           viewModel.otpResult.postValue(OpenAccountViewModel.OpenAccountState.NETWORK_ERROR);
       }
    }

    @Override
    public void onSuccess(TrasmitOtpAuthData data) {

        // A non-null reply that is not locked becomes PENDING; a null reply is treated like a
        // transport failure.
        if (data != null) {
            if (data.isLocked()) {
                viewModel.otpResult.postValue(OpenAccountViewModel.OpenAccountState.LOCKED);
            } else {
                viewModel.otpResult.postValue(OpenAccountViewModel.OpenAccountState.PENDING);
            }
        } else {
            viewModel.otpResult.postValue(OpenAccountViewModel.OpenAccountState.NETWORK_ERROR);
        }
    }

}
