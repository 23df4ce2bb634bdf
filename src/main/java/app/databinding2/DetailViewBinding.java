/*
 * Binds the views of a detail layout (a title row, title text, info button and content text) to
 * fields through the data binding library. The public constructor maps the tagged views into a
 * five-slot array. The private constructor hands slots 1 to 4 to the superclass, keeps slot 0 as
 * rootLayout and registers this binding on the root. The dirty-flag methods then track whether a
 * rebind is pending, and a rebind here only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DetailViewBinding extends AbstractImageTextBinding {

    /**
     * Bit set of pending rebinds, guarded by this object's monitor; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives each view id its slot in the array from mapBindings; slot 0 is the root, so the ids
     * use slots 1 to 4.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.detailView_titleLayout, 1);
        viewsWithIds.put(R.id.detailView_title, 2);
        viewsWithIds.put(R.id.detailView_infoBtn, 3);
        viewsWithIds.put(R.id.detailView_contentTextView, 4);
    }

    public DetailViewBinding(DataBindingComponent b, View root) {
        // The count 5 sizes the array as the root plus the four ids above, so adding an id to
        // viewsWithIds also requires raising it.
        this(b, root, ViewDataBinding.mapBindings(b, root, 5, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private DetailViewBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Slot numbers come from viewsWithIds: slot 3, detailView_infoBtn, arrives as the
        // ImageView and slot 1 as the LinearLayout, so a change to that table must be mirrored in
        // these casts.
        super(b, root, 0,                 (FibiFontTextView) bindings[4],                 (ImageView) bindings[3],                 (FibiFontTextView) bindings[2],                 (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can return it when asked for the binding
        // of that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll that runs concurrently is
            // either seen here or leaves the flag set for the next pass.
            this.mDirtyFlags = 0;
        }
    }
}
