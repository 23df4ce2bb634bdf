package fr.welvivik.sdk.transaction.hce;

import android.content.Context;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;

import java.util.Date;
import java.util.List;

/**
 * Receives the progress and the outcome of a contactless payment.
 */
public interface WalletHceTransactionCallback {
    void onCustomerCredentialsRequired(Context context, List<CustomerAuthenticationMethod> methods, HceTransaction transaction);

    void onDecline(Context context, HceTransactionDeclineReason reason, WelvivikError error, HceTransaction transaction);

    TransactionDecision onFinalization(Context context, CustomerAuthenticationMethod method, Date date, HceTransaction transaction);

    void onPending(Context context, HceTransaction transaction);

    void onProgress(Context context, HceTransactionStep step);

    void onSuccess(Context context, HceTransactionStatus status, HceTransaction transaction);

    void onUnknownResult(Context context, HceTransactionUnknownReason reason, HceTransaction transaction);
}
