/*
 * Binds a titled note layout with a title, separator, note container and note text inside a root
 * constraint layout. The static map gives these views slots 1 to 4 of a five-slot array, taking
 * the title id from one resource class and the other ids from the app's own. The public
 * constructor maps the layout once, and the private one passes the views to the base binding and
 * keeps the root. A dirty flag under the object lock is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class TitledNoteContainerBinding extends TitledNoteBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.evnenix.R.id.separator, 2);
        viewsWithIds.put(com.evnenix.R.id.container, 3);
        viewsWithIds.put(com.evnenix.R.id.note, 4);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TitledNoteContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private TitledNoteContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is container, note, separator, title, which maps to slots 3, 4, 2 and 1.
        super(bindingComponent, root, 0
                ,(LinearLayout) bindings[3]
                ,(FibiFontTextView) bindings[4]
                ,(View) bindings[2]
                ,(FibiFontTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
