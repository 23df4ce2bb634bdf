/*
 * Binds a portfolio filter screen made of a scrolling root, a title, a clear action, a done button
 * and an included layout of filter views. Its pending state covers both its own flags and the
 * included binding, and invalidation and execution pass through to that child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FilterBinding extends GtoPortfolioFilterBinding {

    /**
     * Six entries, one per slot in the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    /**
     * Declared after sIncludes because it reads that field during static initialization. The
     * include goes into slot 2, which the constructor casts to FilterViewsBinding.
     */
    public static final SparseIntArray sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_my_portfolio_filter_views_layout"}, new int[] {2}, new int[] {R.layout.gto_my_portfolio_filter_views_layout});

    public final LinearLayout rootLayout;

    public final ScrollView scrollView;

    public long mDirtyFlags = -1L;

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, scroll view 1, include 2, title 3, clean 4, done button 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the clean text (4) and done button (5) come
        // before the include (2) and the title (3).
        super(bindingComponent, root, 1, (FibiFontTextView) bindings[4], (FibiFontButton) bindings[5], (FilterViewsBinding) bindings[2], (FibiFontTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that let mapBindings find slots 0 and 1, which the ID table does not
        // list.
        this.rootLayout.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the included filter views' pending pass after this binding's own flags are cleared.
        executeBindingsOn(this.filterBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.filterBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the child first means the rebind scheduled next also refreshes the filter
        // views.
        this.filterBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        // These puts extend the map returned by setBindingArrays, adding slots 3 to 5.
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.cleanTV, 4);
        sViewsWithIds.put(R.id.filterDoneButton, 5);
    }

}
