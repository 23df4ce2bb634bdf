/*
 * Concrete AlertPatternBinding for a LinearLayout root holding a header text view and a content
 * text view. The constructor maps a three-slot array, with header at index 1 and content at index
 * 2 found through viewIdMap and the root at 0, then passes index 2 before index 1 to the parent.
 * All rebind state lives in one dirty-flag word guarded by the binding's lock.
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

public class HeaderContentBindingImpl extends AlertPatternBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.content, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public HeaderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private HeaderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind to the parent's parameters by position, so bindings[2] (content) comes
        // first here; swapping the two lines would hand each text view to the other parameter.
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so every field is already set before a rebind is requested.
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
