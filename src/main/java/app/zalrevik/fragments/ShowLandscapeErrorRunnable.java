/*
 * Shows a failed landscape reload: posted by LandscapeDataCallback.onError, it hides the progress
 * overlay and puts the result's message into the landscape fragment's visible error layout.
 */
package app.zalrevik.fragments;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowLandscapeErrorRunnable implements Runnable {

    public final LandscapeDetailFragment.LandscapeDataCallback owner;
    public final NetworkResult result;

    public ShowLandscapeErrorRunnable(LandscapeDetailFragment.LandscapeDataCallback landscapeDataCallback, NetworkResult result) {
        this.owner = landscapeDataCallback;
        this.result = result;
    }

    @Override
    public void run() {
        owner.fragment.progressLayout.setVisibility(View.GONE);
        owner.fragment.errorLayout.setVisibility(View.VISIBLE);
        owner.fragment.errorText.setText(result.message);
    }
}
