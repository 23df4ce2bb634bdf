/*
 * Binds an index graph dialog: a stock name title, close button, graph view and a no-data error
 * text under a linear root. The public constructor maps five slots; the private one hands slots 1
 * to 4 to IndexGraphBinding, keeps slot 0 as rootLayout, clears its tag, stores the binding on the
 * root and marks it dirty. Nothing is bound to variables, so executeBindings only resets the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GraphDialogBinding extends IndexGraphBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.stockNameTitle, 1);
        viewsWithIds.put(R.id.closeDialogButton, 2);
        viewsWithIds.put(R.id.graphView, 3);
        viewsWithIds.put(R.id.noGraphDataError, 4);
    }

    /**
     * -1 makes hasPendingBindings true at once.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public GraphDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private GraphDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Superclass order is close button (slot 2), graph (slot 3), error text (slot 4), then
        // title (slot 1); any slot past 4 would fall outside the five-element array and throw
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, root, 0, (ImageButton) views[2], (FibiGTOIndexGraphView) views[3],
                (FibiFontTextView) views[4], (FibiFontTextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Registers the binding under the dataBinding key so DataBindingUtil.getBinding(root) can
        // return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
