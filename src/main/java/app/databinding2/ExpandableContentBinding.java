/*
 * Binds a layout with a scrolling titled content area and an expandable section beneath it. The
 * static map gives the nine id-bearing views slots 1 to 9 of a ten-slot array, and the public
 * constructor maps the layout once. The private constructor passes all ten views in the order the
 * base binding expects, which is not slot order. A dirty flag under the object lock marks a
 * pending pass: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public class ExpandableContentBinding extends OpenAccountClubsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.contentTitle, 2);
        viewsWithIds.put(R.id.contentContainer, 3);
        viewsWithIds.put(R.id.contentExpandLayout, 4);
        viewsWithIds.put(R.id.expandTitleLayout, 5);
        viewsWithIds.put(R.id.expandTitle, 6);
        viewsWithIds.put(R.id.expandIcon, 7);
        viewsWithIds.put(R.id.contentExpandContainer, 8);
        viewsWithIds.put(R.id.contentNote, 9);
    }

    public long mDirtyFlags = -1L;

    public ExpandableContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private ExpandableContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, the content container in
        // slot 3 comes first and the root layout in slot 0 comes ninth. Reordering the casts would
        // put views in the wrong fields, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
                ,(LinearLayout) bindings[3]
                ,(LinearLayout) bindings[8]
                ,(LinearLayout) bindings[4]
                ,(FibiFontTextView) bindings[9]
                ,(FibiFontTextView) bindings[2]
                ,(ImageView) bindings[7]
                ,(FibiFontTextView) bindings[6]
                ,(LinearLayout) bindings[5]
                ,(LinearLayout) bindings[0]
                ,(RalviLixScrollView) bindings[1]
        );
        this.rootLayout.setTag(null);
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
