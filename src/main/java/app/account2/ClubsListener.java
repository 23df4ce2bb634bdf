/*
 * Reports ClubsRequest outcomes for the view model. An error sets null, and a non-null success
 * sets the data. loadClubs makes a new clubsResult before it queues each request, so a call made
 * while another is pending gets the earlier answer.
 */
package app.account2;

import app.cms.request.ClubsRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

/**
 * Writes clubs responses into the viewModel's current clubsResult. That LiveData is read when the
 * callback fires.
 */
public class ClubsListener implements ClubsRequest.ClubsListener {
    public final OpenAccountViewModel viewModel;

    public ClubsListener(OpenAccountViewModel openAccountViewModel) {
        this.viewModel = openAccountViewModel;
    }

    @Override
    public void onError(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        // Null tells observers that the load failed; the error body is not passed on.
        this.viewModel.clubsResult.setValue((OACMSClubsData) null);
    }

    @Override
    public void onSuccess(OACMSClubsData oACMSClubsData) {
        // A null success is dropped, so observers get no value for that request.
        if (oACMSClubsData != null) {
            this.viewModel.clubsResult.setValue(oACMSClubsData);
        }
    }
}
