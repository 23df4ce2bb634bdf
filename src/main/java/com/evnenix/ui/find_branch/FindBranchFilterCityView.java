/*
 * Shows a city filter built on BranchFilterView and backed by a CityAdapter over cityList. Picking
 * a suggestion or tapping the find text puts a city in the query field and asks the listener to
 * run a search. The listener is held as SearchButtonClickListener, but both search paths cast it
 * to FindBranchSearchFragment, so it must be one. The result callbacks switch scrolling of the
 * host activity's scroll view off while suggestions show and back on when they hide.
 */
package com.evnenix.ui.find_branch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import app.branch.finder.BranchFilterView;
import app.branch.finder.CityAdapter;
import app.branch.finder.FindBranchSearchFragment;

import com.evnenix.R;
import com.evnenix.ui.views.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 *   The filter for the found city
 **/
public class FindBranchFilterCityView extends BranchFilterView {

    public SearchButtonClickListener searchButtonClickListener;

    public List<String> cityList = new ArrayList<String>();

    public void setCityList(List<String> list) {
        // The adapter's allCities is pointed at the same list, so later changes to it reach both.
        // Callers may use this only after init has created the adapter.
        cityList = list;
        ((CityAdapter)adapter).allCities = cityList;
    }

    public FindBranchFilterCityView(Context context) {
        super(context);
        init(context, null);
    }

    public FindBranchFilterCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FindBranchFilterCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // The adapter exists before the base init runs, so anything that init does with adapter
        // finds this city adapter. It starts over the empty cityList.
        adapter = new CityAdapter(context, cityList,true);
        super.init(context, attrs);

        // Shows the find text and routes its taps to onClick here, where they start a search.
        View findTextView = findViewById(R.id.findText);
        findTextView.setVisibility(VISIBLE);
        findTextView.setOnClickListener(this);
    }

    @Override
    public String getHeaderText() {
        Resources resources = context.getResources();
        return resources.getString(R.string.find_branch_filter_city);
    }

    @Override
    public void onNoResults() {
        // getContext must be the Activity whose layout holds R.id.scrollView, or the cast or
        // lookup fails.
        CustomScrollView scrollView = (CustomScrollView)((Activity)getContext()).findViewById(R.id.scrollView);
        scrollView.setScrollingEnabled(true);
    }

    @Override
    public void onResultsFound() {
        CustomScrollView scrollView = (CustomScrollView)((Activity)getContext()).findViewById(R.id.scrollView);
        // When the only suggestion equals the typed text exactly, the list hides and scrolling
        // returns, as with no results. Example: query "Springfield" with one match "Springfield".
        // Otherwise the list stays on screen, so the outer scroll is locked.
        if (adapter.getCount() == 1 && ((CityAdapter)adapter).getItem(0).equals(mQuery.getText().toString())) {
            listView.setVisibility(GONE);
            onNoResults();
        }else {
            //disable scrolling.
            scrollView.setScrollingEnabled(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityAdapter cityAdapter = (CityAdapter) adapter;
        // position indexes filteredCities, the list now shown, not allCities.
        String cityName = cityAdapter.filteredCities.get(position);
        mQuery.setText(cityName);

        if (searchButtonClickListener != null)
            ((FindBranchSearchFragment) searchButtonClickListener).dispatchSearch();
    }

    @Override
    public void onClick(View view){
        // The two id checks are independent: the clear button only empties the query, and the find
        // text only starts a search.
        if (view.getId() == R.id.xSearchButton){
            mQuery.setText("");
        }
        if (view.getId() == R.id.findText){
            if (searchButtonClickListener != null)
                ((FindBranchSearchFragment) searchButtonClickListener).dispatchSearch();
        }
    }

    public void setSearchButtonClickListener(SearchButtonClickListener listener) {
        searchButtonClickListener = listener;
    }

    /**
     * Has no methods, so callers cannot use it directly and cast it instead.
     */
    public interface SearchButtonClickListener {
    }
}
