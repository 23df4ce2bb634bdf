/*
 * Lists stakeholder information for a security below the shared header that StockAnalysisAdapter
 * places at adapter position 0. Rows follow a fixed plan: a pie chart of holding percentages, one
 * row of three value charts for the same percentages, a text list of interested parties, a spacer,
 * then one row per parties entry. Tapping an entry row passes its position to toggleItem, and
 * child items, typed 6 by getItemViewTypeFor, are bound through bindRow as PartiesViewHolder with
 * the deal details of one entry. The pie segments come from setSecurity, so security must be set
 * before the chart rows bind, and parties must be non-null because the row count reads it. Each
 * view type createRow handles matches one returned by getRowType or getItemViewTypeFor.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.chart.PieChartViewHolder;
import app.databinding2.GtoStockStakeHoldersBinding;
import app.databinding2.GtoStockStakeHoldersListBinding;
import app.databinding2.StatisticChartRowBinding;
import app.databinding2.StockHoldersStatementsItemBinding;
import app.databinding2.StockStakeHoldersHeaderBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInterestedData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockPartiesData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.List;

public class StakeholderAnalysisAdapter extends StockAnalysisAdapter {
  /**
   * Shown as text in the row at index 2, where it is dereferenced, so it must be non-null.
   */
  public ZalreVikGtoStockInterestedData interested;
  /**
   * Backs the entry rows and their child items; getRowCount reads it without a null check, so it
   * must be non-null.
   */
  public ZalreVikGtoStockPartiesData parties;
  /**
   * Filled only by setSecurity; the pie row reads its first element, so setSecurity has to run
   * before that row binds.
   */
  public PieSegmentCollection pieSegments = new PieSegmentCollection();

  public StakeholderAnalysisAdapter(Context context, ZalreVikGtoStockInterestedData interested, ZalreVikGtoStockPartiesData parties) {
    // The base constructor stores context; StockAnalysisAdapter.onCreateViewHolder later replaces
    // it with the parent view's context.
    super(context);
    this.interested = interested;
    this.parties = parties;
  }

  @Override
  public void bindRowState(RecyclerView.ViewHolder holder, int position, boolean flag) {
    // position is the row index with the header already removed, so row 0 is adapter position 1.
    switch (getRowType(position)) {
      case 1:
        PieChartViewHolder chartHolder = (PieChartViewHolder) holder;
        // pieSegments.get(0) is the institutional segment, since setSecurity adds it first; get
        // throws on an empty list.
        chartHolder.updateSegments(true, pieSegments, pieSegments.get(0));
        break;
      case 2:
        // Reads the inherited security, which must be set and have a first security.
        ValueChartViewHolder.bindValues((ValueChartViewHolder) holder, security);
        break;
      case 3:
        InterestedViewHolder.bindInterested((InterestedViewHolder) holder, interested);
        break;
      case 4:
        // The spacer row has no data to bind.
        break;
      case 5:
        // Entry rows start at row 4, so (position - 1) - 3 equals position - 4: row 4 binds entry
        // 0 and row 6 binds entry 2.
        int partyPosition = (position - 1) - 3;
        if (parties != null) {
          List<ZalreVikGtoStockPartiesData.PartiesEntry> partiesEntries = parties.getPartiesEntries();
          // flag is the isSelected value from bindExpandedItem and picks the minus or plus icon.
          PartyEntryViewHolder.bindPartyEntry((PartyEntryViewHolder) holder, partiesEntries.get(partyPosition), flag);
        }
        break;
    }
  }

  @Override
  public void bindRow(RecyclerView.ViewHolder holder, int position, int childPosition) {
    // The same minus four applies: a childPosition of 4 here binds entry 0, after the base class
    // has already subtracted one from its own child position.
    int partyPosition = (childPosition - 1) - 3;
    List<ZalreVikGtoStockPartiesData.PartiesEntry> partiesEntries = parties.getPartiesEntries();
    PartiesViewHolder.bindParty((PartiesViewHolder) holder, partiesEntries.get(partyPosition));
  }

  @Override
  public RecyclerView.ViewHolder createRow(ViewGroup parent, int viewType) {
    // context was just set by the base onCreateViewHolder to the parent's context.
    LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    RecyclerView.ViewHolder holder = null;
    // Types 1 to 5 match getRowType and 6 matches getItemViewTypeFor; any other type returns null.
    switch (viewType) {
      case 1:
        holder = PieChartViewHolder.create(parent);
        break;
      case 2:
        StatisticChartRowBinding statisticBinding =
                StatisticChartRowBinding.inflate(inflater, parent, false);
        holder = new ValueChartViewHolder(statisticBinding);
        break;
      case 3:
        GtoStockStakeHoldersListBinding stakeHoldersBinding =
                GtoStockStakeHoldersListBinding.inflate(inflater, parent, false);
        holder = new InterestedViewHolder(stakeHoldersBinding);
        break;
      case 4:
        StockStakeHoldersHeaderBinding holderHeaderBinding =
                StockStakeHoldersHeaderBinding.inflate(inflater, parent, false);
        holder = new SpacerViewHolder(holderHeaderBinding);
        break;
      case 5:
        StockHoldersStatementsItemBinding holdersStatementsBinding =
                StockHoldersStatementsItemBinding.inflate(inflater, parent, false);
        holder = new PartyEntryViewHolder(holdersStatementsBinding);
        break;
      case 6:
        GtoStockStakeHoldersBinding partiesBinding = GtoStockStakeHoldersBinding.inflate(inflater, parent, false);
        holder = new PartiesViewHolder(partiesBinding);
        break;
    }

    return holder;
  }

  @Override
  public int getItemViewTypeFor(int parentPosition, int childPosition) {
    // Every child item gets type 6, the PartiesViewHolder built in createRow.
    return 6;
  }

  @Override
  public int getRowCount() {
    // With an entry list there are four fixed rows plus one per entry, for example 3 entries give
    // 5 + 3 - 1 = 7 rows. With a null list there are 3 rows, so only the pie, value chart and
    // interested rows show and the spacer is dropped.
    return parties.getPartiesEntries() != null ? 5 + parties.getPartiesEntries().size() - 1 : 3;
  }

  @Override
  public int getRowType(int position) {
    // Fixed mapping from row index to view type; every index from 4 up is an entry row, and
    // getRowCount keeps those indexes within the entry list.
    switch (position) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      default:
        return 5;
    }
  }

  @Override
  public void setSecurity(ZalreVikGtoStockSecurityData security) {
    this.security = security;
    notifyDataSetChanged();

    // Clearing first keeps repeated calls from piling up segments; they are added in
    // institutional, public, non-institutional order, with the same titles and colours the value
    // chart row uses.
    pieSegments.clear();
    addSegment(context.getResources().getString(R.string.gto_stock_stake_holders_value_title3),
            security.getFirstSecurity().getInstitutionalHoldingsPercent(),
            context.getResources().getColor(R.color.gto_blue_line));

    addSegment(context.getResources().getString(R.string.gto_stock_stake_holders_value_title2),
            security.getFirstSecurity().getPublicHoldingsPercent(),
            context.getResources().getColor(R.color.gto_pale_blue_line));

    addSegment(context.getResources().getString(R.string.gto_stock_stake_holders_value_title1),
            security.getFirstSecurity().getNonInstitutionalHoldingsPercent(),
            context.getResources().getColor(R.color.lavender_indigo));
  }

  public final void addSegment(String title, String value, int color) {
    // The percentage string is turned into a number by AmountFormatter.parseAmount before the
    // builder makes the segment.
    IPieSegment pieSegment = IxveVioBuilder.instance().newPieSegment()
            .withValue(AmountFormatter.parseAmount(value))
            .withTitle(title)
            .build();

    // Each segment gets a solid fill in the given colour and is appended, so call order fixes
    // segment order.
    pieSegment.setFillStyle(new SolidBrushStyle(color));
    pieSegments.add(pieSegment);
  }

  private class PartyEntryViewHolder extends RecyclerView.ViewHolder {
    public StockHoldersStatementsItemBinding binding;

    public PartyEntryViewHolder(StockHoldersStatementsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The click listener reads getAdapterPosition at click time, so it follows the holder when
      // rows move.
      binding.getRoot().setOnClickListener(new PartyEntryClickListener());
    }

    public static void bindPartyEntry(PartyEntryViewHolder holder, ZalreVikGtoStockPartiesData.PartiesEntry entry, boolean isSelected) {
      // The reporting date is reformatted from the GTO_ISO_TIME pattern into the DDMMYY_WithDots
      // pattern.
      holder.binding.titleText.setText(ViewUtils.formatDate(entry.getReportingDate(), DatePattern.GTO_ISO_TIME, DatePattern.DDMMYY_WithDots));
      holder.binding.subtitleText.setText(ViewUtils.newStringBuilder("").append(entry.getIntrestedPartyName()).toString());
      // The holding percent fills the gto_stock_value_with_percent format string.
      holder.binding.amountText.setText(holder.outer().context.getResources().getString(R.string.gto_stock_value_with_percent, entry.getHoldingPrecent()));

      // Minus marks a selected entry, plus an unselected one.
      int iconRes = isSelected ? R.drawable.gto_minus : R.drawable.gto_plus;
      ViewUtils.setImageResource(holder.outer().context, iconRes, holder.binding.iconImage);
    }

    private class PartyEntryClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
        // toggleItem receives the adapter position, which counts the header, not the row index.
        outerForListener().toggleItem(getAdapterPosition());
      }
    }

    final StakeholderAnalysisAdapter outerForListener() {
      return StakeholderAnalysisAdapter.this;
    }

    /**
     * The static bind methods cannot use the enclosing instance directly, so they reach the
     * adapter's context through outer().
     */
    private StakeholderAnalysisAdapter outer() {
      return StakeholderAnalysisAdapter.this;
    }
  }

  private class InterestedViewHolder extends RecyclerView.ViewHolder {
    public GtoStockStakeHoldersListBinding binding;

    public InterestedViewHolder(GtoStockStakeHoldersListBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public static void bindInterested(InterestedViewHolder holder, ZalreVikGtoStockInterestedData interested) {
      holder.renderInterested(interested);
    }

    public final void renderInterested(ZalreVikGtoStockInterestedData interestedData) {
      // interestedData must be non-null; a null entry list leaves the text empty.
      List<ZalreVikGtoStockInterestedData.InterestedPartiesEntry> entries = interestedData.getInterestedPartiesEntries();
      StringBuilder builder = new StringBuilder();
      if (entries != null) {
        for (ZalreVikGtoStockInterestedData.InterestedPartiesEntry entry : entries) {
          // Each entry adds one line, percent first: an entry of 12.5 for party A adds "12.5% A"
          // and a newline, the last line included.
          builder.append("")
                  .append(entry.getTotalFortunePrecent()).append("% ").append(entry.getIntrestedPartyName()).append("\n");
        }
      }

      binding.titleText.setText(builder.toString());
    }
  }

  private class PartiesViewHolder extends RecyclerView.ViewHolder {
    public GtoStockStakeHoldersBinding binding;

    public PartiesViewHolder(GtoStockStakeHoldersBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public static void bindParty(PartiesViewHolder holder, ZalreVikGtoStockPartiesData.PartiesEntry party) {
      // Fills four labelled fields with the reason-for-change description, transaction amount,
      // price and transaction revenue, each under its own label resource.
      holder.binding.stakeholderView1.setTextValue(holder.outer().context.getResources().getString(R.string.gto_stock_stake_holders_deal_type_title),
              party.getReasonForChangeDescription());
      holder.binding.stakeholderView2.setLabelAndValue(holder.outer().context.getResources().getString(R.string.gto_my_portfolio_quantity),
              party.getTransactionAmount());
      holder.binding.stakeholderView3.setLabelAndValue(holder.outer().context.getResources().getString(R.string.gto_chart_rate_title),
              party.getPrice());
      holder.binding.stakeholderView4.setLabelAndValue(holder.outer().context.getResources().getString(R.string.gto_stock_stake_holders_last_deal_volume_title),
              party.getTransactionRevenue());
    }

    private StakeholderAnalysisAdapter outer() {
      return StakeholderAnalysisAdapter.this;
    }
  }

  private class SpacerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps no binding because the spacer row binds nothing.
     */
    public SpacerViewHolder(StockStakeHoldersHeaderBinding binding) {
      super(binding.getRoot());
    }
  }

  private class ValueChartViewHolder extends RecyclerView.ViewHolder {
    public StatisticChartRowBinding binding;

    public ValueChartViewHolder(StatisticChartRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public static void bindValues(ValueChartViewHolder holder, ZalreVikGtoStockSecurityData security) {
      // Uses the same three percentages, titles and colours as the pie segments, one per chart;
      // security and its first security must be non-null.
      holder.binding.firstChart.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_stake_holders_value_title3));
      holder.binding.firstChart.setValue(security.getFirstSecurity().getInstitutionalHoldingsPercent(), true,
              holder.outer().context.getResources().getColor(R.color.gto_blue_line));

      holder.binding.secondChart.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_stake_holders_value_title2));
      holder.binding.secondChart.setValue(security.getFirstSecurity().getPublicHoldingsPercent(), true,
              holder.outer().context.getResources().getColor(R.color.gto_pale_blue_line));

      holder.binding.thirdChart.setTitle(holder.outer().context.getResources().getString(R.string.gto_stock_stake_holders_value_title1));
      holder.binding.thirdChart.setValue(security.getFirstSecurity().getNonInstitutionalHoldingsPercent(), true,
              holder.outer().context.getResources().getColor(R.color.lavender_indigo));
    }

    private StakeholderAnalysisAdapter outer() {
      return StakeholderAnalysisAdapter.this;
    }
  }
}
