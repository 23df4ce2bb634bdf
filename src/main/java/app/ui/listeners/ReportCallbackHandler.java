package app.ui.listeners;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import m.b_2;
import m.d_2;
import m.u;

/**
 * Response callback: on success shows a toast and closes the activity.
 */
public class ReportCallbackHandler implements d_2<String> {
    public final BacktestTimeFragment owner;

    public ReportCallbackHandler(BacktestTimeFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Failures get no toast and leave the activity open.
     */
    @Override
    public void a(b_2<String> request, Throwable throwable) {

    }

    @Override
    public void a(b_2<String> request, u<String> response) {
        Object body = response.b;
        // Refresh runs for every response, before the check. Toast and finish follow only when
        // response.a() holds.
        NavigationHelper.getInstance().refresh();
        if (response.a()) {
            ViewUtils.showToast(owner, "בדיקת ביצועי עבר החלה", 0);
            owner.getActivity().finish();
        }
    }
}
