/*
 * Binds a redemption rate row. The date, rate amount, direction arrow, percent change and bottom
 * divider sit in slots 1 to 5 of a six-slot array, with the LinearLayout root in slot 0. The
 * constructor hands the five views to PercentAmountBindingBase. The layout has no expressions, so
 * executeBindings only clears the single dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RedemptionRateBindingImpl extends PercentAmountBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each number here must match the bindings[] index cast in the private constructor.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.redemptionRate, 2);
        sViewsWithIds.put(R.id.gto_arrow_direction, 3);
        sViewsWithIds.put(R.id.percentChange, 4);
        sViewsWithIds.put(R.id.itemDividerButtom, 5);
    }



    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * -1 means dirty from construction, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public RedemptionRateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );

    }

    private RedemptionRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 5 is cast only to View, so any view class under that id passes; the other casts
        // throw if the layout changes a view's type.
        super(
                bindingComponent
                , root
                , 0
                , (FibiFontTextView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[5]
                , (PercentTextView) bindings[4]
                , (AmountTextView) bindings[2]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, the flag is 0 after a pass and 1 here, so the binding reports pending
            // until the scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
