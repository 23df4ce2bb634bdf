/*
 * Concrete data binding for an open-account securities screen with a scroll view, a step title, a
 * main layout, a note, and a bottom layout with a button. mapBindings fills a 7-slot array from
 * the root. The private constructor casts the slots into OpenAccountSecuritiesBinding and keeps
 * the ConstraintLayout root as mboundView0. It then stores itself on the root and marks a rebind
 * pending through mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;

public class OpenAccountSecuritiesFragmentBinding extends OpenAccountSecuritiesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IDs take slots 1 to 6. Slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.stepTitleView, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.note, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.bottombutton, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public OpenAccountSecuritiesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private OpenAccountSecuritiesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: bottomLayout (5) and bottombutton (6) come
        // first, and scrollView (1) and stepTitleView (2) come last. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (Button) bindings[6], (LinearLayout) bindings[3], (FibiFontTextView) bindings[4], (ScrollView) bindings[1], (StepTitleView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The lock gives a consistent read against
            // invalidateAll() and executeBindings().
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
