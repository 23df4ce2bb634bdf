/*
 * When run, stores received branch data in the application's data repository, then shows the
 * owner's map, refreshes its branch list and hides its main layout.
 */
package app.branch.finder;

import android.view.View;

import com.evnenix.FibiApplication;
import com.evnenix.data.BranchesData;

public class SaveBranchesRunnable implements Runnable {
	public final BranchesData branches;
	public final BranchFinderFragment.BranchesCallback owner;

	public SaveBranchesRunnable(final BranchFinderFragment.BranchesCallback owner, final BranchesData branches) {
		super();
		this.owner = owner;
		this.branches = branches;
	}

	@Override
	public void run() {
		FibiApplication.instance.getDataRepository().setTargetBankBranchesData(branches);
		owner.finder.mapView.setVisibility(View.VISIBLE);
		owner.finder.refreshBranchList();
		owner.finder.binding.mainLayout.setVisibility(View.GONE);
	}

}
