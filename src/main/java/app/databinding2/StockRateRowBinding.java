/*
 * Binds a stock rate row: a ConstraintLayout root with a name, a last rate, two percentage changes
 * (each with a direction arrow and layout), a portfolio amount with a textual amount, two
 * separators and an arrow button. The constructor maps 17 slots, passes sixteen views to the
 * amount row base, registers itself on the root and requests a first rebind. No values are bound,
 * so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockRateRowBinding extends AmountRowBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1–16 are the array positions read in the super call; index 0 holds the root.
        sViewsWithIds.put(R.id.firstSeparator, 1);
        sViewsWithIds.put(R.id.secondSeparator, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.pageNameLayout, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.lastRateLayout, 6);
        sViewsWithIds.put(R.id.lastRateValue, 7);
        sViewsWithIds.put(R.id.percentText1Layout, 8);
        sViewsWithIds.put(R.id.gto_arrow_direction1, 9);
        sViewsWithIds.put(R.id.percentageValue1, 10);
        sViewsWithIds.put(R.id.portfolioValueLayout, 11);
        sViewsWithIds.put(R.id.amount2, 12);
        sViewsWithIds.put(R.id.percentText2Layout, 13);
        sViewsWithIds.put(R.id.gto_arrow_direction2, 14);
        sViewsWithIds.put(R.id.percentageValue2, 15);
        sViewsWithIds.put(R.id.textualAmount2, 16);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public StockRateRowBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 plus 1–16. Adding an id means raising this size and placing its
        // cast at the matching base constructor position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StockRateRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, amount2 (12) comes first,
        // then the arrow button (3) and the first separator (1), while the second separator (2)
        // and textualAmount2 (16) come last.
        super(bindingComponent, root, 0,
            (AmountTextView) bindings[12], (ImageButton) bindings[3], (View) bindings[1],
            (ImageView) bindings[9], (ImageView) bindings[14], (LinearLayout) bindings[6],
            (AmountTextView) bindings[7], (FibiFontTextView) bindings[5], (FrameLayout) bindings[4],
            (LinearLayout) bindings[8], (LinearLayout) bindings[13], (PercentTextView) bindings[10],
            (PercentTextView) bindings[15], (LinearLayout) bindings[11], (View) bindings[2],
            (FibiFontTextView) bindings[16]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no tracked fields, bit 0 marks the whole layout as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
