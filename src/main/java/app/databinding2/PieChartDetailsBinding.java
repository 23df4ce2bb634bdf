/*
 * Binds a pie-chart details layout whose root ConstraintLayout and fifteen children, including a
 * SciPieChartSurface, AmountTextViews and text views, all go to AbstractStockOverviewBinding; this
 * class adds no view fields of its own. mapBindings fills a 16-slot array from the id table, and
 * the private constructor hands every slot to super, clears the mapping tag on mainLayout and
 * registers the binding on the root. A single dirty flag tracks pending state: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public class PieChartDetailsBinding extends AbstractStockOverviewBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        // Fifteen child ids fill slots 1 to 15; with the root in slot 0 that gives the 16 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.frameLayout2, 1);
        sViewsWithIds.put(R.id.pieChartSurface, 2);
        sViewsWithIds.put(R.id.currentDetailView, 3);
        sViewsWithIds.put(R.id.currentDetailValue, 4);
        sViewsWithIds.put(R.id.currentDetailTitle, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.detailsLayout, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.rowsContainer, 11);
        sViewsWithIds.put(R.id.textView15, 12);
        sViewsWithIds.put(R.id.textViewTotalLeft, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.textViewLegal, 15);
    }

    public PieChartDetailsBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 16, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private PieChartDetailsBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The root, slot 0, is the first argument; the rest follow the superclass parameter order,
        // for example slot 5 before slot 4, with slot 13 last.
        super(bindings, root, 0, (ConstraintLayout) views[0], (FibiFontTextView) views[5], (AmountTextView) views[4], (ConstraintLayout) views[3], (LinearLayout) views[7], (FrameLayout) views[1], (SciPieChartSurface) views[2], (LinearLayout) views[11], (FibiFontTextView) views[10], (FibiFontTextView) views[9], (FibiFontTextView) views[8], (FibiFontTextView) views[14], (FibiFontTextView) views[12], (FibiFontTextView) views[6], (FibiFontTextView) views[15], (AmountTextView) views[13]);
        // mainLayout is a superclass field set from those arguments; its tag is cleared before the
        // binding is stored on the root.
        this.mainLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
