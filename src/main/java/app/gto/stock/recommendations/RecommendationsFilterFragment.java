/*
 * Shows a recommendations filter form with a single-choice option list, a multi-position switch
 * and a star rating, and hands the chosen values back through OnSelectionListener. onViewCreated
 * fills the widgets, then restores them from a StockRecommendationsSelection passed in the
 * arguments, or resets them when that selection has no criteria. The apply button copies the
 * widget state into a new SelectionCriteria on the same selection object and passes that object to
 * the listener. Clicking the title resets the form.
 */
package app.gto.stock.recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.GtoRecommendationsFilterBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.FibiFilterView;

public class RecommendationsFilterFragment extends PermissionFragment {

    /**
     * Argument key for the incoming selection; StockRecommendationsFragment reads its result extra
     * under the same string.
     */
    private static final String RECOMMENDATIONS_EXTRA_SELECTED_ITEMS = "RECOMMENDATIONS_EXTRA_SELECTED_ITEMS";

    public interface OnSelectionListener {
        void onCriteriaSelected(StockRecommendationsSelection selectedCriteria);
    }

    /**
     * Index last reported by the filter view's listener, starting at 0; the apply button copies it
     * into optionIndex.
     */
    public int selectedOption = 0;
    public String[] filterOptions;
    /**
     * Set by the caller; while it is null the apply button does nothing.
     */
    public OnSelectionListener selectionListener;
    public StockRecommendationsSelection selectedItems;

    public GtoRecommendationsFilterBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GtoRecommendationsFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.titleText.setOnClickListener(new ResetClickListener());
        binding.applyButton.setOnClickListener(new ApplyClickListener());

        filterOptions = getResources().getStringArray(R.array.gto_stock_analysis_filter_list);

        binding.filterView.setVisibility(View.VISIBLE);
        binding.filterLayout.setVisibility(View.GONE);
        binding.filterView.setFilterOptionsList(filterOptions);
        // The title is always the first option's text, whatever item is selected.
        binding.filterView.setTitle(filterOptions[0]);
        binding.filterView.setSelectedItem(selectedOption);
        binding.filterView.setLabelText(getResources().getString(R.string.gto_stock_recommendations_filter_label_text));
        binding.filterView.collapseMenu();
        binding.filterView.setListener(new FilterSelectionListener());

        binding.multiSwitchView.setTitlesResources(getResources().getStringArray(R.array.gto_stock_recommendations_multi_switch_titles));

        Bundle args = getArguments();

        if (args != null) {
            selectedItems = args.getParcelable(RECOMMENDATIONS_EXTRA_SELECTED_ITEMS);
        }

        // A selection without criteria resets the form, and no selection at all starts an empty
        // one, so later resets and applies have an object to write to.
        if (selectedItems != null) {
            if (selectedItems.criteria != null) {
                binding.filterView.setSelectedItem(selectedItems.criteria.optionIndex);
                binding.multiSwitchView.setSelectedPosition(selectedItems.criteria.periodIndex);
                binding.starRatingView.setStarRating(selectedItems.criteria.ratingFilter);
            } else {
                resetFilters();
            }
        } else {
            selectedItems = new StockRecommendationsSelection();
        }
    }

    /**
     * Puts every widget back to its first position and clears criteria, so hasCriteria returns
     * false for this selection until the next apply. Needs binding and selectedItems, which exist
     * once onViewCreated has run.
     */
    public final void resetFilters() {
        binding.filterView.setSelectedItem(0);
        binding.multiSwitchView.setSelectedPosition(0);
        binding.starRatingView.clearRating();
        selectedItems.criteria = null;
    }

    private class FilterSelectionListener implements FibiFilterView.FilterListener {

        @Override
        public void onOptionSelected(FibiFilterView fibiFilterView, int position) {
            selectedOption = position;
        }

        @Override
        public void onMenuToggled(FibiFilterView fibiFilterView, boolean expanded) {
            // Do nothing.
        }
    }

    private class ResetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            resetFilters();
        }
    }

    private class ApplyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each apply builds a new criteria object instead of changing the old one; for
            // example, switch position 2, rating 3 and option 4 give periodIndex 2, ratingFilter 3
            // and optionIndex 4. The listener receives the same selection object this fragment
            // keeps.
            if (selectionListener != null) {
                StockRecommendationsSelection.SelectionCriteria criteria = new StockRecommendationsSelection.SelectionCriteria();
                criteria.periodIndex = binding.multiSwitchView.getSelectedPosition();
                criteria.ratingFilter = binding.starRatingView.getSelectedRating();
                criteria.optionIndex = selectedOption;

                selectedItems.criteria = criteria;

                selectionListener.onCriteriaSelected(selectedItems);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
