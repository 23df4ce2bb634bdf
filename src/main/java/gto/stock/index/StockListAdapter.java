/*
 * Adapts a heat-map security list to CollapsibleAdapter, rendering every item as a
 * GtoSecurityHolder card. The base class gets its counts from getChildCount and getItemCountFor
 * and its view types from getItemViewTypeFor. The listener set by the owner is handed to each card
 * holder when the holder is created.
 */
package gto.stock.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AmountRowBase;
import app.databinding2.GtoCardBinding;
import app.gto.overview.rows.GtoSecurityHolder;
import app.gto.overview.rows.GtoStockHolder;
import collapsible.CollapsibleAdapter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoHeatMapData;

import java.util.List;

public class StockListAdapter extends CollapsibleAdapter {

    public List<ZalreVikGtoHeatMapData.Security> items;

    public Context context;

    /**
     * Must be set before holders are created, because it is passed into each GtoSecurityHolder
     * constructor.
     */
    public GtoSecurityHolder.GtoSecurityActionListener listener;

    public StockListAdapter(List<ZalreVikGtoHeatMapData.Security> items, Context context){
        this.items = items;
        this.context = context;

    }

    @Override
    public int getItemViewTypeFor(int groupPosition, int childPosition) {
        // Always type 1, so onCreateViewHolder builds GtoSecurityHolder cards and this method
        // never leads to the type-0 branch.
        return 1;
    }

    @Override
    public void bindCollapsedItem(RecyclerView.ViewHolder holder, int groupPos, int itemPosition) {
        ((GtoSecurityHolder)holder).bindHeatMapSecurity(items.get(itemPosition));
    }

    @Override
    public void bindExpandedItem(RecyclerView.ViewHolder viewHolder, int groupPos, boolean expanded) {
        GtoStockHolder holder = (GtoStockHolder) viewHolder;
        // The accessibility description resources are set before bind so that bind can use them.
        holder.titleDescriptionRes = R.string.conDesc_GtoStockListTitle;
        holder.lastRateDescriptionRes = R.string.conDesc_GtoOverviewStockListLastRate;
        holder.dailyChangeDescriptionRes = R.string.conDesc_GtoStockListDailyChange;
        holder.bind(items.get(groupPos), expanded);
    }

    @Override
    public int getChildCount() {
       // One child per security; with getItemCountFor returning 0, groups add no items.
       return items.size();
    }

    @Override
    public int getItemCountFor(int groupPosition) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor context with the parent's, so inflation uses the RecyclerView's
        // context.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                AmountRowBase amountRowBase = DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_item_list, parent, false);
                holder = new GtoStockHolder(amountRowBase, context, this::toggleItem);
                break;
            case 1:
                GtoCardBinding cardBinding = DataBindingUtil.inflate(inflater, R.layout.gto_overview_stock_details_item, parent, false);
                holder = new GtoSecurityHolder(cardBinding, context,listener);
                break;
        }
        return holder;
    }
}
