package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

/**
 * Binding for a LinearLayout root holding two FibiFontTextViews. It binds no expressions, so its
 * only state is the dirty flag.
 */
public class TitleContentBindingImpl extends TwoTextBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.content, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public TitleContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one more than the highest index in sViewsWithIds, with slot 0 being the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to super in super's own parameter order, so bindings[2] (content) comes before
        // bindings[1] (title).
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[2]
            , (FibiFontTextView) bindings[1]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Read and clear happen under one lock. An invalidateAll() from another thread therefore lands
            // either before the clear or after it, and in the second case it leaves 0x1 for hasPendingBindings() to
            // see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
