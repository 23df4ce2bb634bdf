/*
 * Binds the returning-client layout with a ConstraintLayout root and nine mapped views. The static
 * map assigns ids to slots 1 to 9 of a ten-slot array built by mapBindings. The private
 * constructor passes those views to OpenAccountReturningClientBinding in that class's parameter
 * order. It then clears the root's layout tag, attaches this binding to the root and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings share one dirty bit in
 * mDirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class OpenAccountReturningClientBindingImpl extends OpenAccountReturningClientBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.big1Text, 2);
        sViewsWithIds.put(R.id.big2Text, 3);
        sViewsWithIds.put(R.id.item1layout, 4);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.item1, 5);
        sViewsWithIds.put(R.id.phoneView, 6);
        // The ids bottom, bottombutton and link do not match field names: slots 7, 8 and 9 become
        // itemContainer, continueButton and linkView.
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.bottombutton, 8);
        // link in slot 9 is the eighth superclass argument and ends up as linkView.
        sViewsWithIds.put(R.id.link, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public OpenAccountReturningClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OpenAccountReturningClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slots 2 and 3 come first and slot 1 comes
        // third. For example, slot 7 (bottom) is the fourth argument and becomes itemContainer.
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evnenix.ui.views.LinkView) bindings[9]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, replacing the -1 start value; a rebind is then requested outside
                // the lock.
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
            mDirtyFlags = 0x0L;
        }
    }
}
