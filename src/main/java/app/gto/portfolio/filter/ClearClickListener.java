/*
 * Resets the filters on click. populateFilters(null) replaces the selections with each option
 * list's default item and rebuilds the filter views.
 */
package app.gto.portfolio.filter;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    private final FilterFragment filterFragment;

    public ClearClickListener(FilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(View view) {
        this.filterFragment.populateFilters(null);
    }
}
