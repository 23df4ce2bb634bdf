/*
 * Handles the reply to an OTP send. On success it keeps the assertion ids, session id and
 * challenge on OpenAccountViewModel, which later steps use. It then posts the outcome on
 * phoneCheckResult.
 */
package app.account2;

import com.ralvilix.data.transmit.TrasmitOtpAuthData;

import c.k.c.a.otp.OtpAuthenticateRequest;

public class OtpSendCallback implements OtpAuthenticateRequest.OtpAuthenticateCallback {

    public final OpenAccountViewModel viewModel;

    public OtpSendCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onOtpSent(TrasmitOtpAuthData data) {
        if (data != null) {
            // Success needs error code 0 and no lock; a locked reply with code 0 still counts as
            // failure.
            boolean success = data.getErrorCode()==0 && !data.isLocked();
            if (success) {
                viewModel.primaryId = data.getAssertionId();
                viewModel.secondaryId = data.getSecondAssertionId();
                viewModel.appKey = data.getSessionId();
                viewModel.deviceId = data.getChallenge();
            }
            // The fields are set before posting, so observers of true find them filled. A null
            // reply posts nothing.
            viewModel.phoneCheckResult.postValue(success);
        }
    }
}
