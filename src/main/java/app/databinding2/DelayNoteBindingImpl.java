/*
 * Binds a four-text layout that has a LinearLayout root and no bound expressions. A five-slot view
 * array from mapBindings supplies the root in slot 0 and four text views in slots 1 to 4. The
 * constructor passes those to the parent, tags the root with this binding and calls invalidateAll.
 * One dirty flag, guarded by the instance lock, is shared by the three overrides.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DelayNoteBindingImpl extends FourTextBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delayNote, 1);
        sViewsWithIds.put(R.id.title2, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.paperName, 4);
    }
    // views
    public final LinearLayout mboundView0;

    public DelayNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DelayNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 1, 4, 3, 2, so delayNote comes first and title2
        // comes last.
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[1]
            , (FibiFontTextView) bindings[4]
            , (FibiFontTextView) bindings[3]
            , (FibiFontTextView) bindings[2]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has filled all 64 bits, leaving just 0x1 and a
        // scheduled rebind.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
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
