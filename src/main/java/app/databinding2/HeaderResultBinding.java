/*
 * Wires the result header layout, with title, header, exit button, images and subtitle inside a
 * ConstraintLayout, plus one included buttons layout, into a data binding. The static block
 * records two_vertical_buttons_view at slot 2 inside container slot 1, and the private constructor
 * casts that slot to ErrorButtonsBinding for the base class. Each lifecycle call covers the
 * included binding too: invalidateAll marks both dirty, executeBindings runs its pending work, and
 * hasPendingBindings checks both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class HeaderResultBinding extends DashboardBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // 10 slots: the root in 0, a container in 1, the include in 2 and the ids in 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers the buttons include under parent slot 1 at binding slot 2 with its layout, and
        // returns the array that then takes the plain view ids.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"two_vertical_buttons_view"}, new int[] {2}, new int[] {R.layout.two_vertical_buttons_view});
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.headerTV, 5);
        sViewsWithIds.put(R.id.exitBtn, 6);
        sViewsWithIds.put(R.id.mainImage, 7);
        sViewsWithIds.put(R.id.failSuccessIndicatorImage, 8);
        sViewsWithIds.put(R.id.subtitleTV, 9);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public HeaderResultBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once from the layout
    private HeaderResultBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Local field count is 1 for the included binding; the root, slot 0, and the container,
        // slot 1, both reach the base as ConstraintLayout, and slot 2 comes last as
        // ErrorButtonsBinding.
        super(bindingComponent, rootView, 1, (ConstraintLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[4], (FibiFontTextView) bindings[5], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (FibiFontTextView) bindings[9], (FibiFontTextView) bindings[3], (ErrorButtonsBinding) bindings[2]);
        // initializing view fields
        this.secondContainer.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Will hold consistent (copy) of current component/variable field and values for this binding execution
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executing all components
        executeBindingsOn(this.nestedBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (this.nestedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the bit past bit 0, which the single local field would use, so it marks
            // invalidate-all alone.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include before a single rebind is requested for both.
        this.nestedBinding.invalidateAll();
        requestRebind();
    }
}
