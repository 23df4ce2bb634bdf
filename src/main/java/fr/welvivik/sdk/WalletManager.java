package fr.welvivik.sdk;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerScreenUnlockAuthenticationCredentials;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransaction;
import fr.welvivik.sdk.transaction.hce.HceTransaction;

import app.auth.CipherMode;
import app.payment.mapping.WalletController;
import app.json.AppHelper;

import java.util.List;

/**
 * Entry point to all Wallet related operations
 */
public final class WalletManager {
    public final WalletController innerWalletManager;

    public WalletManager(Context context, WalletManagerCallback callback, Object userData) {
        innerWalletManager = new WalletController(context, callback, userData);
    }

    /**
     * Connects to the wallet.
     */
    public final void connect() {
        innerWalletManager.activateWithDefaults();
    }

    /**
     * Connects to the wallet using the given credentials.
     * @param oldCredentials  the {@code CustomerAuthenticationCredentials} object previously used
     * @param newCredentials  the new {@code CustomerAuthenticationCredentials} object
     */
    public final void connect(CustomerAuthenticationCredentials oldCredentials, CustomerAuthenticationCredentials newCredentials) {
        innerWalletManager.updateCredentials(oldCredentials, newCredentials);
    }

    /**
     * Cleans the internal resources of the SDK.
     */
    public final void clean() {
        innerWalletManager.release();
    }

    /**
     * Cancels the ongoing transaction.
     */
    public final void cancelOngoingTransaction() {
        innerWalletManager.disconnect();
    }

    /**
     * Locks the wallet with the given reason
     *
     * @param reason the lock reason
     */
    public final void lock(WalletLockReason reason) {
        innerWalletManager.lockWallet(reason);
    }

    /**
     * Deletes the wallet.
     */
    public final void delete() {
        innerWalletManager.synchronizeWallet();
    }

    /**
     * Logs out the user wallet.
     */
    public final void logout() throws WalletValidationException {
        innerWalletManager.registerListener();
    }

    /**
     * Disconnects from the platform
     */
    public final void disconnect() {
        innerWalletManager.cleanUpServices();
    }

    /**
     * Activates the given authentication method.
     * @param credentials the credentials of the chosen authentication method
     */
    public final void activateAuthenticationMethod(CustomerAuthenticationMethodType type, CustomerAuthenticationCredentials credentials) throws WalletValidationException {
        innerWalletManager.authenticateWithMethod(type, credentials);
    }

    /**
     * Sets the credentials for the next transaction.
     * @param credentials the credentials of the chosen authentication method
     * @return the result reported by the wallet
     */
    public final boolean setCustomerCredentialsForTransaction(CustomerAuthenticationCredentials credentials) {
        return innerWalletManager.verifyCredentials(credentials);
    }

    /**
     * Sets {@code CustomerAuthenticationCredentials} object for the associated {@code CipherId} alias
     * for a next transaction.
     * @deprecated
     * @param credentials the credentials of the chosen authentication method.
     *                    Screen unlock credentials are used when {@code null} is given for the screen unlock method
     */
    @Deprecated
    public final boolean setCustomerCredentialsForTransaction(String cipherId, CustomerAuthenticationCredentials credentials) {
        if(credentials == null) {
            if(AppHelper.findEnumByKey(CipherMode.class, cipherId) == CipherMode.SCREEN_UNLOCK) {
                // Handle empty credentials for Screen Unlock method
                credentials = new CustomerScreenUnlockAuthenticationCredentials();
            }
        }
        return innerWalletManager.verifyCredentials(credentials);
    }

    /**
     * Activates the given authentication method for a transaction.
     * @param credentials the credentials of the chosen authentication method
     */
    public final void activateAuthenticationMethodForTransaction(CustomerAuthenticationMethodType type, CustomerAuthenticationCredentials credentials) throws WalletValidationException {
        innerWalletManager.authenticateWithMethod(type, credentials);
    }

    /**
     * Deactivates the given authentication method.
     * @param credentials the credentials of the chosen authentication method
     */
    public final void deactivateAuthenticationMethod(CustomerAuthenticationMethodType type, CustomerAuthenticationCredentials credentials) {
        innerWalletManager.synchronizeAuthenticationMethod(type, credentials);
    }

    /**
     * Deactivates the given authentication method for a transaction.
     * @param credentials the credentials of the user
     */
    public final void deactivateAuthenticationMethodForTransaction(CustomerAuthenticationMethodType type, CustomerAuthenticationCredentials credentials) {
        innerWalletManager.synchronizeAuthenticationMethod(type, credentials);
    }

    /**
     * Change the {@code CustomerAuthenticationCredentials} object value with a new one.
     * @param oldCredentials the {@code CustomerAuthenticationCredentials} object to be changed
     * @param newCredentials the new {@code CustomerAuthenticationCredentials} object
     */
    public final void changeCredentials(CustomerAuthenticationCredentials oldCredentials, CustomerAuthenticationCredentials newCredentials) {
        innerWalletManager.changeCustomerCredentials(oldCredentials, newCredentials);
    }

    /**
     * Checks the given {@code CustomerAuthenticationCredentials} object.
     * @param credentials the {@code CustomerAuthenticationCredentials} object to be checked
     */
    public final void checkCredentials(CustomerAuthenticationCredentials credentials) {
        innerWalletManager.authenticateCustomer(credentials);
    }

    /**
     * Synchronizes the device authentication method.
     * @param cipherId the key of the authentication method
     * @param credentials the credentials of the user
     */
    public final void synchronizeAuthenticationMethod(String cipherId, CustomerAuthenticationCredentials credentials) {
        innerWalletManager.unlockWithCredentials(AppHelper.findEnumByKey(CipherMode.class, cipherId).getAuthType(), credentials);
    }

    /**
     * Synchronizes the device authentication method.
     * @param type the authentication method type
     * @param credentials the credentials of the user
     */
    public final void synchronizeAuthenticationMethod(CustomerAuthenticationMethodType type, CustomerAuthenticationCredentials credentials) {
        innerWalletManager.unlockWithCredentials(type, credentials);
    }

    /**
     * Parse the specified payload string
     * @param payload the decoded payload
     */
    public final void createCheckoutTransaction(String payload) {
        innerWalletManager.handleRawPayload(payload);
    }

    /**
     * Retrieves the checkout transactions performed with the user's wallet
     * @param application the application
     * @param pageSize the number of returned {@code CheckoutTransaction} objects
     * @return the recorded checkout transactions
     */
    public final LiveData<List<CheckoutTransaction>> listCheckoutTransactions(Application application, int pageSize) {
        return WalletController.checkoutTransactionsLiveData(application, pageSize);
    }

    /**
     * Retrieves the {@code HceTransaction} objects recorded by the wallet
     * @param application the application
     * @param pageSize the number of returned {@code HceTransaction} objects
     * @return the recorded HCE transactions
     */
    public final LiveData<List<HceTransaction>> listHceTransactions(Application application, int pageSize) {
        return WalletController.hceTransactionsLiveData(application, pageSize);
    }
}
