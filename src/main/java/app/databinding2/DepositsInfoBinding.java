/*
 * Wires the deposits info row layout into a data binding with five text columns under a
 * LinearLayout root. The public constructor has the library map the views into an array, and the
 * private one passes them to the base class and tags the root with this binding. No variables are
 * bound, so mDirtyFlags is the only state: invalidateAll marks it, executeBindings clears it under
 * the lock, and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositsInfoBinding extends FiveTextBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The columns are numbered in reverse: Col5 takes slot 1 and Col1 takes slot 5.
        sViewsWithIds.put(R.id.depositsInfoChildCol5, 1);
        sViewsWithIds.put(R.id.depositsInfoChildCol4, 2);
        sViewsWithIds.put(R.id.depositsInfoChildCol3, 3);
        sViewsWithIds.put(R.id.depositsInfoChildCol2, 4);
        sViewsWithIds.put(R.id.depositsInfoChildCol1, 5);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public DepositsInfoBinding(DataBindingComponent bindingComponent, View rootView) {
        // 6 is the root in slot 0 plus the five id-mapped columns.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private DepositsInfoBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Passes the slots from 5 down to 1, so the base receives the columns in order Col1
        // through Col5; for example bindings[5] holds depositsInfoChildCol1 and comes first.
        super(bindingComponent, rootView, 0, (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[1]);
        // initializing view fields
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the layout used for mapping, once the root has been read from the
        // array.
        this.rootLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 0x1L and asks for a rebind once the view fields are in place.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Will hold consistent (copy) of current component/variable field and values for this binding execution
        long dirtyFlags = 0;
        // The lock keeps the read and the reset together, so a concurrent invalidateAll is either
        // seen now or left set for the next pass.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
