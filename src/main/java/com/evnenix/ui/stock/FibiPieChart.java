/*
 * Shows a list of items as a ring-shaped pie chart, with an optional list beside it. The
 * constructor inflates the layout, sets up the chart and reads the showValues and showList flags
 * from styled attributes. setData drops items with no usable amount and turns each remaining
 * absolute amount into a fraction of their total. Those fractions feed one PieDataSet, whose
 * ApplicationValidator prints them as percents. The same filtered list backs PieItemAdapter, which
 * picks each row's bullet through getBulletDrawable. The two flags decide whether labels are
 * drawn, the value text size, and whether the list is hidden and filled.
 */
package com.evnenix.ui.stock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.evnenix.R;
import com.evnenix.data.PieItem;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FibiPieChart extends LinearLayout {

	public PieChart chart;
	public ListView listView;
	public boolean showValues;
	public boolean showList;

	/**
	 * Takes a 1-based position: positions 1 to 15 each have their own drawable. Any other value,
	 * such as 0, a negative number or 16 and above, keeps the default set before the switch.
	 */
	public final int getBulletDrawable(int position) {
		int drawable = R.drawable.stocks_horiz_bullet_ffffff;
		switch (position) {
		case 1:
			drawable = R.drawable.stocks_horiz_bullet_b497ff;
			break;
		case 2:
			drawable = R.drawable.stocks_horiz_bullet_7d83db;
			break;
		case 3:
			drawable = R.drawable.stocks_horiz_bullet_55cdf5;
			break;
		case 4:
			drawable = R.drawable.stocks_horiz_bullet_44bef6;
			break;
		case 5:
			drawable = R.drawable.stocks_horiz_bullet_cad0ff;
			break;
		case 6:
			drawable = R.drawable.stocks_horiz_bullet_4a50a8;
			break;
		case 7:
			drawable = R.drawable.stocks_horiz_bullet_1b3c7b;
			break;
		case 8:
			drawable = R.drawable.stocks_horiz_bullet_ab2c52;
			break;
		case 9:
			drawable = R.drawable.stocks_horiz_bullet_f05280;
			break;
		case 10:
			drawable = R.drawable.stocks_horiz_bullet_fe9bc6;
			break;
		case 11:
			drawable = R.drawable.stocks_horiz_bullet_fcd5f7;
			break;
		case 12:
			drawable = R.drawable.stocks_horiz_bullet_0e5f6b;
			break;
		case 13:
			drawable = R.drawable.stocks_horiz_bullet_2693a3;
			break;
		case 14:
			drawable = R.drawable.stocks_horiz_bullet_92d1c6;
			break;
		case 15:
			drawable = R.drawable.stocks_horiz_bullet_b1e4fb;
			break;
		}
		return drawable;
	}

	public FibiPieChart(Context context) {
		this(context, null);
	}

	public FibiPieChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FibiPieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View inflatedView = inflater.inflate(R.layout.capital_market_pie, this, true);

		chart = (PieChart) inflatedView.findViewById(R.id.landscapePieChart);
		chart.getLegend().setEnabled(false);
		// With touch turned off the chart only displays data; setting the transparent circle
		// radius to 0 leaves just the plain hole.
		chart.setTouchEnabled(false);
		chart.setHoleRadius(50.0F);
		chart.setHoleColorTransparent(true);
		chart.setTransparentCircleRadius(0);
		chart.setDescription("");

		final TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.FibiPieChart, 0, 0);
		try {
			// The indices are positions within the R.styleable.FibiPieChart attribute array, not
			// attribute ids. Both flags default to true when the attribute is absent or attrs is
			// null.
			showValues = a.getBoolean(1, true);
			showList = a.getBoolean(0, true);
		} finally {
			// Recycling in finally returns the TypedArray even if a read throws.
			a.recycle();
		}

		// The ListView is looked up even when showList is false. In that case only its enclosing
		// layout is hidden, and setData never gives it an adapter.
		listView = (ListView) inflatedView.findViewById(R.id.landscapePieListView);
		if (!showList) {
			View listLayout = inflatedView.findViewById(R.id.landscapePieListLayout);
			listLayout.setVisibility(GONE);
		}
	}

	public void setData(List<? extends PieItem> newList) {
		// Filtering works on this copy, so the caller's list is never modified.
		List<PieItem> data = new ArrayList<>(newList);
		// Items without a non-zero amount are left out of the chart
		for(Iterator<PieItem> iterator = data.iterator(); iterator.hasNext(); ) {
            PieItem item = iterator.next();
			// The value is checked for null and blank before it is parsed. Non-numeric text makes
			// parseDouble throw NumberFormatException, which propagates out of setData.
			if(item == null || item.getValue()== null || item.getValue().isEmpty() || Double.parseDouble(item.getValue()) == 0) {
                iterator.remove();
            }
        }
        if (newList != null) {
			PieChart chart = this.chart;
			ArrayList<Entry> entries = new ArrayList<>();
			ArrayList<String> labels = new ArrayList<>();

			// Magnitudes are summed, so a negative amount counts by its size. Example: values 30,
			// -10 and 60 give a total of 100 and slices of 0.3, 0.1 and 0.6.
			float total = 0;
			for (PieItem item : data) {
				total += Math.abs(Float.parseFloat(item.getValue()));
			}

			for (PieItem item : data) {
				String label = (showValues ? item.getLabel() : "");
				float amount = Math.abs(Float.parseFloat(item.getValue()));
				float percentage = amount / total;

				// The x-index is the entry's own position, so entry i pairs with label i, added
				// just below.
				entries.add(new Entry(percentage, entries.size()));
				// Slices below one percent get no label
				labels.add(percentage < 0.01 ? "" : label);
			}
			PieDataSet dataSet = new PieDataSet(entries, "");
			dataSet.setSliceSpace(2);
			dataSet.setValueTextColor(Color.WHITE);
			// The value text is 14 when labels are drawn and 16 when they are blank.
			dataSet.setValueTextSize(showValues ? 14 : 16);
			dataSet.setValueFormatter(new ApplicationValidator(this));
			// The chart takes its slice colours from this array by slice index, independently of
			// the drawables in getBulletDrawable.
			dataSet.setColors(getResources().getIntArray(R.array.stocks_pie_colors_list));
			chart.setData(new PieData(labels, dataSet));

			if (showList) {
				// The list gets the filtered copy, so its rows have the same count and order as
				// the slices.
				listView.setAdapter(new PieItemAdapter(getContext(), data));
			}

			this.chart.invalidate();
			invalidate();
			requestLayout();
		}
	}

	class PieItemAdapter extends ArrayAdapter<PieItem> {

		public List<PieItem> items;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row is inflated only when there is no recycled view. The holder is stored as its
			// tag, so recycled rows skip the findViewById lookups.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.capital_market_pie_item, null);

				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.amountView = (AmountTextView) convertView
						.findViewById(R.id.stockDetailAmount);
				holder.textView = (FibiFontTextView) convertView
						.findViewById(R.id.stockDetailText);
				holder.colorIndicator = (ImageView) convertView
						.findViewById(R.id.pieItemColorIndication);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PieItem item = items.get(position);
			holder.amountView.setText(item.getValue());
			holder.textView.setText(item.getLabel());
			// The adapter position is 0-based, so the +1 matches the 1-based switch. Row 0 gets
			// the case-1 drawable, and rows from index 15 on get the default.
			holder.colorIndicator.setBackgroundResource(getBulletDrawable(position + 1));
			return convertView;
		}

		public PieItemAdapter(Context context, List<PieItem> items) {
			// The resource id is 0 because getView inflates its own row layout instead of relying
			// on ArrayAdapter's.
			super(context, 0, items);
			this.items = items;
		}

		public class ViewHolder {

			public AmountTextView amountView;
			public FibiFontTextView textView;
			public ImageView colorIndicator;
		}
	}

	/**
	 * Shows a slice's share of the total as a whole percent, e.g. 0.304 as "30%". Shares below
	 * one percent get no text, like their labels.
	 */
	public static class ApplicationValidator implements ValueFormatter {

		public ApplicationValidator(FibiPieChart chart) {
		}

		@Override
		public String getFormattedValue(float value) {
			// Example: 0.125 times 100 gives 12.5, which Math.round turns into 13, shown as "13%".
			return value < 0.01 ? "" : Math.round(value * 100) + "%";
		}
	}
}
