package app.account2;

import app.cms.request.ClubsRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

/**
 * Writes clubs responses into the owner's current clubsResult. That LiveData is read when the
 * callback fires.
 */
public class ClubsListener implements ClubsRequest.Callback {
    public final OpenAccountViewModel owner;

    public ClubsListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    @Override // app.cms.request.ClubsRequest.Callback
    public void onError(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        // On error it posts an explicit null, so observers can tell a failure from a pending
        // request.
        this.owner.clubsResult.setValue((OACMSClubsData) null);
    }

    @Override // app.cms.request.ClubsRequest.Callback
    public void onSuccess(OACMSClubsData oACMSClubsData) {
        // A null success is ignored and leaves the LiveData unset.
        if (oACMSClubsData != null) {
            this.owner.clubsResult.setValue(oACMSClubsData);
        }
    }
}
