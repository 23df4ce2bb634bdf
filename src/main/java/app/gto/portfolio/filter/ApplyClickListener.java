package app.gto.portfolio.filter;

import android.view.View;

import com.evnenix.ui.stock.gto.filter.FibiGTOGeneralFilterActivity;

public final class ApplyClickListener implements View.OnClickListener {
    private final FilterFragment filterFragment;

    public ApplyClickListener(FilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterFragment filterFragment = this.filterFragment;
        FilterFragment.FilterCallback filterFragmentFilterCallback = filterFragment.callback;
        // With no callback set, Apply does nothing. Otherwise the callback must be a
        // SelectionResultListener, because it is cast before the current selections are handed over.
        if (filterFragmentFilterCallback != null) {
            ((FibiGTOGeneralFilterActivity.SelectionResultListener) filterFragmentFilterCallback).onItemsSelected(filterFragment.selectedItems);
        }
    }
}
