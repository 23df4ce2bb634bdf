package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import app.openaccount.network.requests.account.MeetingRequest;

/**
 * Passes meeting replies to meetingResult: the meeting days, or only the error.
 */
public class GetMeetingCallback implements MeetingRequest.MeetingCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public GetMeetingCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData entity) {
        // A reply with the meeting days is kept on the view model, where the calendar reads it.
        if (entity instanceof OpenAccountGetMeetingData && entity.getError() == null) {
            viewModel.meeting = (OpenAccountGetMeetingData) entity;
            viewModel.meetingResult.postValue(viewModel.meeting);
            return;
        }
        OpenAccountGetMeetingData response = new OpenAccountGetMeetingData();
        response.setError(entity.getError());
        viewModel.meetingResult.postValue(response);
    }
}
