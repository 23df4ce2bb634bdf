package app.account2;

import app.cms.request.ServicesRequest;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

/**
 * Writes services responses into the viewModel's servicesLiveValue at the moment the callback fires.
 */
public class ServicesListener implements ServicesRequest.ServicesListener {
    public final OpenAccountViewModel viewModel;

    public ServicesListener(OpenAccountViewModel openAccountViewModel) {
        this.viewModel = openAccountViewModel;
    }

    public void onServicesLoaded(OACMSServicesData oACMSServicesData) {
        // A null success is ignored, so observers receive nothing rather than null.
        if (oACMSServicesData != null) {
            this.viewModel.servicesLiveValue.setValue(oACMSServicesData);
        }
    }
}
