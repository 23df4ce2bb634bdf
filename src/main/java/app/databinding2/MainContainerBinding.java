/*
 * Concrete data binding for the main container layout: a ConstraintLayout root holding the main,
 * popup and menu frames, a header, a shadow view and a loading overlay with an animation and two
 * texts. The constructor maps ten slots in one pass, passes nine views to MainContainerBaseBinding
 * in its parameter order, keeps the root and registers itself on the root view. dirtyFlags links
 * invalidateAll, executeBindings and hasPendingBindings, so an invalidation stays pending until
 * the scheduled rebind clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.header_view.HeaderView;

public class MainContainerBinding extends MainContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Nine ids map to slots 1 to 9; together with the root in slot 0 that makes the 10 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.mainContainer, 1);
        viewsWithIds.put(R.id.header, 2);
        viewsWithIds.put(R.id.top_shadow, 3);
        viewsWithIds.put(R.id.bubblesMenuContainer, 4);
        viewsWithIds.put(R.id.popupContainer, 5);
        viewsWithIds.put(R.id.loadingView, 6);
        viewsWithIds.put(R.id.loading, 7);
        viewsWithIds.put(R.id.loadingTitle, 8);
        viewsWithIds.put(R.id.loadingSubtitle, 9);
    }

    public MainContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private MainContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are reordered to the base's parameters: bubblesMenuContainer (4), header (2),
        // loading (7), loadingSubtitle (9), loadingTitle (8), loadingView (6), mainContainer (1),
        // popupContainer (5), top_shadow (3).
        super(bindingComponent, view, 0, (FrameLayout) bindings[4], (HeaderView) bindings[2], (LottieAnimationView) bindings[7],
                (FibiFontTextView) bindings[9], (FibiFontTextView) bindings[8], (LinearLayout) bindings[6], (FrameLayout) bindings[1],
                (FrameLayout) bindings[5], (View) bindings[3]);
        // Starts with every bit set; invalidateAll below replaces this with 1 before the
        // constructor returns.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance for the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
