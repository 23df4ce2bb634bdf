package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import app.openaccount.network.requests.account.MeetingRequest;

/**
 * Passes meeting replies to meetingResult, keeping only the error.
 */
public class GetMeetingCallback implements MeetingRequest.MeetingCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public GetMeetingCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData entity) {
        // entity must be non-null. The meeting field of the view model is not set here.
        OpenAccountGetMeetingData response = new OpenAccountGetMeetingData();
        response.setError(entity.getError());
        viewModel.meetingResult.postValue(response);
    }
}
