/*
 * Adapts the list of securities to a collapsible RecyclerView in which each security is a parent
 * row, built from an AmountRowBase binding, with one child graph row. A parent row shows the name,
 * the last rate and the change percentage with a direction arrow, and builds a spoken description.
 * Tapping a parent row's expand areas requests that symbol's chart once through
 * ChartRequestListener and then toggles the row. Tapping its frame opens a MarketIndexFragment
 * through StockSelectListener. Both listeners are cast to the OverviewFragment bridge classes to
 * reach the fragment. Charts land in chartsBySymbol and are read when graph rows are bound.
 */
package stock.gto.overview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.AmountRowBase;
import app.intent.ViewUtils;
import app.gto.overview.rows.GtoIndexGraphHolder;
import app.ui.accessibility.AccessibilityDescriptionBuilder;
import gto.stock.index.MarketIndexFragment;

import collapsible.CollapsibleAdapter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Security List Adapter */
public class SecurityListAdapter extends CollapsibleAdapter {

  /**
   * Neither interface declares methods; the holder casts them to OverviewFragment's bridge
   * classes.
   */
  interface ChartRequestListener {
  }


  public interface StockSelectListener {
  }

  /**
   * security is reassigned on every bind, so the click handlers act on the item the row currently
   * shows.
   */
  public class SecurityViewHolder extends RecyclerView.ViewHolder {
    public AmountRowBase binding;
    public Context context;
    public ZalreVikGtoMainData.Security security;

    public SecurityViewHolder(AmountRowBase binding, Context context) {
      super(binding.getRoot());
      this.binding = binding;
      this.context = context;
    }

    /**
     * Does nothing when stockSelectListener is null.
     */
    public void openStockIndex(ZalreVikGtoMainData.Security security, View view) {

      if (stockSelectListener != null) {
        String key = security.getKey();
        OverviewFragment.StockSelectBridge b = (OverviewFragment.StockSelectBridge) stockSelectListener;

        // The display name comes from the view model's lookup by key in the fragment's list, not
        // from the security passed in.
        String name = OverviewFragment.getViewModel(b.fragment).findSecurity(((ArrayList) OverviewFragment.getSecurities(b.fragment)), key).getHebName();

        FragmentTransaction ft = ViewUtils.beginFragmentTransaction(b.fragment);
        MarketIndexFragment fragment = MarketIndexFragment.newInstance(name, key);
        ft.add(R.id.baseWorldLayout, fragment, "StockIndexFragmentTag");
        ft.addToBackStack((String) null);
        // Hiding instead of replacing keeps the overview's views; back pops this transaction,
        // removing the index fragment and showing the overview again.
        ft.hide(b.fragment);
        ft.commit();
      }
    }

    /**
     * For example, tapping a collapsed row whose key "X" has no chart yet requests the chart and
     * then expands the row; tapping it again while expanded skips the request and only toggles.
     */
    public final void onExpandClicked(View view) {
      int pos = getAdapterPosition();
      if (!selectedPositions.contains(pos)) {
        String symbol = security.getKey();
        if (!chartsBySymbol.containsKey(symbol) && chartRequestListener != null) {
          OverviewFragment.ChartRequestBridge bridge = (OverviewFragment.ChartRequestBridge) chartRequestListener;
          OverviewFragment.requestChart(bridge.fragment, symbol);
        }
      }
      toggleItem(pos);
    }
  }

  /**
   * Filled by OverviewFragment's ChartObserver; a missing key means the chart has not arrived, and
   * the value is handed to the graph view as is.
   */
  public HashMap<String, Object> chartsBySymbol = new HashMap<>();
  public ChartRequestListener chartRequestListener;
  public StockSelectListener stockSelectListener;
  public List<ZalreVikGtoMainData.Security> securities;

  public SecurityListAdapter(List<ZalreVikGtoMainData.Security> securities) {
    this.securities = securities;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than 0 or 1 returns a null holder.
    RecyclerView.ViewHolder holder = null;
    LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (viewType != 0) {
      if (viewType == 1) {
        holder = GtoIndexGraphHolder.create(parent);
      }
    } else {
      AmountRowBase binding = (AmountRowBase) DataBindingUtil.inflate(inflater, R.layout.gto_stock_my_portfolio_item_list, parent, false);
      holder = (new SecurityViewHolder(binding, parent.getContext()));
    }
    return holder;
  }

  @Override
  public int getChildCount() {
    // One parent row per security.
    return securities.size();
  }

  @Override
  public int getItemCountFor(int i) {
    return 0;
  }

  @Override
  public int getItemViewTypeFor(int parentPosition, int childPosition) {
    // Every child row is a graph row of type 1, bound by bindCollapsedItem.
    return 1;
  }

  @Override
  public void bindExpandedItem(RecyclerView.ViewHolder holder, int position, boolean expanded) {
    SecurityViewHolder viewHolder = (SecurityViewHolder) holder;

    // position indexes securities directly.
    ZalreVikGtoMainData.Security security = securities.get(position);
    viewHolder.security = security;
    viewHolder.binding.amountOne.setVisibility(View.GONE);
    viewHolder.binding.labelText.setText(security.getHebName());
    viewHolder.binding.amountTwo.setText(security.getLastDealRate());
    viewHolder.binding.amountTwo.setVisibility(View.VISIBLE);
    viewHolder.binding.layoutTwo.setVisibility(View.GONE);

    int descRes;
    // The arrow direction depends only on a leading '-' in the percentage string, for example
    // "-1.2" gives the down arrow. A null or empty string hides the arrow and clears the percent.
    if (!TextUtils.isEmpty(security.getBaseRateChangePercentage())) {
      if (security.getBaseRateChangePercentage().charAt(0) == '-') {
        viewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
        viewHolder.binding.iconTwo.setImageResource(R.drawable.gto_down_arrow);
      } else {
        viewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
        viewHolder.binding.iconTwo.setImageResource(R.drawable.gto_up_arrow);
      }
      viewHolder.binding.percentTwo.resetStyle();
      viewHolder.binding.percentTwo.setText(security.getBaseRateChangePercentage());

      // Hide the arrow if the value is 0

    double val = ViewUtils.getPercentValue(viewHolder.binding.percentTwo);
    // The arrow is made INVISIBLE, which keeps its space in the layout, when the percent text
    // reads back as 0.0.
    if (val == 0.0) viewHolder.binding.iconTwo.setVisibility(View.INVISIBLE);
    // End of Hide Arrow
    } else {
      viewHolder.binding.iconTwo.setVisibility(View.GONE);
      viewHolder.binding.percentTwo.setText("");
    }


    // Three areas toggle expansion; frameLayout instead opens the index screen.
    viewHolder.binding.removeButton.setOnClickListener((View v) -> viewHolder.onExpandClicked(v));

    viewHolder.binding.layoutThree.setOnClickListener((View v) -> viewHolder.onExpandClicked(v));

    viewHolder.binding.layoutOne.setOnClickListener((View v) -> viewHolder.onExpandClicked(v));

    viewHolder.binding.frameLayout.setOnClickListener((View v) -> viewHolder.openStockIndex(security, v));

    // Icon and hint follow the current state: an expanded row shows the up arrow and the "close"
    // description.
    viewHolder.binding.removeButton.setImageResource(expanded ? R.drawable.arrow_up_gto : R.drawable.arrow_down_gto);
    descRes = expanded ? R.string.conDesc_GtoCloseExpand : R.string.conDesc_GtoOpenExpand;

    // The combined description is set on the row root so a screen reader announces the row as one
    // item.
    AccessibilityDescriptionBuilder build = new AccessibilityDescriptionBuilder(viewHolder.context);

    build.addSubject(viewHolder.binding.labelText.getText(), R.string.conDesc_GtoOverviewStockListTitle);
    build.addSubject(viewHolder.binding.amountTwo.getText(), R.string.conDesc_GtoOverviewStockListLastRate);
    build.addPrice(viewHolder.binding.percentOne.getText(), null, R.string.conDesc_GtoOverviewStockListPercent, true, false);
    build.addString(descRes);

    viewHolder.binding.getRoot().setContentDescription(build.build());
  }

  @Override
  public void bindCollapsedItem(RecyclerView.ViewHolder holder, int parentPosition, int position) {
    GtoIndexGraphHolder graphHolder = (GtoIndexGraphHolder) holder;
    ZalreVikGtoMainData.Security security = securities.get(position);

    // The chart is null until ChartObserver stores it; the rebind that ChartObserver triggers then
    // supplies the data.
    Object chart = chartsBySymbol.get(security.getKey());
    graphHolder.graphView.setHistoryData(chart);
  }
}
