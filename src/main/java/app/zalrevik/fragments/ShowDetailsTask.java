/*
 * A Runnable posted to the UI thread when loading details fails; it hides the details progress
 * layout, shows the error layout and puts the error's message into its text view.
 */
package app.zalrevik.fragments;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowDetailsTask implements Runnable {

    public final ZalreVikDetailsFragment.DetailsCallback callback;
    public final NetworkResult error;

    public ShowDetailsTask(ZalreVikDetailsFragment.DetailsCallback c, NetworkResult e) {
        callback = c;
        error = e;
    }


    @Override
    public void run() {

        callback.fragment.progressLayout.setVisibility(View.GONE);


        callback.fragment.errorLayout.setVisibility(View.VISIBLE);
        callback.fragment.errorText.setText(error.message);
    }
}
