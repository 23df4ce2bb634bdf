/*
 * Binds the expanded order dialog, which contains six included layouts: one header include and
 * five expandable item includes. mapBindings fills 13 slots, where slots 0 to 2 are the linear
 * layouts kept here, 3 to 8 the included bindings and 9 to 12 id-mapped controls, and the private
 * constructor hands the controls and includes to SectionsBinding. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flags and then on all six
 * included section bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class ExpandedOrderBinding extends SectionsBinding {

    /**
     * Sized for the same 13 slots passed to mapBindings; each setIncludes call below names the
     * parent layout's slot and the slots its includes fill.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 (secondLayout) holds one include of the dialog header layout, bound into slot 3;
        // the tag name, slot and layout arrays are parallel and must have equal length.
        includedLayouts.setIncludes(
                1, new String[]{"gto_instructions_list_dialog_header"}, new int[]{3}, new int[]{R.layout.gto_instructions_list_dialog_header});
        // Slot 2 (thirdLayout) holds five includes of the same item layout, bound into slots 4 to
        // 8 in order.
        includedLayouts.setIncludes(
                2, new String[]{"gto_expand_layout_item", "gto_expand_layout_item", "gto_expand_layout_item", "gto_expand_layout_item", "gto_expand_layout_item"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.gto_expand_layout_item, R.layout.gto_expand_layout_item, R.layout.gto_expand_layout_item, R.layout.gto_expand_layout_item, R.layout.gto_expand_layout_item});
        // Filled after the includes are registered; slots 9 to 12 are the close button,
        // change-order layout, change-order button and cancel layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeDialogButton, 9);
        viewsWithIds.put(R.id.changeOrder, 10);
        viewsWithIds.put(R.id.changeOrderBtn, 11);
        viewsWithIds.put(R.id.cancelOrder, 12);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public ExpandedOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private ExpandedOrderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // localFieldCount is 6, matching the six included bindings; slot 3 becomes the header
        // binding and slots 4 to 8 the five item bindings, cast to binding types rather than
        // views, while slot 9 is cast to ImageButton and slot 11 to ImageView.
        super(bindingComponent, root, 6, (LinearLayout) views[12], (LinearLayout) views[10], (ImageView) views[11],
                (ImageButton) views[9], (AbstractGtoTitleItemsBinding) views[4], (AbstractGtoTitleItemsBinding) views[5],
                (AbstractGtoTitleItemsBinding) views[6], (AbstractGtoTitleItemsBinding) views[7], (AbstractGtoTitleItemsBinding) views[8],
                (GtoOverviewBinding) views[3]);
        this.firstLayout = (LinearLayout) views[0];
        // Clears the tags mapBindings read from the three tagged layouts; the binding is stored on
        // the root under the dataBinding key below.
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) views[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) views[2];
        this.thirdLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is 1 << 6 (64); any nonzero value marks this binding pending, and the sections
            // are invalidated separately below.
            dirtyFlags = 0x40L;
        }
        // Each included section is invalidated as well, so a full rebind also reaches the nested
        // layouts' views.
        sectionSix.invalidateAll();
        sectionOne.invalidateAll();
        sectionTwo.invalidateAll();
        sectionThree.invalidateAll();
        sectionFour.invalidateAll();
        sectionFive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the first section with pending work
        // ends the scan with true.
        if (sectionSix.hasPendingBindings()) {
            return true;
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (sectionFour.hasPendingBindings()) {
            return true;
        }
        if (sectionFive.hasPendingBindings()) {
            return true;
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
        // Runs each section's pending bindings after this binding's flags are cleared, in the same
        // order invalidateAll uses.
        executeBindingsOn(sectionSix);
        executeBindingsOn(sectionOne);
        executeBindingsOn(sectionTwo);
        executeBindingsOn(sectionThree);
        executeBindingsOn(sectionFour);
        executeBindingsOn(sectionFive);
    }
}
