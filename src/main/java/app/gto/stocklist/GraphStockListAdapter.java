/*
 * Stock list that always shows a leading special row holding an index graph, plus the column
 * header and a footer button. The graph holder reports period choices through an inner listener,
 * which stores the period, drops the cached graph data, asks for a rebind and forwards the period
 * to an optional outside listener. Binding pushes graphData, graphPeriod and graphIndex into the
 * graph view.
 */
package app.gto.stocklist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.gto.overview.rows.GtoIndexGraphHolder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

import java.util.List;

public class GraphStockListAdapter extends StockListAdapter {

    /**
     * Untyped history handed as-is to the graph view; set to null whenever a new period is picked,
     * until new data is assigned.
     */
    public Object graphData;
    public int graphPeriod = 5;
    public int graphIndex = -1;

    public GraphStockListAdapter(List<ZalreVikGtoPageData.Security> securities, Context context) {
        super(securities, context);
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createSpecialViewHolder(ViewGroup parent, int viewType) {
        return GtoIndexGraphHolder.createWithListeners(parent, new GraphSelectionListener(), listener);
    }

    @Override
    public void bindSpecialItem(RecyclerView.ViewHolder holder, int position) {
        GtoIndexGraphHolder graphHolder = (GtoIndexGraphHolder) holder;
        // Period 0 uses the month-year date format; every other period, including the default 5,
        // uses the day date format.
        int dateFormatResId = graphPeriod == 0 ? R.string.gto_chart_month_year_format : R.string.gto_chart_date_format;
        graphHolder.graphView.setHistoryDateFormattingStringRes(dateFormatResId);
        graphHolder.graphView.applyHistoryData(graphData, graphPeriod, graphIndex);
    }

    private class GraphSelectionListener implements FibiGTOIndexGraphView.PeriodSelectionListener {

        @Override
        public void onPeriodSelected(int period) {
            graphPeriod = period;
            graphData = null;
            notifyItemChanged(2);
            if (graphListener != null) {
                graphListener.onPeriodSelected(period);
            }
        }
    }

    public FibiGTOIndexGraphView.PeriodSelectionListener graphListener;
}
