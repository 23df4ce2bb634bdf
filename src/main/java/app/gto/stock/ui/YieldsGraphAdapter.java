/*
 * Adapter with a single row holding a bars graph view, which is filled with yields data from the
 * first security in the inherited security field.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockBarsGraphView;

public class YieldsGraphAdapter extends StockAnalysisAdapter {

    public YieldsGraphAdapter(Context context) {
        super(context);
    }

    @Override
    public int getRowCount() {
        // Always one row, so exactly one graph is shown.
        return 1;
    }

    @Override
    public int getRowType(int col) {
        return 1;
    }

    @Override
    public void bindRowState(RecyclerView.ViewHolder vh, int row, boolean selected) {
        GraphHolder holder = (GraphHolder) vh;
        // The inherited security must be non-null by the time the row is bound, or this call
        // throws.
        holder.graphView.setYieldsGraphData(security.getFirstSecurity());
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder vh, int row, int col) {

    }

    @Override
    public RecyclerView.ViewHolder createRow(ViewGroup parent, int viewType) {
        // The graph view is built in code with the adapter's context, not inflated from a layout.
        FibiGTOStockBarsGraphView view = new FibiGTOStockBarsGraphView(this.context);
        return new GraphHolder(view);
    }

    private class GraphHolder extends RecyclerView.ViewHolder {

        public FibiGTOStockBarsGraphView graphView;

        public GraphHolder(FibiGTOStockBarsGraphView itemView) {
            super(itemView);
            graphView = itemView;
        }
    }
}
