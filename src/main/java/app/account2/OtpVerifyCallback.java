/*
 * Reads the OTP check reply in a fixed order: null means a network error, then a lock, then
 * assertion completion. On completion the session token is stored on the repository of
 * OpenAccountViewModel.
 */
package app.account2;

import com.ralvilix.data.transmit.TrasmitOtpAuthData;

import c.k.c.a.otp.OtpAssertRequest;

/**
 * Maps the OTP check reply to an OpenAccountState on otpAssertResult.
 */
public class OtpVerifyCallback implements OtpAssertRequest.OtpAssertCallback {

    public final OpenAccountViewModel viewModel;

    public OtpVerifyCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(TrasmitOtpAuthData data) {
        if (data != null) {
            // The lock checks come first, so a locked reply, or one with no inputs left, is LOCKED
            // even when its assertions are complete.
            if (data.isLocked() || data.isNoInputsLeft()) {
                viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.LOCKED);
            } else {
                // A reply that is neither locked nor complete, such as a wrong code with attempts
                // left, becomes ERROR.
                if (data.isAssertionsComplete()) {
                    // Stored before COMPLETED is published, so observers reacting to it find
                    // the session token set.
                    viewModel.repository.sessionToken = data.getData().getToken();
                    viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.COMPLETED);
                } else {
                    viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.ERROR);
                }
            }
        } else {
            // A null reply maps to NETWORK_ERROR, the same as a transport failure that is not a
            // 401.
            viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.NETWORK_ERROR);
        }
    }

    @Override
    public void onFailure(int code) {
        // Only 401 gives NOT_AUTH; any other failure code gives NETWORK_ERROR.
        if (code == 401) {
            viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.NOT_AUTH);
        } else {
            viewModel.otpAssertResult.postValue(OpenAccountViewModel.OpenAccountState.NETWORK_ERROR);
        }
    }
}
