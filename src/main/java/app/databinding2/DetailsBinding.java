/*
 * Binds a LinearLayout-rooted layout whose only mapped child is a RecyclerView, which is passed to
 * CreditLineDetailsGroupPatternBinding. mapBindings fills a two-slot array: the root in slot 0 and
 * the recycler, placed by sViewsWithIds, in slot 1. The constructor tags the root with this
 * binding and marks it dirty. executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports whether that has happened yet.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;


import com.evnenix.R;

public class DetailsBinding extends CreditLineDetailsGroupPatternBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detailsRV, 1);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DetailsBinding(@NonNull DataBindingComponent bindingComponent
        , @NonNull View root) {
        // The count 2 is one more than the highest slot in sViewsWithIds, here 1, so the recycler
        // has room in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // bindings holds the views mapped once from the root
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so an invalidateAll on another
            // thread falls either before the reset or after it, never in between.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
