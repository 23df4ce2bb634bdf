/*
 * Draws the rows of an interest table. Each row shows a period heading, a fixed group title, a
 * label joined from two formatted remarks values, and a nested list of its cells drawn by
 * InterestColumnAdapter. This adapter sits inside InterestPeriodsAdapter's items and itself nests
 * InterestColumnAdapter, which gives three levels of lists.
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

import app.databinding2.InterestPeriodItemBinding;
import app.account.InterestResponse;
import app.navigation.AmountFormatter;
import app.dialog.DividerItemDecoration;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InterestTablesAdapter extends RecyclerView.Adapter {

	public List<InterestResponse.InterestRow> tables;

	public InterestTablesAdapter(List<InterestResponse.InterestRow> interestTablesList) {
		super();

		this.tables = interestTablesList;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		InterestTableHolder itemHolder = (InterestTableHolder) holder;

		InterestResponse.InterestRow interestTable = tables.get(position);

		Context context = itemHolder.itemView.getContext();

		// The heading uses row2Value of the row's first cell; a row with no cells throws
		// IndexOutOfBoundsException, and a null row2Value throws NullPointerException.
		itemHolder.binding.secondText.setText(
			context.getString(R.string.new_deposits_interests_interest_period_title,
				Objects.requireNonNull(interestTable.getCells().get(0).getRow2Value()))
		);

		itemHolder.binding.firstText.setText(
			context.getString(R.string.new_deposits_interests_info_group_title)
		);

		// remarksKolelet and then remarksMetuemet are each formatted with the false flag,
		// collected in that order in an anonymous ArrayList, and passed to AmountFormatter.join.
		itemHolder.binding.periodLabel.setText(
			AmountFormatter.join(new ArrayList<String>() {{
				//noinspection ConstantConditions
				add(AmountFormatter.format(interestTable.remarksKolelet, false));
		//noinspection ConstantConditions
				add(AmountFormatter.format(interestTable.remarksMetuemet, false));
			}}, true)
		);

		final RecyclerView recyclerView = itemHolder.binding.periodList;

		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setHasFixedSize(false);
		// The same cells list that supplied the heading is passed here, so its first element also
		// becomes InterestColumnAdapter's header row.
		recyclerView.setAdapter(new InterestColumnAdapter(interestTable.getCells()));

		DividerItemDecoration decoration;

		decoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
		Drawable drawable = Objects.requireNonNull(ResourcesCompat.getDrawable(context.getResources(),R.drawable.gray_interest_divider_item_decoration, null));
		decoration.setDrawable(drawable);
		// Unlike the period list, no divider is drawn after the last cell.
		decoration.showLastDivider = false;
		// The nested RecyclerView is reused with its decorations, so the divider is added only
		// when none is present yet.
		if (recyclerView.getItemDecorationCount() == 0) {
			recyclerView.addItemDecoration(decoration);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_interest_dialog_period_item, parent, false);

		return new InterestTableHolder(itemView);
	}

	@Override
	public int getItemCount() {
		return tables.size();
	}


	public static final class InterestTableHolder extends RecyclerView.ViewHolder {
		public final InterestPeriodItemBinding binding;

		public InterestTableHolder(View itemView) {
			super(itemView);

			binding = InterestPeriodItemBinding.bind(itemView);
		}
	}
}
