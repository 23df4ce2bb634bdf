/*
 * Concrete ContainerBaseBinding for an interest details block with an included title-and-links
 * layout. mapBindings builds five slots, with the nested FibiNewDepositsTitleAndLinksViewBinding
 * at slot 1. Invalidation, pending checks and binding passes are forwarded to titleAndLinks, the
 * child held by the base class, so the included part stays in step with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class InterestDetailsBinding extends ContainerBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public InterestDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private InterestDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments in order: slot 2 interestComment, slot 3 interestLayout, slot 4 separator
        // as a plain View, and slot 1 the included binding.
        super(bindingComponent, root, 1, (FibiFontTextView)bindings[2], (LinearLayout)bindings[3], (View)bindings[4], (FibiNewDepositsTitleAndLinksViewBinding)bindings[1]);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include table is sized for five slots and names the title-and-links layout with slot
        // 1 and its layout id. The map it returns then receives the three plain ids.
        viewsWithIds = ViewUtils.setBindingArrays(includedLayouts, 0, new String[] {"fibi_new_deposits_title_and_links_view"}, new int[] {1}, new int[] {R.layout.fibi_new_deposits_title_and_links_view});
        viewsWithIds.put(R.id.interestComment, 2);
        viewsWithIds.put(R.id.interestLayout, 3);
        viewsWithIds.put(R.id.separator, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleAndLinks.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while the child has work, even when its own flag is 0.
        if (titleAndLinks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long swapDirtyFlags;

        synchronized (this) {
            swapDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        executeBindingsOn(titleAndLinks);

    }
}
