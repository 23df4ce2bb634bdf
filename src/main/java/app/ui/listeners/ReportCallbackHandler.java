package app.ui.listeners;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response callback: on success shows a toast and closes the activity.
 */
public class ReportCallbackHandler implements Callback<String> {
    public final BacktestTimeFragment owner;

    public ReportCallbackHandler(BacktestTimeFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Failures get no toast and leave the activity open.
     */
    @Override
    public void onFailure(Call<String> request, Throwable throwable) {

    }

    @Override
    public void onResponse(Call<String> request, Response<String> response) {
        Object body = response.body();
        // Refresh runs for every response, before the check. Toast and finish follow only when
        // response.a() holds and the fragment is still attached to its activity.
        NavigationHelper.getInstance().refresh();
        if (response.isSuccessful() && owner.getActivity() != null) {
            ViewUtils.showToast(owner, "בדיקת ביצועי עבר החלה", 0);
            owner.getActivity().finish();
        }
    }
}
