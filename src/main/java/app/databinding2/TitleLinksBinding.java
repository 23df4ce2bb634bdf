/*
 * Binds a title-and-links layout whose root LinearLayout holds a title, a links layout and two
 * link text views, and passes them to the FibiNewDepositsTitleAndLinksViewBinding constructor.
 * mapBindings fills a five-slot array from the root. The private constructor casts the slots for
 * the superclass and also keeps title, link1 and link2 in its own fields. It then tags the root
 * and marks itself dirty. No expressions are bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ts.sdk.R;

public class TitleLinksBinding extends FibiNewDepositsTitleAndLinksViewBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds ;
    static {
        viewsWithIds = new SparseIntArray();
        // R here is com.ts.sdk.R, so only title is taken from that package. The other ids are
        // qualified with com.evnenix.R.
        viewsWithIds.put(R.id.title, 1);
        // Ids take slots 1 to 4 in the order they are put, with the root at slot 0.
        viewsWithIds.put(com.evnenix.R.id.links_layout, 2);
        viewsWithIds.put(com.evnenix.R.id.link1, 3);
        viewsWithIds.put(com.evnenix.R.id.link2, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final com.evnenix.ui.views.fonts.FibiFontTextView title;
    public final com.evnenix.ui.views.fonts.FibiFontTextView link1;
    public final com.evnenix.ui.views.fonts.FibiFontTextView link2;

    public TitleLinksBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TitleLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes link1 (slot 3), link2 (slot 4), links_layout (slot 2) and title
        // (slot 1), in that order.
        super(bindingComponent, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // title, link1 and link2 are cast from the same slots 1, 3 and 4 passed to super, so these
        // fields refer to the same view objects.
        this.title = (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1];
        this.link1 = (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3];
        this.link2 = (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4];
        // Tags the root with this binding under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind so a first pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With nothing to bind, clearing the flag ends the pass.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if a flag is enabled.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag value set; hasPendingBindings treats any nonzero value as
                // pending.
                this.dirtyFlags = 1;

        }

        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
