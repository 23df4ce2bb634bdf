/*
 * Shows a grid of stock buttons and lets the user chart up to two stocks as percentage lines over
 * a chosen period. Picking a slot opens a selection dialog, loadHistory then fetches a price
 * history in the background, and the result comes back through HistoryCallback and ResultRunnable
 * into showStock on the UI thread. requestId acts as a generation counter: resetCharts and the
 * period tabs raise it, and any callback created before the raise drops its result. showStock
 * merges the cached firstData and secondData into one label axis and two data sets, so changing
 * either slot redraws both.
 */
package app.stock.drag;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import app.network.NetworkManager;
import api.request.GraphPointsRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.GraphPointsData;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.ui.stock.heatmap.DragAndDropGridView;
import com.evnenix.ui.stock.heatmap.StockPlaceHolderView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.FillFormatter;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class StockHeatmapFragment extends PermissionFragment implements DragAndDropGridView.DragAndDropListener,
	AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, FillFormatter, ValueFormatter, View.OnClickListener, View.OnTouchListener,
	StockSelectionDialog.SelectionCallback {

	public enum StockSlot {MAIN, FIRST, SECOND}

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyy kk:mm:ss");

	public static SimpleDateFormat timeFormat = new SimpleDateFormat("k:mm");

	public static SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d.M");

	/**
	 * Average year length; the tabs derive their periods from it: year 365 days, half year 182,
	 * month 30 (365.242 / 12 = 30.4), week 8 (7.02 truncated to 7, plus one).
	 */
	public static float daysPerYear = 365.242f;

	/**
	 * Caps how many buttons the grid shows; the selection dialog still receives the full allStocks
	 * list.
	 */
	public static int maxStocks = 12;

	/**
	 * Data to show in chart
	 */
	public static ArrayList<Entry> buildEntries(List<GraphPointsData.MessageEntity.GraphPointsEntity> points,
		List<GraphPointsData.MessageEntity.GraphPointsEntity> other, boolean short_) throws ParseException {
		// X positions are counted from the earlier first timestamp of the two series, so both data
		// sets share one origin and line up with buildLabels. Example: in daily mode, a point two
		// days after that origin gets x = 2.
		ArrayList<Entry> entries = new ArrayList<>();

		// Find drawing period
		if (points != null && points.size() > 0) {
			Date dateValue = dateTimeFormat.parse(points.get(0).X);
			if (other != null && other.size() > 0) {
				Date otherValue = dateTimeFormat.parse(other.get(0).X);
				if (dateValue == null || otherValue.before(dateValue)) {
					dateValue = otherValue;
				}
			}
			// Fill entries
			if (dateValue != null) {
				// The step must match the label step in buildLabels (Calendar.MINUTE or
				// Calendar.DATE), so that an x index points at the right label.
				long stepMs = 60000 * (short_ ? 1 : 24 * 60); // 1 minute or 1 day
				for (GraphPointsData.MessageEntity.GraphPointsEntity pointsEntity : points) {
					Date pointDate = dateTimeFormat.parse(pointsEntity.X);
					// Integer division drops any part of a step, so two points within the same
					// minute or day share one x position.
					int xPos = (int) ((pointDate.getTime() - dateValue.getTime()) / stepMs);
					entries.add(new Entry(pointsEntity.Y, xPos));
				}
			}
		}

		return entries;
	}

	/**
	 * X axis labels for the whole drawing period
	 */
	public static ArrayList<String> buildLabels(List<GraphPointsData.MessageEntity.GraphPointsEntity> points,
		List<GraphPointsData.MessageEntity.GraphPointsEntity> other, boolean shortTime)
		throws ParseException {
		// Produces one label per minute or per day, from the earliest first timestamp to the
		// latest last timestamp of either series, end included. Each list's first and last
		// elements are taken as its bounds.
		ArrayList<String> labels = new ArrayList<>();

		Date start = null;
		Date end = null;

		// Find drawing period
		if (points != null && points.size() > 0) {
			start = dateTimeFormat.parse(points.get(0).X);
			end = dateTimeFormat.parse(points.get(points.size() - 1).X);
		}
		if (other != null && other.size() > 0) {
			Date sub1 = dateTimeFormat.parse(other.get(0).X);
			Date sub2 = dateTimeFormat.parse(other.get(other.size() - 1).X);
			if (start == null || sub1.before(start)) {
				start = sub1;
			}
			if (end == null || sub2.after(end)) {
				end = sub2;
			}
		}
		// Fill labels
		if (start != null && end != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(start);
			DateFormat format = shortTime ? timeFormat : dayMonthFormat;
			int field = shortTime ? Calendar.MINUTE : Calendar.DATE;
			// The comparison uses !after rather than before so that a label falling exactly on the
			// end time is still emitted.
			while (!cal.getTime().after(end)) {
				labels.add(format.format(cal.getTime()));
				cal.add(field, 1);
			}
		}

		return labels;
	}

	/**
	 * Leave only about the given number of labels, blank the rest
	 */
	public static void thinLabels(List<String> list, int time) {
		// Keeps the first and last labels plus every step-th one, and blanks the rest. Example
		// with 8 labels and time = 4: step = ceil(7 / 3) = 3 and toDrop = 6, which equals size -
		// 2, so the mark at 6 would crowd the last label. It is moved to middle = (8 + 3) / 2 = 5,
		// and the kept indexes are 0, 3, 5 and 7. With 10 labels, toDrop = 6 is not size - 2, so
		// middle = 6 and indexes 0, 3, 6 and 9 are kept. Lists no longer than time are left
		// untouched.
		if (list.size() > time) {
			int step = (int) Math.ceil((list.size() - 1) / (double) (time - 1));
			int toDrop = (time - 2) * step;
			int middle = toDrop == list.size() - 2 ? (list.size() + (time - 3) * step) / 2 : toDrop;
			for (int i = 0; i < list.size(); i++) {
				if (i == 0 || i == list.size() - 1 || (i % step == 0 && i != toDrop) || i == middle) continue;
				list.set(i, "");
			}
		}
	}

	public View selectedTab, yearTab, halfYearTab, monthTab, weekTab;

	public int firstColor;

	public int secondColor;

	public View hintLayout;

	public View graphLayout;

	public StockPlaceHolderView firstPlaceHolder;

	public StockPlaceHolderView secondPlaceHolder;

	public DragAndDropGridView gridView;

	public StockButtonAdapter adapter;

	public GraphPointsData firstData, secondData;

	public StockItem firstStock;

	public StockItem secondStock;

	public LineChart chart;

	public NetworkManager dataLoader;

	/**
	 * Generation counter for history requests; each callback stores requestId + 1 at creation and
	 * is ignored once requestId reaches that number.
	 */
	public int requestId = 0;

	public Typeface typeface;

	public List<StockItem> displayedStocks = new LinkedList<>();

	public List<StockItem> allStocks = new LinkedList<>();

	public ScaleGestureDetector scaleDetector;

	public boolean selectionOpen;

	/**
	 * Starts as the week period (8 days), matching what setControlsEnabled sets.
	 */
	public int periodDays = (int) (daysPerYear / 52) + 1;

	/**
	 * Tracks one history request for one slot. Its requestNumber is compared with the fragment's
	 * current requestId to discard answers from before a reset or period change.
	 */
	class HistoryCallback implements GraphPointsRequest.Listener {
		public final StockHeatmapFragment fragment = StockHeatmapFragment.this;
		public final int requestNumber;
		public final StockSlot slot;
		public final StockItem stock;

		public HistoryCallback(StockItem stock, StockSlot slot, int number) {
			this.stock = stock;
			this.slot = slot;
			requestNumber = number;
		}

		@Override
		public void onError(NetworkResult error) {
			// Show the stock without data
			postResult(null);
		}

		@Override
		public void onSuccess(GraphPointsData result) {
			// Early check on the loader's thread that avoids posting stale results; ResultRunnable
			// repeats it under the lock on the UI thread, because requestId can still change in
			// between.
			if (requestId >= requestNumber) {
				// A newer request was started
				return;
			}
			postResult(result);
		}

		public final void postResult(final GraphPointsData result) {
			// Show new data
			Activity activity = getActivity();
			// A detached or finishing activity gets nothing posted, so the result is dropped
			// silently.
			if (activity != null && !activity.isFinishing()) {
				activity.runOnUiThread(new ResultRunnable(this, result));
			}
		}
	}

	/**
	 * Scale values to percent of the first non-zero value
	 */
	public void normalizeValues(ArrayList<Entry> entries) {
		// Uses the first non-zero value as the 100% baseline and scales every entry to it.
		// Example: values 0, 50, 75 give baseline 50 and become 0, 100, 150. The baseline is read
		// before the inner loop rewrites that entry. A list of all zeros, or an empty list, is
		// left unchanged.
		for (Entry entry : entries) {
			if (entry.getVal() == 0) continue;
			float baseLine = entry.getVal();
			for (Entry fixed : entries) {
				float oldValue = fixed.getVal();
				float newValue = oldValue / baseLine;
				fixed.setVal(newValue * 100);
			}
			break;
		}
	}

	public LinkedList<StockItem> collectStocks(MarketQuotationsData data) {
		LinkedList<StockItem> result = new LinkedList<>();

		// Null quotations yield an empty list, which leaves the grid with no buttons.
		if (data == null) {
			return result;
		}

		for (MarketQuotationsData.MarketQuotationsEntity group : data.getMarketQuotations()) {
			for (MarketQuotationsData.QuotationsEntity entity : group.getQuotations()) {

				// Stop the group at the first foreign or type "007" entry
				if (entity.isForeign() || "007".equals(entity.getPaperType())) {
					// This break leaves only the inner loop: the rest of this group is skipped,
					// but the next group is still scanned.
					break;
				}

				String name = entity.getName();
				String paperNumber = entity.getPaperNumber();
				String changeAsString = entity.getDayChangeFromBase();
				String shaalut = entity.getShaaralut();

				// A missing or empty change is treated as 0.00, so the stock still gets a button.
				if (changeAsString == null || changeAsString.isEmpty()) {
					changeAsString = "0.00";
				}

				float change = 0f;
				// If the change value cannot be parsed as a float, that stock is skipped instead
				// of being added with a zero change.
				try {
					change = Float.valueOf(changeAsString);
					StockItem item = new StockItem(paperNumber, shaalut, change, name, null);
					result.add(item);
				} catch (Throwable e) {
					// Couldn't parse string
				}
			}
		}

		return result;
	}

	/**
	 * Tests a point given in screen coordinates against the view's bounds on screen. The
	 * comparisons are strict, so a point exactly on an edge counts as outside.
	 */
	public final boolean isPointInView(View view, int x, int y) {
		int coords[] = {0, 0};
		view.getLocationOnScreen(coords);
		return coords[0] < x && coords[0] + view.getWidth() > x
			&& coords[1] < y && coords[1] + view.getHeight() > y;
	}

	public final void loadHistory(StockItem stock, StockSlot slot) {
		// requestId is not raised here, so loads started for both slots in the same generation are
		// all accepted.
		HistoryCallback callback = new HistoryCallback(stock, slot, requestId + 1);
		GraphPointsRequest request = new GraphPointsRequest(callback);
		String days = "" + periodDays;
		request.params.values.put("paperNumber", stock.code);
		request.params.values.put("numberOfDays", days);
		dataLoader.enqueue(request);
	}

	public final LineDataSet createDataSet(ArrayList<Entry> entries, int color) {
		LineDataSet set = new LineDataSet(entries, null);
		set.setLineWidth(1.5f);
		set.setCircleSize(2.5f);
		set.setCircleColor(color);
		set.setFillColor(color);
		set.setColor(color);
		set.setDrawValues(false);
		set.setDrawFilled(true);
		return set;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataLoader = ((FibiApplication) getActivity().getApplication()).getSession();
		Bundle arguments = getArguments();
		if (arguments != null) {
			quotationsData = (MarketQuotationsData) arguments.getParcelable(MarketQuotationsData.class.getSimpleName());
		}
	}

	public MarketQuotationsData quotationsData;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Clears both slots completely and brings back the hint screen.
			case R.id.stockMapClean:
				resetCharts(false);
				break;
			case R.id.stock_tab_year:
			case R.id.stock_tab_half_year:
			case R.id.stock_tab_month:
			case R.id.stock_tab_week:
				// Clicking the tab that is already selected does nothing; otherwise older requests
				// are invalidated before the period changes.
				if (selectedTab.getId() != v.getId()) {
					requestId++;
					v.setSelected(true);
					selectedTab.setSelected(false);
					selectedTab = v;
					switch (v.getId()) {
						case R.id.stock_tab_year:
							periodDays = (int) (daysPerYear);
							break;
						case R.id.stock_tab_half_year:
							periodDays = (int) (daysPerYear / 2);
							break;
						case R.id.stock_tab_month:
							periodDays = (int) (daysPerYear / 12);
							break;
						case R.id.stock_tab_week:
							periodDays = (int) (daysPerYear / 52) + 1;
							break;
						default:
					}
					// With reloading set, the chosen stocks and placeholders are kept and only the
					// data is cleared, so the loads below refill both slots for the new period.
					resetCharts(true);
					// Reload
					if (firstStock != null) {
						loadHistory(firstStock, StockSlot.FIRST);
					}
					if (secondStock != null) {
						loadHistory(secondStock, StockSlot.SECOND);
					}
				}
				break;
			case R.id.stockMapFirstStock:
			case R.id.stockMapSecondStock:
			case R.id.stockMapHintGraphLayout:
				// Stops a second selection dialog from opening while one is already up.
				if (selectionOpen) {
					break;
				}
				selectionOpen = true;
				// Start selection dialog
				StockSlot slot = StockSlot.MAIN;
				if (v.getId() == R.id.stockMapFirstStock) {
					slot = StockSlot.FIRST;
				} else if (v.getId() == R.id.stockMapSecondStock) {
					slot = StockSlot.SECOND;
				}
				// The current screen is captured and passed to the dialog as a string argument
				// under the key "bitmap".
				String screenshot = ViewUtils.captureToString(getActivity());
				String title = getActivity().getString(R.string.capital_market_heatmap_selection_title);
				StockSelectionDialog dialog = new StockSelectionDialog();
				Bundle args = new Bundle();
				args.putString("bitmap", screenshot);
				args.putString("title", title);
				dialog.setArguments(args);
				dialog.stocks = allStocks;
				dialog.owner = this;
				dialog.pickerItem = slot;
				FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
				transaction.addToBackStack(null);
				transaction.add(R.id.baseWorldLayout, dialog, "");
				transaction.commit();
				break;
		}
	}

	/**
	 * Fill background color
	 */
	@Override
	public float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY) {
		// The filled area reaches down to the chart's lowest visible Y value instead of zero. This
		// matters because the left axis does not start at zero.
		return chart.getYChartMin();
	}

	/**
	 * Add % to values
	 */
	@Override
	public String getFormattedValue(float value) {
		// Values are labelled as percentages of the baseline, e.g. 101.5 becomes "101.50%".
		return String.format(Locale.ENGLISH, "%.2f", value) + "%";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_heatmap_fragment, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// do nothing
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long press unconsumed after drag mode is turned on.
		gridView.enableDrag();
		return false;
	}

	public final void resetCharts(boolean reloading) {

		// Reset callbacks
		requestId++;

		firstData = null;
		secondData = null;

		if (secondStock != null) {
			LineData lineData = chart.getData();
			if (lineData != null) {
				lineData.clearValues();
			}
			// Only a full clear releases the stocks: enabled = true makes them selectable again. A
			// reload keeps them in their slots.
			if (!reloading) {
				secondStock.enabled = true;
				secondStock = null;
			}
		}

		if (firstStock != null) {
			LineData lineData = chart.getData();
			if (lineData != null) {
				lineData.clearValues();
			}
			if (!reloading) {
				firstStock.enabled = true;
				firstStock = null;
			}
		}

		chart.clear();
		// Refreshes the buttons so the changed enabled flags are shown.
		adapter.notifyDataSetChanged();

		if (!reloading) {
			secondPlaceHolder.showHint();
			firstPlaceHolder.showHint();
			setControlsEnabled(false);
			graphLayout.setVisibility(View.GONE);
			hintLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Always moves the selection back to the week tab and resets periodDays to 8. The week tab is
	 * only marked selected when enabling, and disabled tabs are dimmed to 30% alpha.
	 */
	public final void setControlsEnabled(boolean enabled) {
		if (selectedTab != null) {
			selectedTab.setSelected(false);
		}
		if (enabled) {
			weekTab.setSelected(true);
		}
		selectedTab = weekTab;
		periodDays = (int) (daysPerYear / 52) + 1;
		halfYearTab.setEnabled(enabled);
		yearTab.setEnabled(enabled);
		monthTab.setEnabled(enabled);
		weekTab.setEnabled(enabled);
		halfYearTab.setAlpha(enabled ? 1.0f : 0.3f);
		yearTab.setAlpha(enabled ? 1.0f : 0.3f);
		monthTab.setAlpha(enabled ? 1.0f : 0.3f);
		weekTab.setAlpha(enabled ? 1.0f : 0.3f);
	}

	public final void showStock(StockSlot slot, StockItem stock, GraphPointsData result) {
		// First we show graph
		if (slot == StockSlot.MAIN) {
			setControlsEnabled(true);
			graphLayout.setVisibility(View.VISIBLE);
			hintLayout.setVisibility(View.GONE);
			slot = StockSlot.FIRST;
		}

		if (slot == StockSlot.SECOND) {
			// A replaced stock is released; the charted ones are marked again below.
			if (secondStock != null) {
				secondStock.enabled = true;
			}
			secondData = result;
			secondStock = stock;
			secondPlaceHolder.setStockInfo(stock);
		} else {
			if (firstStock != null) {
				firstStock.enabled = true;
			}
			firstData = result;
			firstStock = stock;
			firstPlaceHolder.setStockInfo(stock);
		}

		// The stocks now charted are marked disabled, so the same stock cannot fill both slots; a
		// stock it replaced was re-enabled just above.
		if (secondStock != null) {
			secondStock.enabled = false;
		}
		if (firstStock != null) {
			firstStock.enabled = false;
		}

		chart.clear();

		try {
			// Always false here, so the chart works in daily steps to match the day-based periods.
			boolean shortTime = false;

			// Prepare labels
			List<GraphPointsData.MessageEntity.GraphPointsEntity> first = firstData == null ? null : firstData.getGraphPoints();
			List<GraphPointsData.MessageEntity.GraphPointsEntity> second = secondData == null ? null : secondData.getGraphPoints();

			ArrayList<String> labels = buildLabels(first, second, shortTime);
			thinLabels(labels, 4);

			// Prepare data
			ArrayList<Entry> firstValues = buildEntries(first, second, shortTime);
			ArrayList<Entry> secondValues = buildEntries(second, first, shortTime);

			normalizeValues(firstValues);
			normalizeValues(secondValues);

			LineDataSet firstSet = createDataSet(firstValues, firstColor);
			LineDataSet secondSet = createDataSet(secondValues, secondColor);

			// Apply everything
			LineData lineData = new LineData(labels);
			lineData.setValueTypeface(typeface);
			lineData.setValueTextColor(getResources().getColor(R.color.t5));
			lineData.setValueTextSize(getResources().getDimension(R.dimen.font_size_2));

			// The first set is only added once a first stock exists. The second set is always
			// added, even when it holds no entries.
			if (firstStock != null) {
				lineData.addDataSet(firstSet);
			}
			lineData.addDataSet(secondSet);
			chart.setData(lineData);
		} catch (Throwable e) {
			// Ignore
		}
		// Redraws the buttons so the stocks now charted appear disabled.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// TypeFace
		view.findViewById(R.id.stockMapClean).setOnClickListener(this);
		FibiFontTextView label = (FibiFontTextView) view.findViewById(R.id.stockMapClean);
		typeface = label.getTypeface();

		// Grid view with stock buttons
		gridView = (DragAndDropGridView) view.findViewById(R.id.dragAndDropGridView);

		// Layouts
		hintLayout = view.findViewById(R.id.stockMapHintGraphLayout);
		graphLayout = view.findViewById(R.id.stockMapGraphLayout);

		// Colors
		firstColor = getResources().getColor(R.color.stocks_heatmap_first_color);
		secondColor = getResources().getColor(R.color.stocks_heatmap_second_color);

		// Tabs
		yearTab = view.findViewById(R.id.stock_tab_year);
		halfYearTab = view.findViewById(R.id.stock_tab_half_year);
		monthTab = view.findViewById(R.id.stock_tab_month);
		weekTab = view.findViewById(R.id.stock_tab_week);
		halfYearTab.setOnClickListener(this);
		yearTab.setOnClickListener(this);
		monthTab.setOnClickListener(this);
		weekTab.setOnClickListener(this);

		// Initial state
		setControlsEnabled(false);

		// Selected stocks data
		secondPlaceHolder = (StockPlaceHolderView) view.findViewById(R.id.stockMapSecondStock);
		firstPlaceHolder = (StockPlaceHolderView) view.findViewById(R.id.stockMapFirstStock);

		secondPlaceHolder.setUnderlineColor(secondColor);
		firstPlaceHolder.setUnderlineColor(firstColor);

		firstPlaceHolder.setOnClickListener(this);
		secondPlaceHolder.setOnClickListener(this);
		hintLayout.setOnClickListener(this);

		// Chart
		chart = (LineChart) view.findViewById(R.id.stockMapLineChart);
		chart.getPaint(Chart.PAINT_INFO).setColor(getResources().getColor(R.color.t6));
		chart.setNoDataText(getActivity().getString(R.string.capital_market_no_data));
		// Gestures
		chart.setTouchEnabled(false);
		chart.setDrawGridBackground(false);
		chart.setDescription(null);
		// Right axis
		chart.getAxisRight().setEnabled(false);
		// Left axis
		chart.getAxisLeft().setStartAtZero(false);
		chart.getAxisLeft().setValueFormatter(this);
		chart.setFillFormatter(this);
		// X axes
		chart.setScaleEnabled(false);
		chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		chart.getXAxis().setDrawGridLines(false);
		chart.getXAxis().setAvoidFirstLastClipping(true);
		chart.getXAxis().setLabelsToSkip(0);
		// Legend
		chart.getLegend().setEnabled(false);
		// Selection
		chart.setHighlightEnabled(false);

		chart.setOnClickListener(this);

		// Adapter
		allStocks = collectStocks(quotationsData);
		// The grid gets at most maxStocks buttons, taken in the order collectStocks produced.
		for (int i=0; i<allStocks.size() && i<maxStocks; i++) {
			displayedStocks.add(allStocks.get(i));
		}
		adapter = new StockButtonAdapter(getActivity(), displayedStocks);
		gridView.setAdapter(adapter);
		gridView.setDragAndDropListener(this);
		gridView.setOnItemLongClickListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Forwards touches to the scale detector only when one is set, and returns false so the
		// event still reaches the view's own handling.
		if (scaleDetector != null) {
			scaleDetector.onTouchEvent(event);
		}
		return false;
	}
}
