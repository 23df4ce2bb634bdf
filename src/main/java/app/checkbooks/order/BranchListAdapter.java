/*
 * Feeds a list of bank branches to an adapter view, drawing each row from a filtered copy of the
 * list rather than from ArrayAdapter's own storage. The constructor hands the full list to a
 * FibiBranchListFilter and registers a listener that swaps each published result into branches and
 * refreshes the view. getCount and getView read branches, and getFilter returns that same filter.
 */
package app.checkbooks.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import app.databinding2.CreditCardStep2BranchBinding;

import com.evnenix.data.BranchesData;
import com.evnenix.data.branch_list.FibiBranchListFilter;
import com.evnenix.data.branch_list.FibiGetBranchListData;

import java.util.ArrayList;
import java.util.List;

public class BranchListAdapter extends ArrayAdapter<BranchesData.Branch>
{
	/**
	 * Rows on screen; starts empty, so the list shows nothing until the filter first reports
	 * results.
	 */
	public List<FibiGetBranchListData.Branch> branches = new ArrayList<FibiGetBranchListData.Branch>();
	public final Context context;
	public final FibiBranchListFilter branchFilter = new FibiBranchListFilter();
	public final ArrayList<FibiGetBranchListData.Branch> branchList;

	public BranchListAdapter(Context context, int resource, ArrayList<FibiGetBranchListData.Branch> branchList)
	{
		super(context, resource);
		this.context = context;
		this.branchList = branchList;
		branchFilter.setBranchList(branchList);
		branchFilter.setListener(new FibiBranchListFilter.Listener()
		{
			@Override
			public void onFilterResults(CharSequence constraint, List<FibiGetBranchListData.Branch> filterResult)
			{
				branches = filterResult;
				notifyDataSetChanged();
			}
		});
	}

	public class BranchRowHolder
	{
		public CreditCardStep2BranchBinding binding;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View rowView = view;
		BranchRowHolder rowHolder;
		// Recycled rows keep their holder in the view tag, set when the row was inflated, so the
		// bindings are reused.
		if (rowView != null)
		{
			rowHolder = (BranchRowHolder) rowView.getTag();
		}
		else
		{
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowHolder = new BranchRowHolder();
			rowHolder.binding = CreditCardStep2BranchBinding.inflate(layoutInflater);
			rowView = rowHolder.binding.getRoot();
			rowView.setTag(rowHolder);
		}
		FibiGetBranchListData.Branch branch = branches.get(position);
		rowHolder.binding.subtitleText.setText(branch.getBranchName());
		rowHolder.binding.titleText.setText(branch.getAddress());
		rowHolder.binding.valueText.setText(branch.getBankName());
		// The approval area shows only when the approval value is neither null nor empty.
		rowHolder.binding.contentLayout.setVisibility(TextUtils.isEmpty(branch.getBranchApproved()) ? View.GONE : View.VISIBLE);
		int size = branchList.size();
		// Uses the size of the full list given to the constructor: with 10 branches, the row at
		// position 9 hides its divider and every other row shows it.
		if (position == size - 1)
		{
			rowHolder.binding.dividerView.setVisibility(View.INVISIBLE);
		}
		else
		{
			rowHolder.binding.dividerView.setVisibility(View.VISIBLE);
		}
		return rowView;
	}

	@Override
	public int getCount()
	{
		return branches.size();
	}

	@Override
	public Filter getFilter()
	{
		return branchFilter;
	}
}
