/*
 * Binds an interest-period item that has a ConstraintLayout root and no bound expressions. A
 * five-slot array from mapBindings holds the root at 0, title and subtitle texts at 1 and 2, a
 * RecyclerView at 3 and a footer text at 4. The constructor casts them into the parent's order,
 * tags the root with this binding and leaves one dirty bit for the next rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class PeriodBindingImpl extends InterestPeriodItemBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The unqualified R here is the imported one; the other three ids name their R class in
        // full, and all four serve only as int keys.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 2);
        sViewsWithIds.put(com.evnenix.R.id.periodRV, 3);
        sViewsWithIds.put(com.evnenix.R.id.footerText, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PeriodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse, 4 down to 1: footer, list, subtitle, title.
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (FibiFontTextView) bindings[2]
            , (FibiFontTextView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
