/*
 * Binds the credit-lines layout: a root LinearLayout with a title, a divider, a RecyclerView of
 * limits, a footer LinearLayout and one included single-credit-line layout that has its own
 * binding. The six mapped slots are split between this class's root field and the parent
 * ListBinding's fields. Pending state is this binding's dirty flag plus the included binding's
 * state, so invalidating, checking and executing each also reach the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public class CreditLinesBinding extends ListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

    /**
     * sIncludes and the include arguments go to ViewUtils.setBindingArrays; the array it returns
     * receives the three id-only views at slots 3 to 5 below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"credit_line_details_single_pattern"}, new int[] {2}, new int[] {R.layout.credit_line_details_single_pattern});
    static {
        sViewsWithIds.put(R.id.credit_lines_title, 3);
        sViewsWithIds.put(R.id.total_layout_devider, 4);
        sViewsWithIds.put(R.id.limitsRv, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // variables
    public long mDirtyFlags = -1L;

    public CreditLinesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreditLinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves dirty bit 0 for the included binding, so the
        // invalidate-all bit is the next one up.
        super(bindingComponent, root, 1, (FibiFontTextView) bindings[3], (RecyclerView) bindings[5], (CreditLineDetailsSinglePatternBinding) bindings[2],
                (View) bindings[4], (LinearLayout) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.listItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Even with this binding's own flag at zero, a pending change inside the included layout
        // still counts as pending here.
        if (this.listItemBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the one local field, leaving bit 0 free for changes reported
            // by the included binding.
            this.mDirtyFlags = 2l;
        }
        this.listItemBinding.invalidateAll();
        requestRebind();
    }

}
