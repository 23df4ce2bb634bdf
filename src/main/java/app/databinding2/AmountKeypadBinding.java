/*
 * Binds an amount-entry screen with a keypad. The public constructor collects ten views by id into
 * an array. The private constructor hands slots 1 to 9 to the base, keeps slot 0 as the root
 * layout, registers itself on the root and marks itself dirty. No local fields or nested bindings
 * are declared, so the flag word uses a single bit and executeBindings only clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class AmountKeypadBinding extends KeypadBaseBinding {

    /**
     * With no included layouts, every slot except 0 is filled from viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Each id maps to the slot that the private constructor casts, for example amount at 5 to
        // AmountTextView; a changed slot number needs a matching change in that cast.
        viewIds.put(R.id.cardIcon, 1);
        viewIds.put(R.id.cardInfo, 2);
        viewIds.put(R.id.headline, 3);
        viewIds.put(R.id.currency, 4);
        viewIds.put(R.id.amount, 5);
        viewIds.put(R.id.inputRulesText, 6);
        viewIds.put(R.id.keypad, 7);
        viewIds.put(R.id.errorView, 8);
        viewIds.put(R.id.continueBtn, 9);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public AmountKeypadBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is one more than the highest slot in viewIds, which leaves slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private AmountKeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 5, the amount view,
        // goes first and slot 7, the keypad, goes last.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.AmountTextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[9]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (com.evnenix.ui.views.error_view.FibiErrorView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (com.evnenix.ui.views.FibiKeypadView) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag leaves only the keyed data-binding tag set on the next
        // line.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing under the lock means a concurrent invalidateAll either lands before
        // the reset or sets the flags again after it.
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 shifted left by the local field count of 0 passed to super.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
