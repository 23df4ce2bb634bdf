/*
 * Outer list of interest tables: each item shows an optional title and a nested RecyclerView whose
 * InterestTablesAdapter draws that table's rows. Each bind creates a new layout manager and
 * adapter for the nested list. The divider decoration is added only once per nested RecyclerView,
 * because holders are reused.
 */
package app.deposits.ui.interest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InterestTableItemBinding;
import app.account.InterestResponse;
import app.dialog.DividerItemDecoration;

import com.evnenix.R;

import java.util.List;
import java.util.Objects;

public final class InterestPeriodsAdapter extends RecyclerView.Adapter {

	public List<InterestResponse.InterestTable> periods;

	public InterestPeriodsAdapter(List<InterestResponse.InterestTable> interestPeriodsList) {
		super();
		periods = interestPeriodsList;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		InterestPeriodHolder itemHolder = (InterestPeriodHolder) holder;

		Context context = itemHolder.itemView.getContext();

		InterestResponse.InterestTable periodTable = null;
		periodTable = periods.get(position);

		CharSequence title = periodTable.getTitle();
		// A null or empty title is hidden with GONE so it takes no space; otherwise it is set
		// VISIBLE again, since a reused holder may have been hidden earlier.
		if (title != null && title.length() != 0) {
			itemHolder.binding.titleText
					.setText(periodTable.getTitle());
			itemHolder.binding.titleText.setVisibility(View.VISIBLE);
		} else {
			itemHolder.binding.titleText.setVisibility(View.GONE);
		}

		final RecyclerView recyclerView = itemHolder.binding.tableRecycler;


		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The nested list's height depends on how many rows each table has, so its size is not
		// treated as fixed.
		recyclerView.setHasFixedSize(false);
		// A new adapter on every bind replaces the rows left over from whichever table this holder
		// showed before.
		recyclerView.setAdapter(new InterestTablesAdapter(periodTable.rows));

		DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
		Drawable drawable = Objects.requireNonNull(ResourcesCompat.getDrawable(context.getResources(),R.drawable.transparent_divider_item_decoration_11dp_height, null));
		decoration.setDrawable(drawable);
		decoration.showLastDivider = true;

		// A reused holder keeps its nested RecyclerView and that view's decorations, so this check
		// stops dividers from stacking; when a divider is already present, the one built above is
		// dropped.
		if (recyclerView.getItemDecorationCount() == 0) {
			recyclerView.addItemDecoration(decoration);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_interest_dialog_table_item, parent, false);
		return new InterestPeriodHolder(view);
	}


	@Override
	public int getItemCount() {
		return periods.size();
	}


	public static final class InterestPeriodHolder extends RecyclerView.ViewHolder {
		public final InterestTableItemBinding binding;

		public InterestPeriodHolder(View itemView) {
			super(itemView);

			binding = InterestTableItemBinding.bind(itemView);
		}
	}

}
