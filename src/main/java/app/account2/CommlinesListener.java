package app.account2;

import app.cms.request.CommlinesRequest;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

/**
 * Writes commlines responses into the owner's commlinesResult at the moment the callback fires.
 */
public class CommlinesListener implements CommlinesRequest.Callback {
    public final OpenAccountViewModel owner;

    public CommlinesListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    public void onSuccess(OACMSCommlinesData oACMSCommlinesData) {
        // A null success is ignored, so observers receive nothing rather than null.
        if (oACMSCommlinesData != null) {
            this.owner.commlinesResult.setValue(oACMSCommlinesData);
        }
    }
}
