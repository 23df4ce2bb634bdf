/*
 * Runnable that the landscape fragment's data callback posts to the UI thread, so that the
 * fragment redraws itself from newly stored stock data.
 */
package app.zalrevik.fragments;

import app.zalrevik.fragments.ZalreVikLandscapeDetailsFragment.DataLoadCallback;

public class DataRefreshTask implements Runnable {

    public final DataLoadCallback owner;

    public DataRefreshTask(DataLoadCallback dataLoadCallback) {
        owner = dataLoadCallback;
    }

    @Override
    public void run() {
        owner.fragment.showData();
    }
}
