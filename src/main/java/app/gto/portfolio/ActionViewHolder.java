/*
 * Holds a data-bound list row and turns taps into actions. DetailsClickListener reports the
 * holder's adapter position to the IndexSelectionListener given at construction.
 * StockLinkClickListener uses the stored context to open FibiGTOStockActivity for one stock key.
 */
package app.gto.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountRowBase;

import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity;

/**
 * Recycler view holder for a GTO list row
 */
public class ActionViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public AmountRowBase binding;
    public int rowPosition;
    public int rowCount;
    public int rowType;
    public int rowColor;
    public int rowOffset;
    /**
     * Receives the row position from DetailsClickListener; it is set once in the constructor and
     * not null-checked before use.
     */
    public IndexSelectionListener listener;

    public ActionViewHolder(AmountRowBase binding, Context context, IndexSelectionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }



    class DetailsClickListener implements View.OnClickListener {

        public DetailsClickListener(ListItemPlaceholder item) {

        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than captured at bind time, so it reflects
            // the holder's current place in the adapter.
            listener.onIndexSelected(getAdapterPosition());
        }
    }


    class StockLinkClickListener implements View.OnClickListener {
        public String stockKey;

        public StockLinkClickListener(String stockKey) {
            this.stockKey = stockKey;
        }


        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, FibiGTOStockActivity.class);
            // FibiGTOStockActivity receives the key under the extra name "selectedStockKey".
            intent.putExtra("selectedStockKey", stockKey);
            context.startActivity(intent);
        }
    }


    public interface IndexSelectionListener {
        void onIndexSelected(int position);
    }
}
