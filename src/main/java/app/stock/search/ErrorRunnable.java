/*
 * Shows a failed request's error on the UI thread and announces the same text to screen readers.
 * The callback's flags decide where it goes: a failed market-list load fills the general error
 * view from the result message, while a failed search fills the inline error view.
 */
package app.stock.search;

import android.view.View;

import app.network.result.NetworkResult;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;

public class ErrorRunnable implements Runnable {

    public final ZalreVikSearchFragment.ResponseCallback callback;
    public final NetworkResult result;

    public ErrorRunnable(ZalreVikSearchFragment.ResponseCallback callback,
                         NetworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        String accText;
        // replace is set only for the market-list load; this branch hides only the progress bar,
        // not the progress layout.
        if (callback.replace) {
            ZalreVikSearchFragment.getProgressBar(callback.fragment).setVisibility(View.GONE);
            ZalreVikSearchFragment.getGeneralError(callback.fragment).setVisibility(View.VISIBLE);
            ZalreVikSearchFragment.getGeneralError(callback.fragment).setText(result.message);
            accText = result.message;
        } else {
            ZalreVikSearchFragment.getProgressLayout(callback.fragment).setVisibility(View.GONE);
            ZalreVikSearchFragment.getErrorView(callback.fragment).setVisibility(View.VISIBLE);
            // Foreign searches get a fixed message; Israeli searches show the server's error
            // description from the response.
            if (callback.append) {
                ZalreVikSearchFragment.getErrorView(callback.fragment).setText(callback.fragment.getString(R.string.capital_market_search_error));
            } else {
                ZalreVikSearchFragment.getErrorView(callback.fragment).setText(result.response.getErrorDesc());
            }
            accText =  ZalreVikSearchFragment.getErrorView(callback.fragment).getText().toString() ;
        }

        AccessibilityUtils.announce(accText, callback.fragment.getActivity());
    }
}
