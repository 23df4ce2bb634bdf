package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

/**
 * Pie chart detail binding whose four rows come from included column layouts. executeBindings(), hasPendingBindings() and invalidateAll()
 * each visit all four rows, so a new row has to be added to every one of them.
 */
public class GtoPortfolioDetailsPieChartBinding extends GtoPortfolioPieDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are parallel arrays: include i takes name i, slot i and layout i. Slots 1 to 4 are
        // the entries cast to SeparatorRowBinding below, and slot 0 is the root layout.
        sIncludes.setIncludes(0,
            new String[] {"gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view", "gto_my_portfolio_details_pie_chart_detail_column_view"},
            new int[] {                                                             1,                                                       2,                                                                      3,                                                                       4},
            new int[] {                                                             R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, R.layout.gto_my_portfolio_details_pie_chart_detail_column_view});
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public GtoPortfolioDetailsPieChartBinding(DataBindingComponent component, View root) {
        // The count of 5 covers slot 0 plus the four included rows.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private GtoPortfolioDetailsPieChartBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 4, (SeparatorRowBinding) bindings[1], (SeparatorRowBinding) bindings[2], (SeparatorRowBinding) bindings[3], (SeparatorRowBinding) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so an invalidateAll() from another thread either
        // lands before the clear or stays pending after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.firstRow);
        executeBindingsOn(this.secondRow);
        executeBindingsOn(this.thirdRow);
        executeBindingsOn(this.fourthRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked only after this binding's own flags, and the first row reporting
        // true ends the scan.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
    return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is 1 << 4, the bit just above the four local fields passed to super. The other
            // bindings here pass 0 and set 1 << 0.
            mDirtyFlags = 0x10L;
        }
        // Every row is marked before this binding calls requestRebind().
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        fourthRow.invalidateAll();
        requestRebind();
    }
}
