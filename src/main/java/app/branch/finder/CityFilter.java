/*
 * Filters a CityAdapter's full city list by case-insensitive substring match and pushes the
 * matches back into the adapter. performFiltering builds the match list; publishResults installs
 * it, refreshes the list and tells the adapter's data listener.
 */
package app.branch.finder;

import android.widget.Filter;

import java.util.ArrayList;

public class CityFilter extends Filter {

	public final CityAdapter adapter;

	public CityFilter(CityAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		ArrayList<String> FilteredArrList = new ArrayList<>();

		if (constraint == null || constraint.toString().isEmpty()) {
			// an empty query shows no cities
			results.values = new ArrayList<String>();
		} else {
			// keep the cities that contain the query, ignoring case
			for (String city : adapter.getAllCities()) {
				// Null cities are skipped, and lowercasing uses the default locale, so "field"
				// matches "Springfield".
				if (city != null && city.toLowerCase().contains(constraint.toString().toLowerCase())) {
					FilteredArrList.add(city);
				}
			}

			results.values = FilteredArrList;
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// refresh the list with filtered data
		adapter.setFilteredCities((ArrayList<String>) results.values);
		adapter.notifyDataSetChanged();
		// The data listener is optional; without one only the list refresh happens.
		if (adapter.dataListener != null) {
			adapter.dataListener.onDataChanged();
		}
	}

}
