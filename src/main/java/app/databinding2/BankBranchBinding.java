/*
 * Binds a layout made of a LinearLayout root and six FibiFontTextView children, passing the
 * children to AbstractTextViewsBinding and keeping the root as rootLayout. The public constructor
 * has mapBindings fill a 7-slot array using the id-to-slot table, and the private one spreads that
 * array into fields. Binding state is a single dirty flag that invalidateAll sets,
 * hasPendingBindings reports and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class BankBranchBinding extends AbstractTextViewsBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so child ids take slots 1 to 6; the 7 passed to mapBindings is the
        // highest slot plus one.
        sViewsWithIds.put(R.id.bank_tv, 1);
        sViewsWithIds.put(R.id.branch_tv, 2);
        sViewsWithIds.put(R.id.city_tv, 3);
        sViewsWithIds.put(R.id.branch_address_tv, 4);
        sViewsWithIds.put(R.id.change_branch_tv, 5);
        sViewsWithIds.put(R.id.readAgreement, 6);
    }

    public BankBranchBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private BankBranchBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Casts follow the superclass parameter order, not slot order: slot 1 comes first, then
        // slot 4.
        super(bindings, root, 0, (FibiFontTextView) views[1], (FibiFontTextView) views[4], (FibiFontTextView) views[2], (FibiFontTextView) views[5], (FibiFontTextView) views[3], (FibiFontTextView) views[6]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Storing the binding under the dataBinding tag lets lookups on the root view find this
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Read and reset share one lock, so an invalidateAll on another thread cannot slip
            // between them.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
