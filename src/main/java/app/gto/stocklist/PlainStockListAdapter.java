/*
 * Stock list without the special row or footer: position 0 is the column header and each later
 * position is one security. With hasHeader false the base class never picks view type 2, so the
 * special-row hooks return null and bind nothing.
 */
package app.gto.stocklist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;

import java.util.List;

public class PlainStockListAdapter extends StockListAdapter {

    public PlainStockListAdapter(List<ZalreVikGtoPageData.Security> securities, Context context) {
        super(securities, context);
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createSpecialViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void bindSpecialItem(RecyclerView.ViewHolder holder, int position) {

    }
}
