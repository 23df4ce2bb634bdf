/*
 * Shows up to six dropdown filter views, fills five of them from the portfolio data's option lists
 * and keeps one chosen option per filter in selectedItems. onViewCreated seeds the selections from
 * the EXTRA_SELECTED_ITEMS argument, and a click on the title resets them to the defaults.
 * FilterViewListener writes each dropdown choice back, and the apply button hands selectedItems to
 * callback. selectedItems and optionLists run parallel by filter position, and populateFilters
 * rebuilds both.
 */
package app.gto.portfolio.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.databinding2.FilterViewsBinding;
import app.databinding2.GtoPortfolioFilterBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.ui.views.FibiFilterView;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterFragment<FilterOptionItemType extends FilterOption> extends PermissionFragment {

    public interface FilterCallback<FilterOptionItemType extends FilterOption> {
        void onItemsSelected(ArrayList<FilterOptionItemType> selected);
    }

    public GtoPortfolioFilterBinding binding;

    /**
     * Index i holds the chosen option for filter i, or null when that filter's list has no default
     * item.
     */
    public ArrayList<FilterOptionItemType> selectedItems;
    public FilterFragment.FilterCallback<FilterOptionItemType> callback;
    public ArrayList<List<FilterOptionItemType>> optionLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GtoPortfolioFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleText.setOnClickListener(new ClearClickListener(this));
        binding.applyButton.setOnClickListener(new ApplyClickListener(this));

        // A missing argument list yields null, which populateFilters treats as a first showing and
        // fills with the default items.
        selectedItems = getArguments().getParcelableArrayList("EXTRA_SELECTED_ITEMS");
        populateFilters(selectedItems);
    }

    /**
     * With null, starts a new selection list of defaults. Otherwise it adopts the given list,
     * which must already hold an entry for each of the five positions, because the entries are
     * read with get(i).
     */
    public void populateFilters(ArrayList<FilterOptionItemType> selectedFilters) {
        FilterViewsBinding filterViewsBinding = binding.filterBinding;
        // One listener is shared by all the filter views, which lets onMenuToggled track a single
        // open menu across them. Each call starts a fresh listener with no menu recorded.
        FilterViewListener filterListener = new FilterViewListener(null);
        FibiFilterView[] filterViews = {
                filterViewsBinding.filterOne,
                filterViewsBinding.filterTwo,
                filterViewsBinding.filterThree,
                filterViewsBinding.filterFour,
                filterViewsBinding.filterFive,
                filterViewsBinding.filterSix
        };

        LinearLayout[] filterContainers = {
                filterViewsBinding.filterOneContainer,
                filterViewsBinding.filterTwoContainer,
                filterViewsBinding.filterThreeContainer,
                filterViewsBinding.filterFourContainer,
                filterViewsBinding.filterFiveContainer,
                filterViewsBinding.filterSixContainer
        };
        // The option lists and labels come from PortfolioFilterFragment, so this cast requires the
        // fragment to be that subclass.
        PortfolioFilterFragment portfolioFilterFragment = (PortfolioFilterFragment) this;
        if (selectedFilters == null) {
            selectedItems = new ArrayList<>(5);
        } else {
            selectedItems = selectedFilters;
        }
        optionLists = new ArrayList<>(5);
        int i;
        // Only positions 0 to 4 are filled. The loop leaves i at 5, and the following loop hides
        // the sixth view and its container.
        for (i = 0; i < 5; i++) {
            FibiFilterView filterView = filterViews[i];
            LinearLayout filterContainer = filterContainers[i];
            boolean firstTime = (selectedFilters == null);

            filterView.setVisibility(View.VISIBLE);
            filterContainer.setVisibility(View.GONE);

            // The tag stores the position as a string, and FilterViewListener parses it back to
            // find which selection to update.
            filterView.setTag("" + i);

            filterView.setFilterLayout(filterContainer);

            String labelText = null;
            switch (i) {
                case 0:
                    labelText = portfolioFilterFragment.getString(R.string.gto_my_portfolio_filter_paper);
                    break;
                case 1:
                    labelText = portfolioFilterFragment.getString(R.string.gto_my_portfolio_filter_paper_type);
                    break;
                case 2:
                    labelText = portfolioFilterFragment.getString(R.string.gto_my_portfolio_filter_status);
                    break;
                case 3:
                    labelText = portfolioFilterFragment.getString(R.string.gto_my_portfolio_filter_action_type);
                    break;
                case 4:
                    labelText = portfolioFilterFragment.getString(R.string.gto_my_portfolio_filter_order_type);
                    break;
            }

            filterView.setLabelText(labelText);

            List<ZalreVikGtoMyPortfolioOperationsData.FilterItem> filterOptionsList = null;
            switch (i) {
                case 0:
                    filterOptionsList = portfolioFilterFragment.portfolioData.getFilterPaper();
                    break;
                case 1:
                    filterOptionsList = portfolioFilterFragment.portfolioData.getFilterPaperType();
                    break;
                case 2:
                    filterOptionsList = portfolioFilterFragment.portfolioData.getFilterStatus();
                    break;
                case 3:
                    filterOptionsList = portfolioFilterFragment.portfolioData.getFilterActionType();
                    break;
                case 4:
                    filterOptionsList = portfolioFilterFragment.portfolioData.getFilterOrderType();
                    break;
            }
            String[] items = new String[filterOptionsList.size()];
            int j = 0;
            for (ZalreVikGtoMyPortfolioOperationsData.FilterItem item : filterOptionsList) {
                items[j++] = item.getLabel();
            }

            filterView.setFilterOptionsList(items);
            optionLists.add(i, (List<FilterOptionItemType>)filterOptionsList);
            FilterOption defaultOption = null;
            // On a first showing, the first item flagged as default is chosen, or null if no item
            // is flagged. Otherwise the previous choice at i is kept.
            if (firstTime) {
                for (ZalreVikGtoMyPortfolioOperationsData.FilterItem item : filterOptionsList) {
                    if (item.isDefault()) {
                        defaultOption = item;
                        break;
                    }
                }
                selectedItems.add(i, (FilterOptionItemType)defaultOption);
            } else {
                defaultOption = selectedItems.get(i);
            }
            // The listener is null while the selection is applied, so no callback from that call
            // reaches filterListener. It is attached again right afterwards.
            filterView.setListener(null);
            // indexOf gives -1 when the chosen option is null and the list holds no null entry, or
            // when a passed-in option is not in the list.
            filterView.setSelectedItem(filterOptionsList.indexOf(defaultOption));
            filterView.setListener(filterListener);
        }
        for ( ;i < filterViews.length; i++) {
            filterViews[i].setVisibility(View.GONE);
            filterContainers[i].setVisibility(View.GONE);
        }
    }

    /**
     * Maps a dropdown pick back into selectedItems through the view's tag, and lets only one
     * dropdown stay open at a time.
     */
    private class FilterViewListener implements FibiFilterView.FilterListener {
        public FibiFilterView activeView = null;

        public FilterViewListener(FilterStub stub) {
        }

        @Override
        public void onOptionSelected(FibiFilterView filterView, int index) {
            // For example, a pick at index 3 on the view tagged "2" stores
            // optionLists.get(2).get(3), the fourth entry of the status list, as selection 2.
            int position = Integer.valueOf((String) filterView.getTag());
            List<FilterOptionItemType> filterOptionItemTypes = optionLists.get(position);
            selectedItems.set(position, filterOptionItemTypes.get(index));
        }

        @Override
        public void onMenuToggled(FibiFilterView filterView, boolean isOpened) {
            // Opening a different view collapses the one opened before it. Closing a view leaves
            // activeView unchanged, so reopening that same view collapses nothing.
            if (isOpened) {
                if (activeView != null && activeView != filterView) {
                    activeView.collapseMenu();
                }
                activeView = filterView;
            }
        }
    }
}
