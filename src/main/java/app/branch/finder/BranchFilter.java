/*
 * Computes the branch list an adapter shows, in one of two modes picked by the adapter's
 * text-search flag. performFiltering builds a new list, which Android's Filter runs off the main
 * thread, and publishResults stores it in the adapter, refreshes the views and calls the optional
 * data listener.
 */
package app.branch.finder;

import static app.branch.finder.BranchAdapter.getAccessibilityFilters;
import static app.branch.finder.BranchAdapter.getAllBranches;
import static app.branch.finder.BranchAdapter.getCityFilter;
import static app.branch.finder.BranchAdapter.getServiceFilters;
import static app.branch.finder.BranchAdapter.isTextSearchEnabled;
import static app.branch.finder.BranchAdapter.setFilteredBranches;

import android.widget.Filter;

import com.evnenix.data.BranchesData;

import java.util.ArrayList;
import java.util.List;

public class BranchFilter extends Filter {

	public final BranchAdapter adapter;

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		List<BranchesData.Branch> filteredBranches = new ArrayList<BranchesData.Branch>();
		if (isTextSearchEnabled(adapter)) {
			// A null or empty query gives an empty list, not all branches.
			if (constraint != null && !constraint.toString().isEmpty()) {
				for (BranchesData.Branch branch : getAllBranches(adapter)) {
					// A branch matches when the query appears, ignoring case, in its name, city,
					// address or number; query "main" matches address "12 Main St".
					if ((branch.getName() != null && branch.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
							|| (branch.getCity() != null && branch.getCity().toLowerCase().contains(constraint.toString().toLowerCase()))
							|| (branch.getAddress() != null && branch.getAddress().toLowerCase().contains(constraint.toString().toLowerCase()))
							|| (branch.getNumber() != null && branch.getNumber().toLowerCase().contains(constraint.toString().toLowerCase()))) {
						filteredBranches.add(branch);
					}
				}
			}
		} else {
			if (getCityFilter(adapter) != null) {
				for (BranchesData.Branch branch : getAllBranches(adapter)) {
					// City is a substring test, so a short filter keeps every city containing it;
					// a kept branch must then hold every selected service id and every selected
					// accessibility id.
					if (branch.getCity() != null && getCityFilter(adapter) != null && branch.getCity().toLowerCase().contains(getCityFilter(adapter).toString().toLowerCase())) {
						boolean hasService = true;
						for (final String serviceFilter : getServiceFilters(adapter)) {
							if (!branch.getServiceIds().contains(serviceFilter)) {
								hasService = false;
							}
						}
						if (hasService) {
							boolean hasAccess = true;
							for (final String accessibilityFilter : getAccessibilityFilters(adapter)) {
								if (!branch.getAccessibilityIds().contains(accessibilityFilter)) {
									hasAccess = false;
								}
							}
							if (hasAccess) {
								filteredBranches.add(branch);
							}
						}
					}
				}
			} else {
				// With no city filter the full list object is returned as is, and service and
				// accessibility selections are not applied.
				filteredBranches = getAllBranches(adapter);
			}
		}
		results.values = filteredBranches;
		return results;
	}

	public BranchFilter(final BranchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		setFilteredBranches(adapter, (ArrayList<BranchesData.Branch>) results.values);
		adapter.notifyDataSetChanged();
		if (adapter.dataListener != null) {
			adapter.dataListener.onDataChanged();
		}
	}
}
