/*
 * Concrete binding for a keypad screen. It maps the headline, amount, input rules text, keypad,
 * error view, explanation text and continue button into slots 1 to 7. It hands them to
 * KeypadScreenBindingBase in that class's parameter order and keeps the LinearLayout root itself.
 * Construction tags the root and calls invalidateAll, and executeBindings later clears the flag
 * under the same lock that hasPendingBindings reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiKeypadView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class KeypadBinding extends KeypadScreenBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers are the indices the private constructor reads, so changing one means
     * changing the matching cast. For example, R.id.keypad maps to 4, so bindings[4] is cast to
     * FibiKeypadView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.inputRulesText, 3);
        sViewsWithIds.put(R.id.keypad, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.explanationText, 6);
        sViewsWithIds.put(R.id.continueBtn, 7);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public KeypadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: amount (2),
        // continue button (7), error view (5), explanation (6), headline (1), input rules (3),
        // keypad (4).
        super(bindingComponent, root, 0,
                (AmountTextView) bindings[2],
                (FibiFontButton) bindings[7],
                (FibiErrorView) bindings[5],
                (FibiFontTextView) bindings[6],
                (FibiFontTextView) bindings[1],
                (FibiFontTextView) bindings[3],
                (FibiKeypadView) bindings[4]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's tag once it is captured.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock shared with invalidateAll; no expressions are
        // evaluated, so zeroing them is all that happens.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
}
