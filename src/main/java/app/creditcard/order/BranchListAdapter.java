/*
 * Shows a searchable list of branches in a RecyclerView and reports which one the user taps. The
 * constructor hands the full list to a FibiBranchListFilter and registers a listener on it. Each
 * filter run replaces filteredBranches and redraws the list, so binding, item count and clicks all
 * read filteredBranches. The selection callback, by contrast, receives a position in the full
 * branches list. filteredBranches starts empty, so no rows show until a filter run delivers
 * results.
 */
package app.creditcard.order;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding2.CreditCardStep2BranchBinding;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.branch_list.FibiBranchListFilter;
import com.evnenix.data.branch_list.FibiGetBranchListData;

import java.util.ArrayList;
import java.util.List;

public class BranchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
	/**
	 * Full list that the selection index refers to; it can be swapped from outside, as
	 * OrderBranchFragment does.
	 */
	public List<FibiGetBranchListData.Branch> branches;
	/**
	 * Rows currently on screen; the filter listener replaces this list as a whole rather than
	 * changing it in place.
	 */
	public List<FibiGetBranchListData.Branch> filteredBranches;
	public final FibiBranchListFilter branchFilter;
	public BranchSelectionCallback callback;


	public BranchListAdapter(final List<FibiGetBranchListData.Branch> branches, final BranchSelectionCallback callback) {
		filteredBranches = new ArrayList<>();
		branchFilter = new FibiBranchListFilter();
		this.branches = branches;
		this.callback = callback;
		if (branches != null) {
			// A null list is never passed to the filter.
			branchFilter.setBranchList(branches);
		}
		branchFilter.setListener(new FibiBranchListFilter.Listener() {
			@Override
			public void onFilterResults(final CharSequence charSequence, final List<FibiGetBranchListData.Branch> filteredBranches) {
				// The result list is taken as delivered and the whole list redrawn, so later binds
				// and clicks use positions in this list.
				BranchListAdapter.this.filteredBranches = filteredBranches;
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
		return new BranchViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.order_credit_card_step2_branch_pattern, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder x, final int n) {
		final BranchViewHolder branchViewHolder = (BranchViewHolder)x;
		// Position n indexes the filtered rows, not the full list.
		final FibiGetBranchListData.Branch branch = this.filteredBranches.get(n);
		BranchViewHolder.getBinding(branchViewHolder).valueText.setText(branch.getBankName());
		// The subtitle fills the string resource with the branch name, then the branch number, as
		// format arguments.
		BranchViewHolder.getBinding(branchViewHolder).subtitleText.setText(branchViewHolder.itemView.getResources().getString(R.string.order_credit_card_choose_branch_pattern_header, new Object[] { branch.getBranchName(), branch.getBranchNumber() }));
		BranchViewHolder.getBinding(branchViewHolder).titleText.setText(ViewUtils.formatAddress(branch.getAddress(), branch.getCity()));
		// contentLayout is VISIBLE only when getBranchApproved is non-empty, and GONE
		// otherwise.
		BranchViewHolder.getBinding(branchViewHolder).contentLayout.setVisibility((!TextUtils.isEmpty(branch.getBranchApproved())) ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getItemCount() {
		return this.filteredBranches.size();
	}

	@Override
	public Filter getFilter() {
		return this.branchFilter;
	}

	public interface BranchSelectionCallback {
		/** Receives the position of the clicked branch in the full, unfiltered list. */
		void onBranchSelected(final int index);
	}

	public class BranchViewHolder extends RecyclerView.ViewHolder {
		public CreditCardStep2BranchBinding binding;

		public BranchViewHolder(final View view) {
			super(view);
			this.binding = CreditCardStep2BranchBinding.bind(view);
			// One listener per holder; it reads the holder's current position at click time, so a
			// recycled holder reports its new row.
			this.binding.getRoot().setOnClickListener(new BranchClickListener((DummyMarkerTwo)null));
		}

		public static CreditCardStep2BranchBinding getBinding(final BranchViewHolder branchViewHolder) {
			return branchViewHolder.binding;
		}

		private class BranchClickListener implements View.OnClickListener {
			public BranchClickListener(final DummyMarkerTwo dummyMarkerTwo) {
			}

			@Override
			public void onClick(final View view) {
				// Maps the tapped row back to the full list through indexOf, which matches with
				// equals, returns the first hit, or -1 when absent. Example: full list [A, B, C],
				// filtered rows [C]; tapping row 0 gives indexOf(C) = 2.
				final int indexOf = BranchListAdapter.this.branches.indexOf(filteredBranches.get(BranchViewHolder.this.getAdapterPosition()));
				BranchListAdapter.this.callback.onBranchSelected(indexOf);
			}
		}
	}
}
