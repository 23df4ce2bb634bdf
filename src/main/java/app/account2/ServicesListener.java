package app.account2;

import app.cms.request.ServicesRequest;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

/**
 * Writes services responses into the owner's servicesResult at the moment the callback fires.
 */
public class ServicesListener implements ServicesRequest.Callback {
    public final OpenAccountViewModel owner;

    public ServicesListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    public void onSuccess(OACMSServicesData oACMSServicesData) {
        // A null success is ignored, so observers receive nothing rather than null.
        if (oACMSServicesData != null) {
            this.owner.servicesResult.setValue(oACMSServicesData);
        }
    }
}
