package app.sca.push;

import app.location2.LocationUploadTask;
import app.request3.PageLoader;

/**
 * Both outcomes are only acknowledged. Neither the token nor the page loader is read.
 */
public final class CompletionListener implements LocationUploadTask.ResultListener {
    // Counters that drive the branch checks below.
    public static int flowCounter;
    public static int flowState = 1;

    @Override
    public final void setToken(String message) {
        int i = flowCounter + 101;
        flowState = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int fault = 68 / 0;
    }

    @Override
    public final void onEvent(PageLoader credentialsObtainmentRequired) {
        int i = flowState;
        int j = (i ^ 17) + ((i & 17) << 1);
        flowCounter = j % 128;
        if (j % 2 == 0) {
            return;
        }
        int fault = 57 / 0;
    }
}
