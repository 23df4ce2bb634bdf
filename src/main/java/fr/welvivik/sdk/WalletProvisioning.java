package fr.welvivik.sdk;

import android.content.Context;

import wallet.provisioning.WalletProvisioner;

public final class WalletProvisioning {

    public WalletProvisioner walletProvisioning;

    /**
     * Constructor.
     *
     * @param context  the current Application Context.
     * @param callback the callback to call for wallet events.
     */
    public WalletProvisioning(Context context, WalletProvisioningCallback callback, Object userData) {
        walletProvisioning = new WalletProvisioner(context, callback, userData);
    }

    /**
     * Launch the activation process of the wallet on the device.
     *
     * @param pin the client activation code
     * @param cardId the client card token
     * @param walletAccountId the wallet account id token
     */
    @Deprecated
    public final void launch(String pin, String cardId, String walletAccountId) {
        walletProvisioning.provision(pin, cardId, walletAccountId, null);
    }

    /**
     * Launch the activation process of the wallet on the device.
     *
     * @param pin the client activation code
     * @param cardId the client card token
     * @param walletAccountId the wallet account id token
     * @param uuid the user universally unique identifier
     */
    public final void launch(String pin, String cardId, String walletAccountId, String uuid) {
        walletProvisioning.provision(pin, cardId, walletAccountId, uuid);
    }

    /**
     * Launch the activation process of the wallet on the device.
     *
     * @param key the key used with the payload
     * @param encryptedPayload the encrypted format payload
     */
    public final void launch(byte[] key, String encryptedPayload) {
        walletProvisioning.provisionWithKey(key, encryptedPayload);
    }

    /**
     * Launch the eligibility check process depending on the value of the
     * {@code isCheckEnough} parameter.
     *
     * @param isCheckEnough whether only the eligibility check is done
     */
    public final void checkEligibility(boolean isCheckEnough) {
        walletProvisioning.checkEligibility(isCheckEnough);
    }

    /**
     * Clean and clear all ressources.
     */
    public final void clean() {
        walletProvisioning.release();
    }

    /**
     * Forwards the result of a permissions request.
     *
     * @param requestCode  the request code passed in  ActivityCompat.requestPermissions(Activity, String[], int) Activity method
     * @param permissions  the requested permissions.
     * @param grantResults contains PERMISSION_GRANTED or PERMISSION_DENIED for each permission
     */
    public final void processPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        walletProvisioning.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
