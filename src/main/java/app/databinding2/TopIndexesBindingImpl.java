/*
 * Binds an index-header layout with a FrameLayout root, an inner linear layout, an icon and a
 * title. The static map puts three ids in slots 1 to 3. The root in slot 0 is passed to the
 * superclass as its second argument, so this class has no root field. After construction the
 * root's layout tag is cleared, the root carries this binding, and invalidateAll sets the dirty
 * bit. hasPendingBindings reads that bit and executeBindings clears it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class TopIndexesBindingImpl extends FrameImageBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gtoGrouIndexContentView, 1);
        sViewsWithIds.put(R.id.top_indexes_icon, 2);
        // top_indexes_title in slot 3 is the fourth superclass argument, after the content view
        // (slot 1), the root (slot 0) and the icon (slot 2).
        sViewsWithIds.put(R.id.top_indexes_title, 3);
    }
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public TopIndexesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopIndexesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            );
        // the root layout is kept by the base class
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with one bit; pending until executeBindings.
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
