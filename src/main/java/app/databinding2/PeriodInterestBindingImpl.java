/*
 * Binds a result-item layout with a ConstraintLayout root and eight mapped views. The views are
 * titles, contents, a button container, its text and an arrow image. The static map takes its ids
 * from three R classes and assigns them to slots 1 to 8. The constructor pair builds a nine-slot
 * array and passes the views to the superclass in nearly reverse slot order. The binding then
 * clears the root's tag, attaches itself to the root and marks itself dirty. mDirtyFlags, guarded
 * by the instance lock, carries the single pending bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ts.sdk.R;

public class PeriodInterestBindingImpl extends DepositsSearchResultItemBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title comes from the imported R class, while the other ids come from two other R
        // classes.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.periodTitle, 2);
        sViewsWithIds.put(com.evnenix.R.id.periodContent, 3);
        sViewsWithIds.put(com.evnenix.R.id.interestTitle, 4);
        sViewsWithIds.put(com.evnenix.R.id.interestContent, 5);
        // toDepositBtn in slot 6 is passed last, typed as a LinearLayout.
        sViewsWithIds.put(com.evnenix.R.id.toDepositBtn, 6);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.text_button, 7);
        sViewsWithIds.put(com.evnenix.R.id.arrowLeft, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public PeriodInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PeriodInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order runs 8, 5, 4, 3, 2, 7, 1, 6. For example, arrowLeft from slot 8 is the
        // first argument, and title from slot 1 is the seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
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
        // no bound variables: consuming the dirty flags is all there is to do
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Leaves the flag at zero, so hasPendingBindings reports nothing until invalidateAll
            // runs again.
            mDirtyFlags = 0x0L;
        }
    }
}
