package app.account2;

import app.cms.request.CommlinesRequest;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

/**
 * Writes commlines responses into the viewModel's commlinesLiveValue at the moment the callback fires.
 */
public class CommlinesListener implements CommlinesRequest.CommlinesListener {
    public final OpenAccountViewModel viewModel;

    public CommlinesListener(OpenAccountViewModel openAccountViewModel) {
        this.viewModel = openAccountViewModel;
    }

    public void onCommlinesLoaded(OACMSCommlinesData oACMSCommlinesData) {
        // A null success is ignored, so observers receive nothing rather than null.
        if (oACMSCommlinesData != null) {
            this.viewModel.commlinesLiveValue.setValue(oACMSCommlinesData);
        }
    }
}
