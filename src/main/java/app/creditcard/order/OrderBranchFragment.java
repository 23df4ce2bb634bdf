/*
 * Screen for picking a branch from the list carried in the view model's step-2 data. onCreate
 * fetches the shared view model, and onCreateView relies on it to start observing step-2 data.
 * Each update stores the list and calls updateBranchAdapter, which either creates the
 * BranchListAdapter or gives it the new list and reapplies searchQuery. Typed text filters the
 * adapter, and touches on the list hide the keyboard. A tap pops this screen off the back stack,
 * then writes the branch into the step-2 fragment's order data.
 */
package app.creditcard.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SearchListBindingBase;
import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;
import com.evnenix.ui.views.SearchEditText;

import java.util.ArrayList;

public class OrderBranchFragment
		extends PermissionFragment {
	public BranchListAdapter branchAdapter;
	public SearchListBindingBase binding;
	public OrderCreditCardViewModel viewModel;
	public BranchSelectionListener branchSelectionListener;
	/**
	 * Latest branch list from step-2 data; null until the first update arrives.
	 */
	public ArrayList<FibiGetBranchListData.Branch> branches;
	/**
	 * Trimmed search text, kept so that a new branch list can be filtered with it again; null
	 * until the first text change.
	 */
	public String searchQuery;


	public final void updateBranchAdapter() {
		// The RecyclerView holds the adapter, so reading it back reuses one adapter across
		// repeated data updates.
		branchAdapter = (BranchListAdapter)binding.recyclerView.getAdapter();
		if (branchAdapter == null) {
			branchAdapter = new BranchListAdapter(branches, new BranchAdapterCallback((DummyMarkerThree)null));
			binding.recyclerView.setAdapter(branchAdapter);
		}
		else {
			final BranchListAdapter branchAdapter = this.branchAdapter;
			final ArrayList<FibiGetBranchListData.Branch> branches = this.branches;
			branchAdapter.branches = branches;
			// The shown list is emptied and the current search text, if any, is applied again.
			branchAdapter.filteredBranches = new ArrayList<>();
			if (branches != null) {
				branchAdapter.branchFilter.setBranchList(branches);
				if (searchQuery != null && !searchQuery.isEmpty()) {
					branchAdapter.branchFilter.filter(searchQuery);
				}
			}
			// Redraws at once; with a non-empty query, the filter listener triggers another redraw
			// when it delivers results.
			branchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		binding = (SearchListBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.order_credit_card_step2_choose_branch_fragment, viewGroup, false);
		final View root = binding.getRoot();
		// viewModel was set in onCreate, which runs before onCreateView. getStep2Data creates the
		// LiveData if needed, so observing works before step-2 data is loaded.
		viewModel.getStep2Data().observe(this, new OrderCreditCardObserver((DummyMarkerThree)null));
		// Both the container and the list hide the keyboard on touch; the listener returns false,
		// so scrolling and row clicks still receive the event.
		binding.listContainer.setOnTouchListener((View.OnTouchListener)new BranchTouchListener((DummyMarkerThree)null));
		binding.recyclerView.setOnTouchListener((View.OnTouchListener)new BranchTouchListener((DummyMarkerThree)null));
        binding.searchField.setTextChangeListener((SearchEditText.OnTextChangeListener)new SearchTextWatcher((DummyMarkerThree)null));
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
		binding.recyclerView.setHasFixedSize(true);
		// Runs here as well as in the observer, so the list has an adapter before step-2 data
		// arrives; with branches still null, it starts with no rows.
		updateBranchAdapter();

		return root;
	}

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		viewModel = (OrderCreditCardViewModel) ViewUtils.getViewModel(this, OrderCreditCardViewModel.class);
	}

	public void setBranchSelectionListener(final BranchSelectionListener branchSelectionListener) {
		this.branchSelectionListener = branchSelectionListener;
	}

	public final void hideKeyboard(final View view) {
		if (view != null) {
			ViewUtils.hideKeyboard(getActivity(), view);
		}
	}

	public interface BranchSelectionListener {
	}

	private class SearchTextWatcher implements SearchEditText.OnTextChangeListener {
		public SearchTextWatcher(final DummyMarkerThree dummyMarkerThree) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count, Object fromUser) {
			OrderBranchFragment.this.searchQuery = s.toString().trim();
			// branchAdapter already exists here because onCreateView called updateBranchAdapter;
			// an empty query is also passed to the filter.
			branchAdapter.branchFilter.filter(OrderBranchFragment.this.searchQuery);
			if (!OrderBranchFragment.this.searchQuery.isEmpty()) {
				OrderBranchFragment.this.binding.searchField.showClearButton();
			} else {
				OrderBranchFragment.this.binding.searchField.hideClearButton();

			}
		}
	}

	private class OrderCreditCardObserver implements androidx.lifecycle.Observer {
		public OrderCreditCardObserver(final DummyMarkerThree dummyMarkerThree) {
		}

		@Override
		public void onChanged(final Object o) {
			final OrderCreditCardData orderCreditCardData = (OrderCreditCardData) o;
			OrderBranchFragment.this.branches = orderCreditCardData.getOtherBankBranches();
			OrderBranchFragment.this.updateBranchAdapter();
			// Focus goes back to the search field after each data update.
			binding.searchField.requestFocus();

		}
	}

	private class BranchTouchListener implements View.OnTouchListener {
		public BranchTouchListener(final DummyMarkerThree dummyMarkerThree) {
		}

		@Override
		public boolean onTouch(final View view, final MotionEvent motionEvent) {
			OrderBranchFragment.this.hideKeyboard(view);
			return false;
		}
	}

	class BranchAdapterCallback implements BranchListAdapter.BranchSelectionCallback {
		public BranchAdapterCallback(final DummyMarkerThree dummyMarkerThree) {
		}

		@Override
		public void onBranchSelected(final int index) {
			final BranchSelectionListener listener = branchSelectionListener;
			// index is a position in the full list, from BranchListAdapter, so it reads branches
			// rather than the filtered rows.
			final FibiGetBranchListData.Branch branch = branchAdapter.branches.get(index);
			final OrderCreditCardActivity activity = (OrderCreditCardActivity) getActivity();
			// This screen is popped first; the step-2 fragment is then fetched from the activity
			// and its order data updated.
			activity.getSupportFragmentManager().popBackStack();
			final OrderCreditCardStep2Fragment step2Fragment = OrderCreditCardActivity.getStep2Fragment(activity);
			step2Fragment.orderData.setCurrentBranchCity(branch.getCity());
			step2Fragment.orderData.setCurrentBranchNumber(branch.getBranchNumber());
			// The branch may belong to another bank, so its bank is stored with it.
			step2Fragment.orderData.setCurrentBankNumber(branch.getBank());
			step2Fragment.orderData.setCurrentBankName(branch.getBankName());
			// The stored address joins street and city through the same formatter the list row
			// uses for its title.
			step2Fragment.orderData.setCurrentBranchAddress(ViewUtils.formatAddress(branch.getAddress(), branch.getCity()));
			// Hides the keyboard for whichever view holds focus in the activity; hideKeyboard
			// skips a null view.
			hideKeyboard(getActivity().getCurrentFocus());
		}
	}
}
