/*
 * Handles the result of a clubs request for the intro activity. On success it reloads the
 * activity's content and, when club data arrived, has the clubs fragment show it. On failure it
 * takes the activity's error reload path.
 */
package open.account.steps;

import app.cms.request.ClubsRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;

public class OpenAccountIntroCallback implements ClubsRequest.ClubsListener {

    public final OpenAccountIntroActivity activity;

    public OpenAccountIntroCallback(OpenAccountIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OACMSClubsData clubsData) {
        OpenAccountIntroActivity.reloadContent(activity);
        if (clubsData != null) {
            OpenAccountClubsFragment fragment = OpenAccountIntroActivity.getBubbleMenuFragment(activity);
            // Posted through runOnUiThread because showClubs adds views, which must happen on the
            // UI thread.
            fragment.getActivity().runOnUiThread(() -> fragment.showClubs(clubsData));
        }
    }

    @Override
    public void onError(BaseOpenAccountResponseData bodyErrorResult) {
        OpenAccountIntroActivity.reloadContentOnError(activity);
    }
}
