/*
 * Concrete binding for a credit-card fixed-payment row. A static table maps eleven view ids to
 * slots 1 to 11, mapBindings fills a twelve-slot array from the root view, and the private
 * constructor casts each slot to the type its base class expects. The root ConstraintLayout sits
 * in slot 0. Binding state lives in mDirtyFlags: invalidateAll sets it, executeBindings clears it
 * under the same lock, and hasPendingBindings reads it.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class CreditCardFixedPaymentsRecyclerPatternBinding extends CreditCardFixedPaymentsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot in the bindings array; the title id comes from a
        // different R class than the rest.
        sViewsWithIds.put(R.id.cardIcon, 1);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.cardName, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.changeBtn, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.joinBtn, 9);
        sViewsWithIds.put(R.id.statusMessage, 10);
        sViewsWithIds.put(R.id.btnsGroup, 11);
    }

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditCardFixedPaymentsRecyclerPatternBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreditCardFixedPaymentsRecyclerPatternBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares, not in slot order. For
        // example, slot 5 (the amount view) goes first and slot 11 (the button group) goes second.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.AmountTextView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[6]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[9]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[10]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view, then tags the root with this binding so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is 1 shifted left by the local field count of 0 passed to super.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
