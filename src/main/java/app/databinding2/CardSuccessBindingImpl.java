/*
 * Concrete StatusDialogBinding that finds its views in an inflated hierarchy and hands them to the
 * parent constructor. The constructor calls mapBindings to fill an 11-slot array, with slots 1 to
 * 10 located by view id through viewIdMap and slot 0 holding the root layout, then casts each slot
 * to a view type. A single dirty-flag word, guarded by this binding's monitor, records whether a
 * rebind is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public class CardSuccessBindingImpl extends StatusDialogBinding  {

    /**
     * No included layouts are declared, so mapBindings resolves every slot from this view tree
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the bindings array; every index must stay below the count
     * of 11 given to mapBindings, so closeButton at 10 is the last valid slot.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gif, 1);
        viewIdMap.put(R.id.amountLayout, 2);
        viewIdMap.put(R.id.titleTV, 3);
        viewIdMap.put(R.id.amountTV, 4);
        viewIdMap.put(R.id.symbolTV, 5);
        viewIdMap.put(R.id.cardLayout, 6);
        viewIdMap.put(R.id.cardTV, 7);
        viewIdMap.put(R.id.lastDigitsTV, 8);
        viewIdMap.put(R.id.successNotice, 9);
        viewIdMap.put(R.id.closeButton, 10);
    }
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x1;
     * any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CardSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private CardSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[9]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // batch finished
    }
}
