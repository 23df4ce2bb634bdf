package app.hce;

import android.content.Context;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;
import fr.welvivik.sdk.transaction.hce.HceTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransactionDeclineReason;
import fr.welvivik.sdk.transaction.hce.HceTransactionStatus;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionUnknownReason;
import fr.welvivik.sdk.transaction.hce.WalletHceTransactionCallback;

import java.util.Date;
import java.util.List;

// no-op transaction callback adapter
public final class TransactionCallbackHandler implements WalletHceTransactionCallback {

    /**
     * Called when the card requires customer credentials.
     * Does not implement a customer authentication flow.
     */
    @Override
    public final void onCustomerCredentialsRequired(Context context, List<CustomerAuthenticationMethod> options, HceTransaction hceTransaction) {
    }

    // called when transaction is declined by terminal or system
    @Override
    public final void onDecline(Context context, HceTransactionDeclineReason reason, WelvivikError error, HceTransaction hceTransaction) {
    }

    // final decision callback after transaction completion
    @Override
    public final TransactionDecision onFinalization(Context context, CustomerAuthenticationMethod method, Date timestamp, HceTransaction hceTransaction) {
        return null;
    }


    // called when transaction is pending external processing
    @Override
    public final void onPending(Context context, HceTransaction hceTransaction) {
    }

    // callback for intermediate transaction steps
    @Override
    public final void onProgress(Context context, HceTransactionStep hceTransactionStep) {
    }

    @Override
    public final void onSuccess(Context context, HceTransactionStatus hceTransactionStatus, HceTransaction hceTransaction) {
    }


    @Override
    public final void onUnknownResult(Context context, HceTransactionUnknownReason reason, HceTransaction hceTransaction) {
    }
}
