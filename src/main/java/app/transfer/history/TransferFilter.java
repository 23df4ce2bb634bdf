/*
 * Narrows the adapter's full row list by an optional date range and search text, then publishes
 * the matching rows back to the adapter. performFiltering reads allRows, fromDate, toDate and
 * searchText straight from the adapter, not from the constraint argument, so those fields must be
 * set before a filter run starts. publishResults swaps the matches into visibleRows, refreshes the
 * list, and, when the adapter has a callback, switches the fragment between showing the list and
 * showing a no-results message.
 */
package app.transfer.history;

import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.DatePattern;

import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferFilter extends Filter {

	public final TransfersHistoryAdapter adapter;

	public TransferFilter(TransfersHistoryAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		List<TransfersHistoryData.TransferRow> filteredList = new ArrayList<>();

		// A new format object is built on each run, so parsing state is never shared between
		// filter runs.
		SimpleDateFormat dateFormat = ViewUtils.createDateFormat(DatePattern.DDMMYY_WithSlash);

		for (TransfersHistoryData.TransferRow item : adapter.allRows) {
			// A row whose date fails to parse is caught below and left out of the results. A null
			// bound turns that side of the range off, but once a bound is set, a row with a null
			// date is skipped. Each date is parsed to midnight, so a row on the same day as a
			// midnight toDate compares equal and is kept, while a row one day before fromDate
			// compares below zero and is skipped. The payee-name match ignores case; the other two
			// fields match case-sensitively. searchText must be non-null, which the adapter's
			// constructor ensures by setting it to an empty string.
			try {
				// skip rows outside the date range or not matching the search text
				if ((adapter.fromDate != null && (item.getDateHvr() == null || dateFormat.parse(item.getDateHvr()).compareTo(adapter.fromDate) < 0))
								|| (adapter.toDate != null && (item.getDateHvr() == null || dateFormat.parse(item.getDateHvr()).compareTo(adapter.toDate) > 0))
								|| (!adapter.searchText.equals("") && !(item.getShemMutav().toLowerCase().contains(adapter.searchText.toLowerCase())
								|| (item.getDisplayMch() != null && item.getDisplayMch().contains(adapter.searchText))
								|| item.getData2Siba().contains(adapter.searchText)))) {
					continue;
				}
				filteredList.add(item);
			} catch (ParseException ignore) {
			}
		}
		// Only values is filled; publishResults never reads count.
		results.values = filteredList;

		return results;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// The cast holds because performFiltering always stores an ArrayList in values.
		adapter.visibleRows = (ArrayList<TransfersHistoryData.TransferRow>) results.values;
		adapter.notifyDataSetChanged();
		// Without a callback, only the list contents change and no view visibility is touched.
		if (adapter.callback != null) {
			TransfersHistoryFragment.TransferRowListener callback = (TransfersHistoryFragment.TransferRowListener) adapter.callback;
			TransfersHistoryFragment.showFilterBubble(callback.fragment);
			// This restore step runs before the empty check below, so an empty result still ends
			// with the list hidden and the message shown.
			if (!TransfersHistoryFragment.getAdapter(callback.fragment).isEmpty()) {
				TransfersHistoryFragment.getRootView(callback.fragment).findViewById(R.id.listBody).setVisibility(View.VISIBLE);
				TransfersHistoryFragment.getRootView(callback.fragment).findViewById(R.id.transfersListView).setVisibility(View.VISIBLE);
				TransfersHistoryFragment.getRootView(callback.fragment).findViewById(R.id.errorMessageText).setVisibility(View.GONE);
			}
			// Unlike the constructor's no-data case, listBody stays visible here; only the list is
			// hidden and the no-search-results text is shown.
			if (adapter.visibleRows.isEmpty()) {
				callback = (TransfersHistoryFragment.TransferRowListener) adapter.callback;
				TransfersHistoryFragment.getRootView(callback.fragment).findViewById(R.id.transfersListView).setVisibility(View.GONE);
				TextView textView = (TextView) TransfersHistoryFragment.getRootView(callback.fragment).findViewById(R.id.errorMessageText);
				textView.setVisibility(View.VISIBLE);
				textView.setText(callback.fragment.getString(R.string.transfer_between_accounts_no_search_results));
			}
		}
	}
}
