/*
 * Draws one interest table as rows: position 0 is a header row and each later position is a cell
 * row, and all of them read the same list of InterestColumn. getItemViewType picks the type from
 * the position, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * casts the holder back by that type and fills its two text views. The header shows the first
 * element's row1Value next to a fixed title string, and the cell rows show row1Value and
 * row2Value.
 */
package app.deposits.ui.interest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InterestTableRowBinding;
import app.databinding2.TableRowTitleBinding;
import app.account.InterestResponse;

import com.evnenix.R;

import java.util.List;

public final class InterestColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; each position reads one element, so the row count equals the list size
     * and element 0 is used for the header.
     */
    public List<InterestResponse.InterestColumn> columns;

    public InterestColumnAdapter(List<InterestResponse.InterestColumn> interestColumnList) {
		super();

		this.columns = interestColumnList;
	}

	private static final int VIEW_TYPE_TITLE = 0;
	private static final int VIEW_TYPE_CELL = 1;

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position){
        InterestResponse.InterestColumn column;

		column = columns.get(position);

		// holder.getItemViewType() returns the type onCreateViewHolder was given for this holder,
		// so the cast in each case matches the holder class.
		switch (holder.getItemViewType()){
			case VIEW_TYPE_TITLE:
				InterestTitleHolder titleHolder ;

                titleHolder = (InterestTitleHolder)holder;
				// For the header, titleText gets element 0's row1Value and valueText gets the
				// fixed table title, read through the item view's context.
				TextView titleRight = titleHolder.binding.titleText;
                titleRight.setText(column.row1Value);
                TextView titleLeft = titleHolder.binding.valueText;
                View itemView = holder.itemView;



                titleLeft.setText(itemView.getContext().getString(R.string.new_deposits_interests_interest_table_title));
                break;
			case VIEW_TYPE_CELL:
                InterestRowHolder itemHolder = (InterestRowHolder)holder;
                TextView columnRight = itemHolder.binding.titleText;
                columnRight.setText(column.row1Value);
                TextView columnLeft = itemHolder.binding.valueText;
                columnLeft.setText(column.row2Value);

                break;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		RecyclerView.ViewHolder holder = null;
		// Only types 0 and 1 create a holder; getItemViewType returns no other value.
		switch (viewType) {
			case VIEW_TYPE_TITLE:
				View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_interest_dialog_table_row_title, parent, false);
				holder = new InterestTitleHolder(titleView);

				break;
			case VIEW_TYPE_CELL:
				View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_interest_dialog_table_row_item, parent, false);
				holder = new InterestRowHolder(cellView);
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position){
        // Example: three columns give types 0, 1, 1, which is one header and two cell rows; a
        // one-element list shows only the header.
        return position == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_CELL;
    }

	@Override
	public int getItemCount(){
        return columns.size();
    }

	public static final class InterestTitleHolder extends RecyclerView.ViewHolder {

        public final TableRowTitleBinding binding;

		public InterestTitleHolder(View itemView) {
            super(itemView);

            binding = TableRowTitleBinding.bind(itemView);
        }
    }

	public static final class InterestRowHolder extends RecyclerView.ViewHolder {

        public final InterestTableRowBinding binding;

		public InterestRowHolder(View itemView) {
            super(itemView);

            binding = InterestTableRowBinding.bind(itemView);
        }
    }
}
