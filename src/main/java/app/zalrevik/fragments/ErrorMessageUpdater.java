/*
 * UI-thread task that shows a failed trade-data request. It hides the progress overlay, shows the
 * error layout and puts the result's message in its text view, reaching the fragment's views
 * through that fragment's static getters.
 */
package app.zalrevik.fragments;

import android.view.View;

import app.zalrevik.fragments.ZalreVikLandscapeDetailsFragment.DataLoadCallback;
import app.network.result.NetworkResult;

import static app.zalrevik.fragments.ZalreVikLandscapeDetailsFragment.getErrorLayout;
import static app.zalrevik.fragments.ZalreVikLandscapeDetailsFragment.getErrorMessageText;
import static app.zalrevik.fragments.ZalreVikLandscapeDetailsFragment.getProgressLayout;

public class ErrorMessageUpdater implements Runnable {

    public final DataLoadCallback owner;
    public final NetworkResult result;

    public ErrorMessageUpdater(DataLoadCallback dataLoadCallback, NetworkResult result) {
        owner = dataLoadCallback;
        this.result = result;
    }

    @Override
    public void run() {
        getProgressLayout(owner.fragment).setVisibility(View.GONE);
        getErrorLayout(owner.fragment).setVisibility(View.VISIBLE);
        getErrorMessageText(owner.fragment).setText(result.message);
    }
}
