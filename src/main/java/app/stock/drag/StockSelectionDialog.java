/*
 * Shows a grid of stock buttons in a dialog and hands the tapped stock back to the heatmap
 * fragment that opened it. The opener sets stocks, pickerItem and owner before setupContent
 * inflates the grid. A tap closes the dialog with a back press and clears the owner's
 * selectionOpen flag. When a slot was chosen, it also loads that stock's history into the slot.
 */
package app.stock.drag;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.SimpleDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.stock.heatmap.DragAndDropGridView;

import java.util.List;

public class StockSelectionDialog extends SimpleDialogFragment
        implements AdapterView.OnItemClickListener {
    public List<StockItem> stocks;
    public StockHeatmapFragment.StockSlot pickerItem;
    public SelectionCallback owner;


    @Override
    public void setupContent() {
        StockButtonAdapter adapter = new StockButtonAdapter(getActivity(), stocks);
        DragAndDropGridView gridView = (DragAndDropGridView) getActivity().getLayoutInflater().inflate(R.layout.capital_market_stocks_dialog, centerLayout).findViewById(R.id.dragAndDropGridView);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(adapter);
    }

    // Implemented by the fragment that opens this dialog
    public interface SelectionCallback {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        getActivity().onBackPressed();

        if (owner != null) {
            StockHeatmapFragment.StockSlot holder = pickerItem;
            ((StockHeatmapFragment)owner).selectionOpen = false;
            // Without a target slot the tap only closes the dialog. The stock is read from the
            // owner's allStocks at the tapped position, not from this dialog's stocks list.
            if (holder != null) {
                ((StockHeatmapFragment)owner).loadHistory(((StockHeatmapFragment)owner).allStocks.get(position), holder);
            }
        }

    }

    @Override
    public void onClick(View v) {
        getActivity().onBackPressed();
        ((StockHeatmapFragment)owner).selectionOpen = false;
    }

    @Override
    public String getButtonText() {
        return null;
    }
}
