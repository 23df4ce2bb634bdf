package fr.welvivik.sdk;

import java.util.List;

public interface WalletProvisioningCallback {
    void onPermissionNotGranted(String[] permissionsNotGranted, Object userData);

    void onInitializationSuccess(Object userData);

    void onInitializationError(WelvivikError error, Object userData);

    void onDeviceNotEligible(EligibilityDenialReason reason, Object userData, String information);

    void onDeviceEligible(boolean isEligible, List<Product> products, Object userData);

    void onCheckEligibilityError(WelvivikError error, Object userData);

    void onProvisioningSuccess(Object userData);

    void onProvisioningError(WelvivikError error, Object userData);

    void onProvisioningPending(Object userData);
}
