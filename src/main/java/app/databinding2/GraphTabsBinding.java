/*
 * Binds a graph layout under a ConstraintLayout root: top period tabs, a tab divider, chart
 * containers, a progress holder and bottom tabs with their divider. Unlike its sibling bindings it
 * keeps no separate root field, because slot 0 goes to the superclass as one of its eight
 * arguments. The constructor then clears the tag of tabsContainer, a superclass field, stores this
 * binding on root and calls invalidateAll. From then on the dirty-flag word drives
 * hasPendingBindings and is zeroed by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.FibiTabLayoutView;

public class GraphTabsBinding extends GraphTabsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.periodTabs, 1);
        viewsWithIds.put(R.id.tabDivider, 2);
        viewsWithIds.put(R.id.gto_chart_layout_stock_top_axis_titles, 3);
        viewsWithIds.put(R.id.gto_chart_layout, 4);
        viewsWithIds.put(R.id.graphProgressBarView, 5);
        viewsWithIds.put(R.id.graphBottomTabs, 6);
        viewsWithIds.put(R.id.graphBottomTabsDivider, 7);
    }

    public long dirtyFlags = -1L;

    public GraphTabsBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 8, includes, viewsWithIds));
    }

    private GraphTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass order: bottom tabs (6), bottom divider (7), progress holder (5),
        // root (0), chart layout (4), axis titles (3), period tabs (1), tab divider (2).
        super(bindingComponent, root, 0
                , (FibiTabLayoutView) bindings[6]
                , (View) bindings[7]
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (FibiTabLayoutView) bindings[1]
                , (View) bindings[2]
        );
        // No rootLayout field exists here, so the tag cleared is that of the superclass field
        // tabsContainer.
        this.tabsContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps an invalidation made meanwhile from being
        // erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag; hasPendingBindings returns true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
