/*
 * Binds a small layout with one text view inside a LinearLayout root. The constructor maps two
 * slots, passes slot 1 to GtoStockFooterBinding, keeps slot 0 as rootLayout, tags the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MoreInfoBinding extends GtoStockFooterBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // moreInfoText takes slot 1, and slot 0 is the root.
        viewsWithIds.put(R.id.moreInfoText, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MoreInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private MoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared once it has been mapped.
        this.rootLayout.setTag(null);
        // This tag lets a lookup on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer, replacing all ones with 0x1, which is still pending.
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The flags are cleared under the lock that invalidateAll also takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
