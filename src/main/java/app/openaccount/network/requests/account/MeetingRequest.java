package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

/**
 * Asks for the free meeting days and hours of the branch in the params.
 */
public class MeetingRequest extends OpenAccountRequest<OpenAccountGetMeetingData> {

    public final MeetingCallback callback;

    public MeetingRequest(MeetingCallback callback, OpenAccountSetDataParams params) {
        super(OpenAccountGetMeetingData.class, "getMeeting", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountGetMeetingData data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onSuccess(error);
    }

    public interface MeetingCallback {
        void onSuccess(BaseOpenAccountResponseData entity);
    }
}
