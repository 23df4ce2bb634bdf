/*
 * Backs a list of bank branches, keeping the full list and a filtered list that alone drives the
 * row count and the rows drawn. Filtering runs through BranchFilter, which reads this adapter's
 * state through the static accessors and writes its result back with setFilteredBranches. The mode
 * is fixed at construction: with text search on, the list starts empty until a query is filtered;
 * with it off, every branch shows until city, service and accessibility criteria are applied.
 */
package app.branch.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.BranchesData;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends BaseBranchAdapter {

	public List<BranchesData.Branch> allBranches = new ArrayList<BranchesData.Branch>();
	public List<BranchesData.Branch> filteredBranches = new ArrayList<BranchesData.Branch>();
	public Context context;
	public boolean textSearchEnabled;
	/**
	 * Read by BranchFilter only in non-text mode; while the city filter is null the filter returns
	 * every branch.
	 */
	public String cityFilter;
	public List<String> accessibilityFilters;
	public List<String> serviceFilters;

	public BranchAdapter(Context context, List<BranchesData.Branch> branches, boolean textSearchEnabled) {
		this.context = context;
		this.allBranches = branches;
		this.textSearchEnabled = textSearchEnabled;
		// With text search enabled the filtered list stays empty, so no rows appear before a query
		// runs; otherwise the filtered list is the same object as allBranches.
		if (!textSearchEnabled) {
			this.filteredBranches = branches;
		}
	}

	// Accessors used by BranchFilter
	public static List<BranchesData.Branch> setFilteredBranches(BranchAdapter adapter, List<BranchesData.Branch> filteredBranches) {
		adapter.filteredBranches = filteredBranches;
		return filteredBranches;
	}

	public static boolean isTextSearchEnabled(BranchAdapter adapter) {
		return adapter.textSearchEnabled;
	}

	public static List<BranchesData.Branch> getAllBranches(BranchAdapter adapter) {
		return adapter.allBranches;
	}

	public static String getCityFilter(BranchAdapter adapter) {
		return adapter.cityFilter;
	}

	public static List<String> getAccessibilityFilters(BranchAdapter adapter) {
		return adapter.accessibilityFilters;
	}

	public static List<String> getServiceFilters(BranchAdapter adapter) {
		return adapter.serviceFilters;
	}

	@Override
	public int getCount() {
		return filteredBranches.size();
	}

	@Override
	public Filter getFilter() {
		return new BranchFilter(this);
	}

	@Override
	public BranchesData.Branch getItem(int position) {
		// Positions past the end yield null, and getView then fills the row with empty strings.
		if (position > getCount() - 1) {
			return null;
		} else {
			return filteredBranches.get(position);
		}
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BranchesData.Branch branch = getItem(position);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.find_brannch_item, null);
		}

		if (convertView != null) {

			// The holder is built once per inflated row and cached in its tag, so recycled rows
			// skip the findViewById lookups.
			if (convertView.getTag() == null) {
				BranchViewHolder holder = new BranchViewHolder();
				holder.cityView = (TextView) convertView.findViewById(R.id.cityName);
				holder.nameView = (TextView) convertView.findViewById(R.id.branchName);
				holder.addressView = (TextView) convertView.findViewById(R.id.branchAddress);
				holder.numberView = (TextView) convertView.findViewById(R.id.branchNumber);
				holder.bankView = (TextView) convertView.findViewById(R.id.branchBankName);

				convertView.setTag(holder);
			}

			BranchViewHolder holder = (BranchViewHolder) convertView.getTag();

			holder.cityView.setText((branch == null) ? "" : branch.getCity());
			if (branch != null) {
				// The bank label is a string resource found by name from the bank id, e.g. bank id
				// 12 looks up branch_details_bank_12.
				final int resId = context.getResources().getIdentifier("branch_details_bank_" + branch.getBankId(), "string", context.getPackageName());
				holder.bankView.setText(resId);
			}else {
				holder.bankView.setText("");
			}
			holder.nameView.setText((branch == null) ? "" : branch.getName());
			holder.addressView.setText((branch == null) ? "" : branch.getAddress());
			holder.numberView.setText((branch == null) ? "" : branch.getNumber());
		}
		return convertView;
	}

	/**
	 * Caches the five text views of one row layout.
	 */
	static class BranchViewHolder {
		public TextView cityView;
		public TextView nameView;
		public TextView addressView;
		public TextView numberView;
		public TextView bankView;
	}
}
