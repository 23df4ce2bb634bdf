/*
 * Shows a list of ranked deposit items and passes item clicks and details clicks on to a listener
 * given at creation. newInstance puts the list into the arguments bundle and sets the listener
 * field directly. onCreate reads the list back from the arguments. onCreateView then sets the
 * title with the item count, sorts the list and hands it to SearchResultsAdapter through a
 * forwarding listener. A fragment built any other way than newInstance has a null listener, and
 * clicks are then ignored.
 */
package app.deposits.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractRecyclerBinding;
import app.account.SuggestionResponse;
import app.ui.base.PermissionFragment;
import app.dialog.DividerItemDecoration;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DepositListDialogFragment extends PermissionFragment {

	public AbstractRecyclerBinding binding;
	public DepositListListener listener;
	public List<SuggestionResponse.SuggestionMessage.RankedItem> deposits;

	public interface DepositListListener extends SearchResultsAdapter.SearchResultListener {
	}

	/**
	 * The list goes into the Bundle as parcelables so onCreate can read it back; the listener is
	 * not stored in the Bundle and lives only on this instance.
	 */
	public static DepositListDialogFragment newInstance(DepositListListener listener, ArrayList<SuggestionResponse.SuggestionMessage.RankedItem> deposits) {
		DepositListDialogFragment fragment = new DepositListDialogFragment();
		fragment.listener = listener;

		Bundle args = new Bundle();
		args.putParcelableArrayList("EXTRA_DEPOSITS_LIST", deposits);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() is set only by newInstance, so this line needs the fragment to be created
		// that way; the list itself may be null if null was passed.
		deposits = getArguments().getParcelableArrayList("EXTRA_DEPOSITS_LIST");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_all_deposits_search_results_list, container, false);
		// The count is taken before sorting, which does not change it; with a null list, null is
		// passed as the format argument.
		binding.listTitle.setText(getString(R.string.new_deposits_to_deposit_list_title, deposits != null ? deposits.size() : null));

		// Kotlin's sorted returns a new list in natural order, so RankedItem must be Comparable;
		// the field is replaced so the adapter gets the sorted list.
		deposits = deposits != null ? kotlin.collections.CollectionsKt.sorted(deposits) : null;

		final RecyclerView recyclerView = binding.list;

		recyclerView.setLayoutManager(
			new LinearLayoutManager(getContext())
		);
		recyclerView.setHasFixedSize(true);

		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		//noinspection ConstantConditions
		Drawable resIdBackgroundDrawable = Objects.requireNonNull(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.gray_divider_item_decoration, null));
		decoration.setDrawable(resIdBackgroundDrawable);
		decoration.showLastDivider = true;
		recyclerView.addItemDecoration(decoration);

		// A forwarding listener is passed instead of the field itself, so each click reads the
		// current listener and is skipped while it is null.
		recyclerView.setAdapter(new SearchResultsAdapter(deposits, new ForwardingSelectionListener()));

		return binding.getRoot();
	}


	public final class ForwardingSelectionListener implements SearchResultsAdapter.SearchResultListener {

		@Override
		public void onItemClicked(SuggestionResponse.SuggestionMessage.RankedItem pik) {
			if (listener != null) {
				listener.onItemClicked(pik);
			}
		}

		@Override
		public void onItemDetailsClicked(SuggestionResponse.SuggestionMessage.RankedItem pik) {
			if (listener != null) {
				listener.onItemDetailsClicked(pik);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
