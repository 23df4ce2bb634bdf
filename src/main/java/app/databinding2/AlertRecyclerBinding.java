/*
 * Binds an alert layout with an icon and a recycler list to typed fields. The constructor has
 * mapBindings fill a three-slot array from viewsWithIds, passes slots 1 and 2 to ImageListBinding,
 * keeps slot 0 as rootLayout, tags the root with this binding and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class AlertRecyclerBinding extends ImageListBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Keys are view ids and values are array slots: AlertIcon goes to slot 1 and
        // contentRecycler to slot 2, leaving slot 0 for the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.AlertIcon, 1);
        viewsWithIds.put(R.id.contentRecycler, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public AlertRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2, so it must stay one above the highest index in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private AlertRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has placed it in slot 0.
        this.rootLayout.setTag(null);
        // Registering this binding under the dataBinding id lets later lookups on the same root
        // view return this instance instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers have already set the flags to all ones by the time the
                // constructor calls this; 0x1 is still nonzero, so a first pass stays pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting inside one lock means flags set by another thread after this
            // point are kept for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
