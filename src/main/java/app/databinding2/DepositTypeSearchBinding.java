/*
 * Gives typed access to a ConstraintLayout root containing an inner ConstraintLayout, two images,
 * a text and a RecyclerView. The id table feeds a 6-slot mapBindings call. The private constructor
 * casts slots 1 to 5 into the base constructor and keeps slot 0 as rootLayout. One flag, guarded
 * by the instance lock, tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositTypeSearchBinding extends RecyclerListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 5 go to ids; slot 0 is the root.
        DepositTypeSearchBinding.viewIdMap.put(R.id.titleLayout, 1);
        DepositTypeSearchBinding.viewIdMap.put(R.id.typeIcon, 2);
        DepositTypeSearchBinding.viewIdMap.put(R.id.depositType, 3);
        DepositTypeSearchBinding.viewIdMap.put(R.id.arrowIcon, 4);
        DepositTypeSearchBinding.viewIdMap.put(R.id.searchResultsRV, 5);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public DepositTypeSearchBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 6 is the highest slot (5) plus one; a missing id leaves a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, DepositTypeSearchBinding.includes, DepositTypeSearchBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private DepositTypeSearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passed in base-constructor order: arrowIcon (slot 4), depositType (3), searchResultsRV
        // (5), titleLayout (1), typeIcon (2).
        super(bindingComponent, root, 0, (ImageView) bindings[4], (FibiFontTextView) bindings[3], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[2]);
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * With no expressions to evaluate, this only clears the pending flag under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag to 1, then schedules a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
