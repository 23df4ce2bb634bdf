package app.core.ui.matach;

import app.network.result.NetworkResult;

import com.evnenix.ui.matach.QuatevikExchangeRatesActivity;

/**
 * A failed rates request: the header shows the server's error (which also hides its progress bar).
 */
public class ExchangeRatesErrorTask implements Runnable {

    private final QuatevikExchangeRatesActivity activity;
    private final NetworkResult result;

    public ExchangeRatesErrorTask(QuatevikExchangeRatesActivity activity, NetworkResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        QuatevikExchangeRatesActivity.getHeader(activity).setErrorMessage(result);
    }
}
