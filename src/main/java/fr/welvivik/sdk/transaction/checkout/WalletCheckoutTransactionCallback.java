package fr.welvivik.sdk.transaction.checkout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;

import java.util.Date;
import java.util.List;

/**
 * Callback used to get updates on the process of Checkout transactions.
 */
public interface WalletCheckoutTransactionCallback {

    /**
     * Called when customer's credentials are required to authenticate the customer.
     *
     * @param context context of the application
     * @param transaction the transaction that generated the callback
     * @param acsRedirectUrl the ACS redirection URL
     * @param validAcsAnswersUrl the valid ACS answer URLs
     * @param customerAuthenticationMethodSet the list of {@link CustomerAuthenticationMethod} available to authenticate the customer
     */
    void onCustomerCredentialsRequired(@NonNull Context context, @NonNull CheckoutTransaction transaction, @Nullable String acsRedirectUrl, List<String> validAcsAnswersUrl, @NonNull List<CustomerAuthenticationMethod> customerAuthenticationMethodSet);

    /**
     * Called when a transaction was declined.
     *
     * @param context context of the application
     * @param reason the reason for the decline {@link CheckoutTransactionDeclineReason}
     * @param needReactivation whether a reactivation is needed
     * @param lastCommunicationError the {@link WelvivikError} that caused the decline if any
     * @param transaction the transaction that generated the callback
     */
    void onDecline(@NonNull Context context, @NonNull CheckoutTransactionDeclineReason reason, boolean needReactivation, @Nullable WelvivikError lastCommunicationError, @NonNull CheckoutTransaction transaction);

    /**
     * Called when the transaction is being finalized.
     *
     * @param context context of the application
     * @param customerAuthenticationMethod which {@link CustomerAuthenticationMethod} was used to authenticate the customer
     * @param date the date the customer credentials were checked
     * @param transaction the transaction that generated the callback
     *
     * @return a {@link TransactionDecision} for the transaction
     */
    @NonNull TransactionDecision onFinalization(@NonNull Context context, @Nullable CustomerAuthenticationMethod customerAuthenticationMethod, @NonNull Date date, @NonNull CheckoutTransaction transaction);

    /**
     * Called when the transaction is finished and successful.
     *
     * @param context context of the application
     * @param transaction the successful transaction
     */
    void onSuccess(@NonNull Context context, @NonNull CheckoutTransaction transaction);

    /**
     * Called when the result of the transaction is unknown.
     *
     * @param context context of the application
     * @param reason the possible reason why the result is unknown
     * @param transaction the unknown transaction
     */
    void onUnknown(@NonNull Context context, @NonNull CheckoutTransactionUnknownReason reason, @NonNull CheckoutTransaction transaction);
}
