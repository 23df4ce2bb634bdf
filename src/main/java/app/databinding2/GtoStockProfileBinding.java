/*
 * Concrete binding for a stock profile built mostly from included layouts. The root sits in slot
 * 0. A title container in slot 1 holds two title items in slots 3 and 4, and a control container
 * in slot 2 holds five control items in slots 5 to 9. There are no id-only views, so sViewsWithIds
 * is null. The seven included bindings go to super and follow this binding: invalidateAll
 * invalidates each, executeBindings runs each after clearing the flags, and hasPendingBindings
 * checks each.
 */
package app.databinding2;

import android.view.View;

public class GtoStockProfileBinding extends MultiSectionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // setIncludes ties container slot 1 to the two title includes at slots 3 and 4. Both use
        // the same layout, so they differ only by slot.
        sIncludes.setIncludes(1, new String[] {"gto_stock_title_book_item", "gto_stock_title_book_item"}, new int[] {3, 4}, new int[] {com.evnenix.R.layout.gto_stock_title_book_item, com.evnenix.R.layout.gto_stock_title_book_item});
        // Container slot 2 holds five copies of the control layout, at slots 5 through 9.
        sIncludes.setIncludes(2, new String[] {"gto_stock_profile_control_book_item_layout", "gto_stock_profile_control_book_item_layout", "gto_stock_profile_control_book_item_layout", "gto_stock_profile_control_book_item_layout", "gto_stock_profile_control_book_item_layout"}, new int[] {5, 6, 7, 8, 9}, new int[] {com.evnenix.R.layout.gto_stock_profile_control_book_item_layout, com.evnenix.R.layout.gto_stock_profile_control_book_item_layout, com.evnenix.R.layout.gto_stock_profile_control_book_item_layout, com.evnenix.R.layout.gto_stock_profile_control_book_item_layout, com.evnenix.R.layout.gto_stock_profile_control_book_item_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout titleItemsLayout;
    public final android.widget.LinearLayout controlItemsLayout;

    public GtoStockProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GtoStockProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are passed. The five control items go first in slot order, then slot
        // 4 before slot 3 for the two title items.
        super(bindingComponent, root, 7
                , (ChildPairBaseBinding) bindings[5]
                , (ChildPairBaseBinding) bindings[6]
                , (ChildPairBaseBinding) bindings[7]
                , (ChildPairBaseBinding) bindings[8]
                , (ChildPairBaseBinding) bindings[9]
                , (DualTextBaseBinding) bindings[4]
                , (DualTextBaseBinding) bindings[3]
        );
        // Slots 0 to 2 are plain containers kept in this class; their layout tags are cleared
        // before the root is tagged with this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleItemsLayout = (android.widget.LinearLayout) bindings[1];
        this.titleItemsLayout.setTag(null);
        this.controlItemsLayout = (android.widget.LinearLayout) bindings[2];
        this.controlItemsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Snapshots and clears this binding's flags under the lock, then runs each of the seven
     * included bindings in turn.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        executeBindingsOn(secondBlock);
        executeBindingsOn(firstBlock);
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
        executeBindingsOn(thirdSection);
        executeBindingsOn(fourthSection);
        executeBindingsOn(fifthSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first child with pending work, checking in the same order that
        // executeBindings runs them.
        if (secondBlock.hasPendingBindings()) {
            return true;
        }
        if (firstBlock.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (thirdSection.hasPendingBindings()) {
            return true;
        }
        if (fourthSection.hasPendingBindings()) {
            return true;
        }
        if (fifthSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is 1 shifted left by seven, the local field count passed to super.
            mDirtyFlags = 0x80L;
        }
        secondBlock.invalidateAll();
        firstBlock.invalidateAll();
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        fourthSection.invalidateAll();
        fifthSection.invalidateAll();
        requestRebind();
    }
}
