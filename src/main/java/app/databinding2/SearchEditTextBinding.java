/*
 * Binds a layout whose root view is itself the edit text, so there is a single slot and no id map.
 * The constructor maps that slot, clears its tag, records this binding on the root and calls
 * invalidateAll to schedule a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.evnenix.ui.views.fonts.FibiFontEditText;

public class SearchEditTextBinding extends EditTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Both are null because slot 0, the root, is the only view needed, and mapBindings is
        // asked for one slot.
        viewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public SearchEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        super(bindingComponent, root, 0
                , (FibiFontEditText) mapBindings(bindingComponent, root, 1, includes, viewsWithIds)[0]
        );
        this.editText.setTag(null);
        // R here is the data binding library's R, imported above, so this is the same dataBinding
        // id that the library reads back.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
