/*
 * Lets the user pick an instrument, with a search box above a tabbed pager of instrument lists.
 * Typing goes to SearchTextWatcher. search() sends the query to the API, and SearchCallback stores
 * the reply in instruments, hides the progress overlay and calls setupSearchList to fill
 * searchResults. showSearchResults and showTabs swap between the result list and the tabs with
 * their pager. The view fields are set in onViewCreated and are null before it.
 */
package app.alert.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import app.intent.ViewUtils;

import app.model.Alert;
import app.model.Instrument;
import com.example.trade.app.list.InstrumentListAdapter;

import com.example.levent.levent.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class AlartSearchFragment extends Fragment {
    public static final String TAG = "f";

    /**
     * Last search result; SearchCallback sets it and setupSearchList reads it.
     */
    public List<Instrument> instruments;
    public TabLayout tabs;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    /**
     * Overlay shown together with the progress bar while a request runs.
     */
    public LinearLayout hideView;
    public RecyclerView searchResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.first_alart_step, container, false);
    }

    public void showProgress() {
        hideView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showSearchResults() {
        tabs.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        searchResults.setVisibility(View.VISIBLE);
    }

    public void showTabs() {
        tabs.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        searchResults.setVisibility(View.GONE);
    }

    public void hideProgress() {
        hideView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.prog);
        hideView = view.findViewById(R.id.hide_view);
        searchResults = view.findViewById(R.id.search_adapter);
        viewPager = view.findViewById(R.id.view_pager);
        tabs = view.findViewById(R.id.tabs);

        // Loads a font from assets at the path held in a string resource and applies it to the
        // button and the search box.
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));

        Button btn = view.findViewById(R.id.confirm_privacy_button);
        btn.setTypeface(myFont);
        btn.setOnClickListener(new PrivacyButtonListener(this));

        // A height of zero hides the selection indicator line.
        tabs.setSelectedTabIndicatorHeight(0);

        tabs.addTab(tabs.newTab().setText(R.string.levent_my_portfolio));
        tabs.addTab(tabs.newTab().setText(R.string.levent_most_volatile));
        tabs.addTab(tabs.newTab().setText(R.string.levent_top_gainers));
        tabs.addTab(tabs.newTab().setText(R.string.levent_most_active));

        AlartPagerAdapter adapter = new AlartPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Keeps the tab strip in step with swipes. TabSelectedListener does the reverse, moving
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setOnTabSelectedListener(new TabSelectedListener(this));
        // Fixed left-to-right so the tab order stays the same in right-to-left locales.
        tabs.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Opens on the last tab: four tabs give item 3, the MostActiveTabFragment page.
        viewPager.setCurrentItem(tabs.getTabCount() - 1);

        // The overlay starts hidden, and showProgress reveals it.
        hideView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // Search
        EditText searchText = view.findViewById(R.id.search_toolbar);
        searchText.setTypeface(myFont);
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        final Alert alart = new Alert();

        // getArguments() must be non-null; a missing key yields the empty default and leaves the
        // box blank. A non-empty query is written into the search box, which also notifies the
        // SearchTextWatcher attached above.
        String searchQuery = getArguments().getString("SEARCH_QUERY", "");
        if (searchQuery != null && !searchQuery.isEmpty()) {
            EditText searchToolbar = view.findViewById(R.id.search_toolbar);
            searchToolbar.setText(searchQuery);
        }
    }

    /**
     * Results arrive asynchronously in SearchCallback, which calls hideProgress on both success
     * and failure.
     */
    public void search(String query) {
        ViewUtils.getApi(getContext())
                .searchInstrument(query, true)
                .enqueue(new SearchCallback(this));
    }

    /**
     * Called only once instruments is non-null. Each call builds a new adapter, replacing the
     * previous result list.
     */
    public final void setupSearchList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        searchResults.setLayoutManager(layoutManager);

        InstrumentListAdapter adapter = new InstrumentListAdapter(getActivity(), instruments);
        searchResults.setAdapter(adapter);
    }
}
