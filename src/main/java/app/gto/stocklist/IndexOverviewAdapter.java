/*
 * Concrete overview adapter that lists market indexes below a combined chart. After the two base
 * rows, its own position 0 is the chart row, position 1 is a statistics header, and each later
 * position shows one entry of securities. Each index row is tinted from a resource color array and
 * reports its key to IndexCallback when tapped. The chart is rebuilt from chartEntries on every
 * bind of the chart row, and the left frame is shown instead while chartEntries is null.
 */
package app.gto.stocklist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoOverviewTopIndexStatisticsListItemBinding;
import app.databinding2.GtoOverviewTopStockStatisticHeaderBinding;
import app.databinding2.TwoFrameBaseBinding;

import app.chart.MultiSeriesChart;
import app.intent.ViewUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;

import java.util.List;

public class IndexOverviewAdapter extends GtoOverviewAdapter {
	public List<ZalreVikGtoMainData.Security> securities;
	public List<List<ZalreVikGtoChartData.Entry>> chartEntries;

	public Context adapterContext;
	public int[] indexColors;

	public IndexCallback callback;

	public IndexOverviewAdapter(List<ZalreVikGtoMainData.Security> securities, Context context, IndexCallback callback) {
		super();
		this.securities = securities;
		this.adapterContext = context;
		// Read once from resources. Row i uses color i, so the array needs at least as many
		// entries as securities.
		indexColors = context.getResources().getIntArray(R.array.gto_overview_index_graph_colors_list);
		this.callback = callback;
	}

	/**
	 * Payload-only rebinds leave every row unchanged.
	 */
	@Override
	public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, int payload) {
	}

	public class SecurityHolder extends RecyclerView.ViewHolder {
		public GtoOverviewTopIndexStatisticsListItemBinding binding;

		public SecurityHolder(GtoOverviewTopIndexStatisticsListItemBinding binding, Context context) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private class SecurityClickListener implements View.OnClickListener {
			public String key;
			public SecurityClickListener(String key) {
				this.key = key;
			}

			@Override
			public void onClick(View v) {
				if (callback != null) callback.onIndexSelected(key);
			}
		}
	}

	private class GraphHolder extends RecyclerView.ViewHolder {
		public TwoFrameBaseBinding binding;
		public View chartView;

		public GraphHolder(TwoFrameBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
	private class StatisticHeaderHolder extends RecyclerView.ViewHolder {
		public StatisticHeaderHolder(GtoOverviewTopStockStatisticHeaderBinding binding) {
			super(binding.getRoot());
		}
	}

	// View types: 2 graph, 3 statistics header, 4 index row
	@Override
	public void bindItemWithFlag(RecyclerView.ViewHolder holder, int position, boolean flagSelected) {
		// The base class has already shifted the position by two, and index rows shift it again.
		// For example, with three securities, list positions 4 to 6 arrive here as 2 to 4 and read
		// securities 0 to 2.
		switch (getSecurityViewType(position)) {
			case 2:
				// Without entries, only the left frame is made visible and no chart is built.
				if (chartEntries == null) {
					((GraphHolder) holder).binding.leftFrame.setVisibility(View.VISIBLE);
					break;
				}
				((GraphHolder) holder).binding.rightFrame.setVisibility(View.INVISIBLE);
				// Each bind builds a new chart. The surface added last time is removed first, so
				// the frame holds one chart at a time.
				MultiSeriesChart chart = new MultiSeriesChart(adapterContext, true);
				chart.initChart();
				chart.clearRenderableSeries();
				chart.drawSeries(chartEntries);
				if (((GraphHolder) holder).chartView != null) {
					((GraphHolder) holder).binding.rightFrame.removeView(((GraphHolder) holder).chartView);
				}
				((GraphHolder) holder).binding.rightFrame.addView(chart.chartSurface);
				((GraphHolder) holder).chartView = chart.chartSurface;
				((GraphHolder) holder).binding.rightFrame.setVisibility(View.VISIBLE);
				((GraphHolder) holder).binding.leftFrame.setVisibility(View.GONE);
				break;
			case 4: {
				SecurityHolder securityHolder = (SecurityHolder) holder;
				ZalreVikGtoMainData.Security security = securities.get(position - 2);
				securityHolder.binding.title.setText(security.getHebName());
				securityHolder.binding.changeAmount.setText(security.getLastDealRate());
				securityHolder.binding.valuePercent.setText(security.getBuyVolume1());

				// For an empty or null percentage, the icon is hidden and the percent cleared.
				if(!TextUtils.isEmpty(security.getBaseRateChangePercentage())) {
					// The first character picks the arrow: "-1.25" gives the down arrow, and
					// anything else gives the up arrow.
					if(security.getBaseRateChangePercentage().charAt(0) == '-') {
						securityHolder.binding.arrow.setImageResource(R.drawable.gto_index_down);
					}
					else {
						securityHolder.binding.arrow.setImageResource(R.drawable.gto_index_up);
					}
					securityHolder.binding.arrow.setVisibility(View.VISIBLE);

					securityHolder.binding.amountSymbol.resetStyle();
					securityHolder.binding.amountSymbol.setText(security.getBaseRateChangePercentage());
					// When the shown value reads back as zero, the arrow becomes INVISIBLE and
					// keeps its space; an empty percentage uses GONE instead.
					if(ViewUtils.getPercentValue(securityHolder.binding.amountSymbol) == 0.0) {
						securityHolder.binding.arrow.setVisibility(View.INVISIBLE);
					}
				} else {
					securityHolder.binding.arrow.setVisibility(View.GONE);
					securityHolder.binding.amountSymbol.setText("");
				}

				// Built from the texts just set on the views, so it reads out what is displayed.
				AccessibilityDescriptionBuilder descriptionBuilder = new AccessibilityDescriptionBuilder(adapterContext);
				descriptionBuilder.addSubject(securityHolder.binding.title.getText(), R.string.conDesc_GtoStockListName);
				descriptionBuilder.addSubject(securityHolder.binding.changeAmount.getText(), R.string.conDesc_GtoOverviewStockListLastRate);
				descriptionBuilder.addSubject(securityHolder.binding.valuePercent.getText(), R.string.conDesc_GtoOverviewStockListTurnOver);
				descriptionBuilder.addPrice(securityHolder.binding.amountSymbol.getText(), null, R.string.conDesc_GtoOverviewStockListPercent, true, false);

				securityHolder.binding.getRoot().setContentDescription(descriptionBuilder.build());

				securityHolder.binding.arrow1.setColorFilter(indexColors[position - 2]);
				// Each bind installs a new listener carrying this security's key; taps are ignored
				// while callback is null.
				securityHolder.binding.getRoot().setOnClickListener(securityHolder.new SecurityClickListener(security.getKey()));
				break;
			}
		}
	}

	@Override
	public int getSecurityCount() {
		// Adds two rows for the chart and statistics header; with the base class's two rows, the
		// list shows securities.size() plus four.
		return securities.size() + 2;
	}

	@Override public int getSecurityViewType(int position) {
		// Types 2 to 4 avoid the base class's 0, 1 and 999.
		if (position == 0) {
			return 2;
		} else if (position == 1) {
			return 3;
		}
		return 4;
	}

	@Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the constructor's context, not the parent's.
		LayoutInflater inflater = (LayoutInflater) adapterContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		RecyclerView.ViewHolder holder = null;

		switch (viewType) {
			case 2:
				TwoFrameBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.gto_graph_layout, parent, false);
				holder = new GraphHolder(binding);
				break;
			case 3:
				GtoOverviewTopStockStatisticHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.gto_overview_top_stock_statistic_header, parent, false);
				holder = new StatisticHeaderHolder(headerBinding);
				break;
			case 4:
				GtoOverviewTopIndexStatisticsListItemBinding fourTextBinding = DataBindingUtil
						.inflate(inflater, R.layout.gto_overview_top_index_statistics_list_item, parent, false);

				holder = new SecurityHolder(fourTextBinding, adapterContext);
				break;
		}
		// Any type other than 2, 3 or 4 returns null.
		return holder;
	}

	public interface IndexCallback  {
		void onIndexSelected(String key);
	}
}
