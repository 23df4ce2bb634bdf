/*
 * Turns a GTO portfolio's pie-chart items into percentage segments and lays them out as detail
 * rows: a chart first, then rows of four segment legends, then a remarks footer. setPortfolio
 * computes the segments, the hasNegative flag and the remarks text, and must run before binding,
 * since view types, holder kinds and row counts all read that state. Without negative values the
 * chart is a pie and the percentages are forced to add up to 100; with any negative value a bar
 * chart shows the floored shares as they are.
 */
package app.gto.portfolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.BarChartViewHolder;
import app.chart.PieChartViewHolder;
import app.databinding2.GtoPortfolioPieDetailsBinding;
import app.databinding2.MyPortfolioMoreInfoFooterBinding;
import app.databinding2.SeparatorRowBinding;
import app.navigation.AmountFormatter;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData.PieChartItem;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData.Remarks;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Arrays;
import java.util.List;

public class PortfolioPieAdapter extends PortfolioAdapter
{
	/**
	 * Filled by setPortfolio in item order; drives the chart, the legend rows and getRowCount.
	 */
	public PieSegmentCollection segments = new PieSegmentCollection();
	/**
	 * Chooses pie or bar chart for both holder creation and binding.
	 */
	public boolean hasNegative;
	/**
	 * Passed to the pie chart holder whenever segments are updated.
	 */
	public boolean showOperations = false;
	public String remarksText = "";

	@Override
	public void setPortfolio(GtoMyPortfolioData portfolio)
	{
		this.portfolio = portfolio;

		List<PieChartItem> list = portfolio.getPieChartItems();

		// Parsed from getSachShoviShkl and used as the 100% base when no value is negative.
		double total = AmountFormatter.parseAmount(portfolio.getSachShoviShkl());

		segments.clear();

		int[] colors = context.getResources().getIntArray(R.array.gto_overview_index_graph_colors_list);

		hasNegative = false;

		// Gathers the sum of absolute values and whether any value is negative.
		double sum = 0;
		for (PieChartItem r : list)
		{
			sum += Math.abs(r.getValueForMyPortfolio());
			hasNegative |= r.getValueForMyPortfolio() < 0;
		}

		// with negative values the shares are taken from the sum of absolute values
		if (hasNegative) total = sum;

		double rest = 0;
		int i = 0;
		for (PieChartItem r : list) {
			// Each share is floored to a whole percent of total.
			double p = Math.floor(r.getValueForMyPortfolio() / total * 100);
			if (!hasNegative) {
				// Without negatives the last segment gets 100 minus the floored shares before it,
				// absorbing rounding loss; values 1, 1, 1 over a total of 3 give 33, 33 and 34.
				if (i != list.size() - 1) rest += p;
				if (i == list.size() - 1) p = 100 - rest;
			}
			IPieSegment segment = IxveVioBuilder.instance().newPieSegment().withValue(p).withTitle(r.getAsset()).build();
			// Colours cycle through the resource array by segment index.
			segment.setFillStyle(new SolidBrushStyle(colors[i % colors.length]));
			segments.add(segment);

			i++;
		}

		StringBuilder builder = new StringBuilder();
		String remarkFormatString = context.getString(R.string.gto_my_portfolio_remark_format);
		if (portfolio.getRemarks() != null) {
			// Remarks with a null or empty getOutHeara are skipped; each kept one is formatted and
			// appended with no separator beyond the format string.
			for (Remarks remarks : portfolio.getRemarks()) {
				if (remarks.getOutHeara() != null && !remarks.getOutHeara().isEmpty())
					builder.append(String.format(remarkFormatString, AmountFormatter.formatText(remarks.getOutHeara())));
			}
		}
		remarksText = builder.toString();

		notifyDataSetChanged();
	}

	@Override
	public void bindDetailsRange(RecyclerView.ViewHolder holder, int start, int count)
	{
	}

	/**
	 * Example: six segments give ceil(6/4) = 2 legend rows, so the count is 4: chart at 0, legend
	 * rows at 1 and 2, remarks at 3.
	 */
	@Override
	public int getDetailsCount()
	{
		// 1 - chart
		// xx - pie segmets by 4
		// 1 - note
		return getRowCount() + 2;
	}

	@Override
	public void bindDetailsToggle(RecyclerView.ViewHolder holder, int position, boolean listMode)
	{
		switch(getDetailsViewType(position))
		{
			case 3:
			case 6:
				// With negatives the holder is a BarChartViewHolder whose bars take the segment
				// values with blank labels.
				if (!hasNegative)
					((PieChartViewHolder)holder).updateSegments(showOperations, segments, null);
				else {
					String[] names = new String[segments.size()];
					Arrays.fill(names, "");
					double[] values = new double[segments.size()]; int k = 0;
					for (IPieSegment s : segments) values[k++] = s.getValue();
					((BarChartViewHolder)holder).chart.setData(names, values);
				}
				break;
			case 4:
				PieSegmentViewHolder pieHolder = (PieSegmentViewHolder) holder;
				// Legend row at position n shows segments 4(n-1) to 4(n-1)+3, so position 2 binds
				// segments 4 to 7; slots past the last segment are hidden by bindSegment.
				int i = position - 1;
				pieHolder.bindSegment(i * 4, pieHolder.binding.firstRow);
				pieHolder.bindSegment(i * 4 + 1, pieHolder.binding.secondRow);
				pieHolder.bindSegment(i * 4 + 2, pieHolder.binding.thirdRow);
				pieHolder.bindSegment(i * 4 + 3, pieHolder.binding.fourthRow);
				break;
			case 5:
				RemarksViewHolder remarksHolder = (RemarksViewHolder) holder;
				remarksHolder.binding.infoText.setText(remarksText);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder createDetailsHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RecyclerView.ViewHolder holder = null;
		// Unknown view types leave the holder null.
		switch(viewType)
		{
			case 3:
			case 6:
				// The chart kind follows hasNegative, which getDetailsViewType also encodes as 6
				// versus 3, so RecyclerView does not reuse a pie holder for a bar chart or the
				// reverse.
				if (!hasNegative)
					holder = PieChartViewHolder.create(parent);
				else {
					BarChartViewHolder barHolder = BarChartViewHolder.create(parent);
					barHolder.chart.selectionModifier.setIsEnabled(false);
					holder = barHolder;
				}
				break;
			case 4:
				holder = new PieSegmentViewHolder(GtoPortfolioPieDetailsBinding.inflate(inflater, parent, false));
				break;
			case 5:
				holder = new RemarksViewHolder(MyPortfolioMoreInfoFooterBinding.inflate(inflater, parent, false));
				break;
		}

		return holder;
	}

	@Override
	public int getDetailsViewType(int position)
	{
		// View types are 3 for the pie chart (6 for the bar chart), 4 for segment rows and 5 for the remarks footer.
		if (position == 0) return hasNegative ? 6 : 3;
		// The footer sits right after the last legend row.
		if (position == getRowCount() + 1) return 5;

		return 4;
	}

	@Override
	public String[] getTabNames()
	{
		return null;
	}

	@Override
	public Drawable getIcon()
	{
		return context.getResources().getDrawable(R.drawable.circle_list);
	}

	@Override
	public String getContentDescription()
	{
		return context.getResources().getString(R.string.conDesc_MyPortfolio_ListView);
	}

	private class PieSegmentViewHolder extends RecyclerView.ViewHolder
	{
		public GtoPortfolioPieDetailsBinding binding;

		public PieSegmentViewHolder(GtoPortfolioPieDetailsBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}

		public final void bindSegment(int position, SeparatorRowBinding binding)
		{
			// Positions past the end give null, which hides the slot.
			IPieSegment segment = (position >= getSegments(PortfolioPieAdapter.this).size())? null : getSegments(PortfolioPieAdapter.this).get(position);
			if (segment == null)
			{
				// INVISIBLE keeps the slot's space, so a partly filled legend row keeps its
				// layout.
				binding.getRoot().setVisibility(View.INVISIBLE);
				binding.getRoot().setOnClickListener(null);
			}
			else
			{
				binding.getRoot().setVisibility(View.VISIBLE);
				binding.leftText.setText(segment.getTitle());
				// Values print with no decimals, so 34.0 becomes "34%".
				binding.rightText.setText(String.format("%.0f%%", segment.getValue()));
				((GradientDrawable) binding.separatorView.getBackground()).setColor(segment.getFillStyle().getColor());


				// The accessible description joins the percentage, labelled as a share of the
				// portfolio, with the asset title.
				AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(context);
				builder.addSubject(binding.rightText.getText(), R.string.conDesc_percentFromPortfolio);
				builder.addText(binding.leftText.getText());
				binding.getRoot().setContentDescription(builder.build());
			}

		}
	}

	private class RemarksViewHolder extends RecyclerView.ViewHolder
	{
		public MyPortfolioMoreInfoFooterBinding binding;

		public RemarksViewHolder(MyPortfolioMoreInfoFooterBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public final int getRowCount()
	{
		// Four legend slots per row, rounded up: five segments need two rows.
		return (int) Math.ceil(((double) segments.size()) / 4);
	}

	public PortfolioPieAdapter(int viewMode, Context context)
	{
		super(viewMode, context);
		// The builder must be initialised before setPortfolio calls IxveVioBuilder.instance().
		IxveVioBuilder.init(context);
	}

	/**
	 * Static accessor the legend holder uses to read the outer adapter's segments.
	 */
	public static PieSegmentCollection getSegments(PortfolioPieAdapter adapter)
	{
		return adapter.segments;
	}
}
