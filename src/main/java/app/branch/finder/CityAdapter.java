/*
 * Adapts a list of city names for a list view, holding the full list and the list actually shown.
 * When filtering is off both refer to the same list so every city is shown; when on, nothing is
 * shown until a CityFilter publishes matches. Rows reuse recycled views and cache their text view
 * in a tag holder.
 */
package app.branch.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseBranchAdapter {
	public Context context;
	public List<String> allCities = new ArrayList<>();
	public List<String> filteredCities = new ArrayList<>();

	/**
	 * With canFilter true the shown list starts empty, so the list is blank until the first filter
	 * result arrives.
	 */
	public CityAdapter(Context context, List<String> cities, boolean canFilter) {
		this.context = context;
		allCities = cities;
		if (!canFilter) {
			filteredCities = cities;
		}
	}

	@Override
	public int getCount() {
		return filteredCities.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredCities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String city = filteredCities.get(position);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View listItem = convertView;
		// A recycled row is reused; a new one is inflated only when none is offered.
		if (listItem == null) {
			listItem = mInflater.inflate(R.layout.find_brannch_city_item, null);
		}
		if (listItem != null) {
			// The holder is created once per row view and kept in its tag, so later binds skip
			// findViewById.
			if (listItem.getTag() == null) {
				CityViewHolder tag = new CityViewHolder();
				tag.cityNameView = (TextView) listItem.findViewById(R.id.cityName);
				listItem.setTag(tag);
			}
			CityViewHolder holder = (CityViewHolder) listItem.getTag();
			holder.cityNameView.setText(city);
		}
		return listItem;
	}

	@Override
	public Filter getFilter() {
		// Each call makes a new filter that reads allCities.
		return new CityFilter(this);
	}

	public List<String> getAllCities() {
		return allCities;
	}

	public String getCityAt(int position) {
		return filteredCities.get(position);
	}

	/**
	 * Only swaps the list reference; the caller must notify the adapter, as CityFilter does.
	 */
	public void setFilteredCities(List<String> filteredCities) {
		this.filteredCities = filteredCities;
	}

	static class CityViewHolder {
		public TextView cityNameView;
	}
}
