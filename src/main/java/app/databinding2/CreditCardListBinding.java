/*
 * Binds the credit card list layout to its views. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill an eleven-slot array, with the root in
 * slot 0 and the ten id-registered views in slots 1 to 10. The private constructor casts those
 * slots and passes them to the parent binding. No variables are bound, so dirtyFlags, guarded by
 * the instance lock, is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it and executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditCardListBinding extends CommentsListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.noDataLayout, 2);
        viewsWithIds.put(R.id.noDataText, 3);
        viewsWithIds.put(R.id.tabLeft, 4);
        viewsWithIds.put(R.id.tabRight, 5);
        viewsWithIds.put(R.id.creditCardMainFrag_dateContainer, 6);
        viewsWithIds.put(R.id.forDate, 7);
        viewsWithIds.put(R.id.cardsListRecyclerView, 8);
        viewsWithIds.put(R.id.linksLayout, 9);
        viewsWithIds.put(R.id.commentsAndClarifications, 10);
    }

    public CreditCardListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is one more than the highest slot in viewsWithIds (10), so every mapped
        // view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CreditCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[8]
                , (CommentsAndClarificationsView) bindings[10]
                , (LinearLayout) bindings[6]
                , (FibiFontTextView) bindings[7]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[2]
                , (FibiFontTextView) bindings[3]
                , (FrameLayout) bindings[1]
                , (FibiFontCheckBox) bindings[4]
                , (FibiFontCheckBox) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // find it again later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps an invalidateAll from another thread from
            // slipping in between and being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
