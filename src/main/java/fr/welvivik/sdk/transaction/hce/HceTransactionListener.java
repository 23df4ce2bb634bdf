package fr.welvivik.sdk.transaction.hce;

import android.content.Context;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;

import java.util.Date;
import java.util.List;

/**
 * The simple form of {@link WalletHceTransactionCallback}: a payment starts, may need the
 * customer's credentials, and ends done or in error.
 */
public abstract class HceTransactionListener implements WalletHceTransactionCallback {

    public abstract void onTransactionStart(Context context);

    public abstract void onCredentialsRequired(Context context, List<CustomerAuthenticationMethod> methods, HceTransaction transaction);

    public abstract void onTransactionDone(Context context, HceTransaction transaction);

    public abstract void onTransactionError(Context context, WelvivikError error);

    @Override
    public final void onCustomerCredentialsRequired(Context context, List<CustomerAuthenticationMethod> methods, HceTransaction transaction) {
        onCredentialsRequired(context, methods, transaction);
    }

    @Override
    public final void onDecline(Context context, HceTransactionDeclineReason reason, WelvivikError error, HceTransaction transaction) {
        onTransactionError(context, error);
    }

    @Override
    public TransactionDecision onFinalization(Context context, CustomerAuthenticationMethod method, Date date, HceTransaction transaction) {
        return new TransactionDecision(true, null);
    }

    @Override
    public void onPending(Context context, HceTransaction transaction) {
    }

    @Override
    public final void onProgress(Context context, HceTransactionStep step) {
        if (step.getIndex() == HceTransactionStep.TRANSACTION_FIRST_STEP_INDEX) {
            onTransactionStart(context);
        }
    }

    @Override
    public final void onSuccess(Context context, HceTransactionStatus status, HceTransaction transaction) {
        onTransactionDone(context, transaction);
    }

    @Override
    public void onUnknownResult(Context context, HceTransactionUnknownReason reason, HceTransaction transaction) {
    }
}
