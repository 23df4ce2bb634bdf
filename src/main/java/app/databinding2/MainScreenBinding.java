/*
 * Binds a tabbed main screen: top and bottom tab bars, a leading-index list with sticky headers, a
 * news header and subtitle, and one included layout whose own binding sits in slot 2. Unlike the
 * flat bindings, this one tracks a child: invalidateAll, hasPendingBindings and executeBindings
 * each go through the superclass's innerBinding, so the included layout is invalidated, checked
 * and executed along with its parent. The root linear layout and the content frame in slot 1 are
 * kept here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MainScreenBinding extends TabLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The helper returns the id map; slot 2 is the one later cast to IconThreeTextBinding, and
        // the ids below fill slots 3 to 10.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_news_top_item"}, new int[] {2}, new int[] {R.layout.gto_news_top_item});
        sViewsWithIds.put(R.id.topTabs, 3);
        sViewsWithIds.put(R.id.mainIndexStickyHeaderView, 4);
        sViewsWithIds.put(R.id.leadingIndexesListLayout, 5);
        sViewsWithIds.put(R.id.leadingIndexesList, 6);
        sViewsWithIds.put(R.id.bottomTabs, 7);
        sViewsWithIds.put(R.id.bottomTabsDivider, 8);
        sViewsWithIds.put(R.id.mainNewsStickyHeaderView, 9);
        sViewsWithIds.put(R.id.news_subtitle_text_view, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;

    public MainScreenBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, unlike 0 in the flat bindings; views go in the superclass
        // order 7, 8, 6, 5, 4, 9, 10, 2, 3.
        super(bindingComponent, root, 1, (FibiTabLayoutView) bindings[7], (View) bindings[8],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[5], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[9], (FibiFontTextView) bindings[10], (IconThreeTextBinding) bindings[2],
                (FibiTabLayoutView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both views kept here drop the tags mapBindings used to find them.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever the included layout still has work, even if its
        // own flags are clear.
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the flag set on invalidation here; any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requesting a rebind keeps parent and child in step.
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within the parent's pass.
        ViewDataBinding.executeBindingsOn(innerBinding);
    }
}
