/*
 * Binding for an info message layout with a ConstraintLayout root. Eight slots are mapped: the
 * seven id-tagged views (two LinearLayouts, a Button, an ImageView, a LinkView and two text views)
 * go to OpenAccountConfirmBinding, and slot 0 stays as rootLayout. There are no bound expressions,
 * so its state is one dirty bit that the three overrides set, clear and read under the object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class InfoMessageBinding extends OpenAccountConfirmBinding {
    /**
     * -1 lasts only until the constructor's invalidateAll sets 1.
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

    public InfoMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 must cover the root at slot 0 and the highest id slot, 7 for link.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InfoMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 5, 6, 3, 7, 4, 2 that the base constructor expects.
        // Each cast must match the view class found at that id.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (Button) bindings[6], (ImageView) bindings[3], (LinkView) bindings[7], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil retrieve this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * No included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.note, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.bottomButton, 6);
        sViewsWithIds.put(R.id.link, 7);
    }

}
