package fibi.pay.payment.ui;

import com.evnenix.ui.fibi_pay.payment.FibiHceTransactionListener;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationFailureReason;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;

public class AuthPromptCallback implements CustomerAuthenticationPromptCallback {
    public final FibiHceTransactionListener listener;

    public AuthPromptCallback(FibiHceTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationFailure(CustomerAuthenticationFailureReason customerAuthenticationFailureReason) {
        listener.cancelTransaction();
    }

    @Override
    public void onAuthenticationSuccess(CustomerAuthenticationCredentials customerAuthenticationCredentials) {
        listener.setCredentials(customerAuthenticationCredentials);
    }
}
