/*
 * Supplies a numeric ruler that scrolls as if unbounded: each row shows its own position as text.
 * Only the row equal to selectedPosition shows its marker view. Row 0 uses a start layout,
 * position Integer.MAX_VALUE an end layout, and every other row a general layout.
 */
package app.strategy.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class RulerAdapter extends RecyclerView.Adapter {
    public final int selectedPosition;

    public RulerAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        if (position == Integer.MAX_VALUE)
            return 2;
        return  1 ;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows make the ruler effectively endless; RecyclerView creates views
        // only for visible rows, so the count costs nothing up front.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int id;
        switch (viewType) {
            case 0:
                id = R.layout.item_start_ruler;
                break;
            case 1:
                id = R.layout.item_general_ruler;
                break;
            case 2:
                id = R.layout.item_end_ruler;
                break;
            default:
                // Only the values returned by getItemViewType should reach here; any other type
                // throws.
                throw new IllegalArgumentException("View type not found");
        }

        View listItem = layoutInflater.inflate(id, parent, false);
        // All three layouts share ValueViewHolder, whose valueText and currentValueView
        // onBindViewHolder fills.
        return new ValueViewHolder(listItem);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ValueViewHolder valueViewHolder = (ValueViewHolder) holder;
        String text = String.valueOf(position);
        // INVISIBLE rather than GONE keeps the marker's space, so row sizes do not change with
        // selection. With selectedPosition 5, only the row labelled "5" shows the marker.
        boolean selected = selectedPosition == position;
        valueViewHolder.valueText.setText(text);
        valueViewHolder.currentValueView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }


}
