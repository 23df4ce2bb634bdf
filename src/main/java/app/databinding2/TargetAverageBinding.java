/*
 * Binding for a target-average panel whose itemsLayout includes the same amount-with-title layout
 * three times. The constructor maps eight slots, hands the three included bindings (slots 2 to 4)
 * and three id-tagged views to GtoTargetViewBinding, and keeps the root and itemsLayout here.
 * invalidateAll, executeBindings and hasPendingBindings each cover the three children as well as
 * this binding's own flag, so a pass over the parent also binds them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TargetAverageBinding extends GtoTargetViewBinding {
    /**
     * Overwritten with 8 by the constructor's invalidateAll.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout itemsLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are bound after this binding's flag is cleared, in the order targetItem2,
        // targetItem1, targetItem3.
        ViewDataBinding.executeBindingsOn(targetItem2);
        ViewDataBinding.executeBindingsOn(targetItem1);
        ViewDataBinding.executeBindingsOn(targetItem3);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 equals 1 << 3, where 3 is the local-field count this class passes to its base
            // constructor.
            mDirtyFlags = 8;
        }
        // Each child is invalidated before requestRebind so the scheduled pass binds all of them.
        targetItem2.invalidateAll();
        targetItem1.invalidateAll();
        targetItem3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flag is read under this lock; the children are asked afterwards,
        // each with its own.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first child with pending work, so later children are not queried.
        if (targetItem2.hasPendingBindings()) {
            return true;
        }
        if (targetItem1.hasPendingBindings()) {
            return true;
        }
        if (targetItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public TargetAverageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, itemsLayout 1, the three includes 2 to 4, and ids 5 to 7. The count
        // must equal the size given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TargetAverageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The AmountTextView from slot 7 goes first, then the included bindings as slots 3, 2, 4,
        // then slots 5 and 6, matching the base parameters.
        super(bindingComponent, root, 3, (AmountTextView) bindings[7], (AmountTextBindingBase) bindings[3], (AmountTextBindingBase) bindings[2], (AmountTextBindingBase) bindings[4], (LinearLayout) bindings[5], (FibiFontTextView) bindings[6]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsLayout = (LinearLayout) bindings[1];
        // Both layouts kept on this class have the tags that mapBindings used cleared.
        this.itemsLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     static {
         // Sized to 8 to match the mapBindings count.
         sIncludes = new ViewDataBinding.IncludedLayouts(8);
     }
    public static final SparseIntArray sViewsWithIds;
     static {
         // Given parent slot 1, which is itemsLayout, and three copies of one include name and
         // layout resource at slots 2, 3 and 4. The returned id map then gets slots 5 to 7.
         sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_stock_amount_with_titile_view", "gto_stock_amount_with_titile_view", "gto_stock_amount_with_titile_view"}, new int[] {2, 3, 4}, new int[] {R.layout.gto_stock_amount_with_titile_view, R.layout.gto_stock_amount_with_titile_view, R.layout.gto_stock_amount_with_titile_view});
         sViewsWithIds.put(R.id.targetAverageTotalLayout, 5);
        sViewsWithIds.put(R.id.targetTitle, 6);
        sViewsWithIds.put(R.id.averageTargetRate, 7);
    }
}
