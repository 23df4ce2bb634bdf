/*
 * Binding for a method list item. Five slots hold the ConstraintLayout root, an inner
 * ConstraintLayout, a text view, an arrow image and a line view. The four non-root views go to
 * ImageCardBaseBinding and the root stays here as rootLayout. Its state is one dirty bit, with no
 * expressions to evaluate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MethodItemBinding extends ImageCardBaseBinding {
    /**
     * Overwritten with 1 by the constructor's invalidateAll.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the whole invalidate mask because the base is given zero local fields.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public MethodItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments run as slots 3, 1, 4, 2: the arrow image, the item layout, the line view
        // cast only to View, then the text view.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[1], (View) bindings[4], (FibiFontTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidated last so the bind pass it schedules sees a fully built object.
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemViewLayout, 1);
        sViewsWithIds.put(R.id.methodTV, 2);
        sViewsWithIds.put(R.id.arrowLeft, 3);
        sViewsWithIds.put(R.id.lowerLine, 4);
    }

}
