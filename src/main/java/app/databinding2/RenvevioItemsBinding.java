/*
 * Concrete binding for a layout with nine value rows, an expand arrow, two dividers and two inner
 * LinearLayouts. mapBindings fills fifteen slots: the root at 0 and fourteen ids at 1 to 14. The
 * private constructor casts them and passes them to RenvevioBinding, whose parameter order differs
 * from slot order. The root is kept as rootLayout and tagged with this binding, and invalidateAll
 * marks the binding dirty so that a later executeBindings can clear it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.renvevio.views.FibiGTORenvevioListItemView;

public class RenvevioItemsBinding extends RenvevioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * value1 to value9 take consecutive slots 3 to 11, so item N is at slot N + 2; for example,
     * value5 is slot 7. The dividers and the arrow take slots 12 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemsLayout, 1);
        sViewsWithIds.put(R.id.layoutPut, 2);
        sViewsWithIds.put(R.id.value1, 3);
        sViewsWithIds.put(R.id.value2, 4);
        sViewsWithIds.put(R.id.value3, 5);
        sViewsWithIds.put(R.id.value4, 6);
        sViewsWithIds.put(R.id.value5, 7);
        sViewsWithIds.put(R.id.value6, 8);
        sViewsWithIds.put(R.id.value7, 9);
        sViewsWithIds.put(R.id.value8, 10);
        sViewsWithIds.put(R.id.value9, 11);
        sViewsWithIds.put(R.id.dividerRight, 12);
        sViewsWithIds.put(R.id.expandArrow, 13);
        sViewsWithIds.put(R.id.dividerLeft, 14);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public RenvevioItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RenvevioItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: dividerLeft (14) to divider, dividerRight (12) to
        // divider2, expandArrow (13) to iconImage, then itemsLayout (1), layoutPut (2), and value1
        // to value9 (3 to 11) as item1 to item9.
        super(bindingComponent, root, 0,
                (View) bindings[14],
                (View) bindings[12],
                (ImageView) bindings[13],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (FibiGTORenvevioListItemView) bindings[3],
                (FibiGTORenvevioListItemView) bindings[4],
                (FibiGTORenvevioListItemView) bindings[5],
                (FibiGTORenvevioListItemView) bindings[6],
                (FibiGTORenvevioListItemView) bindings[7],
                (FibiGTORenvevioListItemView) bindings[8],
                (FibiGTORenvevioListItemView) bindings[9],
                (FibiGTORenvevioListItemView) bindings[10],
                (FibiGTORenvevioListItemView) bindings[11]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Tags the root so that DataBindingUtil can find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever the dirty bit set by invalidateAll has not yet been cleared by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
