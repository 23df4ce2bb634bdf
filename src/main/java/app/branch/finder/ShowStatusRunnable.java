/*
 * When run, hides the owner's map and main layout, shows its content frame and puts the network
 * result's message in the subtitle text.
 */
package app.branch.finder;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowStatusRunnable implements Runnable {

	public final BranchFinderFragment.BranchesCallback owner;
	public final NetworkResult message;

	public ShowStatusRunnable(final BranchFinderFragment.BranchesCallback owner, final NetworkResult message) {
		this.owner = owner;

		this.message = message;
	}

	@Override
	public void run() {
		owner.finder.mapView.setVisibility(View.GONE);
		owner.finder.binding.mainLayout.setVisibility(View.GONE);
		owner.finder.binding.contentFrame.setVisibility(View.VISIBLE);
		owner.finder.binding.subtitleText.setText(message.message);
	}
}
