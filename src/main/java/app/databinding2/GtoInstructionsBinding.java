/*
 * Concrete ProfileHeaderBinding for a GTO instructions row. Seven ids map to slots 1 to 7,
 * mapBindings fills an 8-slot array, the icons, texts, status layout and divider go to the
 * superclass, and slot 0 is kept here as a LinearLayout root. A single long flag is set on
 * construction and by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which applies no view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class GtoInstructionsBinding extends ProfileHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7, leaving slot 0 for the root, which is why mapBindings below
     * asks for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stockMarketExpandIcon, 1);
        sViewsWithIds.put(R.id.gtoInstructionsValidity, 2);
        sViewsWithIds.put(R.id.gtoStatusLayout, 3);
        sViewsWithIds.put(R.id.gtoInstructionsStatus, 4);
        sViewsWithIds.put(R.id.dotsIcon, 5);
        sViewsWithIds.put(R.id.gtoInstructionsTitle, 6);
        sViewsWithIds.put(R.id.itemDividerButtom, 7);
    }
    // views
    public final LinearLayout rootLayout;

    public GtoInstructionsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }
    private GtoInstructionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. The dots icon from slot 5 comes
        // first, the ConstraintLayout status layout from slot 3 fifth, and the expand icon from
        // slot 1 last.
        super(component, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // The cast requires the layout's root element to be a LinearLayout. Any other root type
        // throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only nonzero value written, so hasPendingBindings stays true until
            // executeBindings resets the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
