/*
 * Binds a detail row: a ConstraintLayout root with a value text, a title text and a colour view,
 * located by the ids in sViewsWithIds. Construction maps four slots, passes the three children to
 * SeparatorRowBinding in that class's parameter order and keeps the root locally. It then
 * registers the binding on the root and schedules a first rebind. The only state is a one-bit
 * dirty flag, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public class DetailItemBinding extends SeparatorRowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detailValue, 1);
        sViewsWithIds.put(R.id.detailTitle, 2);
        sViewsWithIds.put(R.id.detailColorView, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // variables
    public long mDirtyFlags = -1L;

    public DetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run 3, 2, 1 because the parent constructor takes the colour view first,
        // then the title, then the value, the reverse of the slot numbering.
        super(bindingComponent, root, 0, (View) bindings[3], (FibiFontTextView) bindings[2],
                (FibiFontTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
