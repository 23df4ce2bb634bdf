/*
 * Binds a tabbed screen built from a 24-slot view tree, four of whose slots hold bindings of
 * included layouts rather than plain views. The static block records the included layouts and the
 * id-to-slot table. The public constructor maps the tree with them, and the private one passes the
 * children and the four included bindings to TabbedScreenBinding while keeping slots 0 and 1 as
 * topLayout and upToDateLayout. Pending state combines this binding's own dirty flag with
 * sectionOne to sectionFour: hasPendingBindings, executeBindings and invalidateAll each visit the
 * four sections after handling the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.renvevio.views.FibiGTORenvevioMultiSwitchView;
import com.evnenix.ui.views.CustomNestedScrollView;
import com.evnenix.ui.views.FibiSwitch;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoRenvevioBinding extends TabbedScreenBinding {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(24);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two layouts are included under index 0, placed in slots 4 and 5; each name, slot and
        // layout id must line up across the three arrays.
        includes.setIncludes(0, new String[]{"gto_renvevio_top_layout", "gto_up_to_date_view"}, new int[]{4, 5}, new int[]{R.layout.gto_renvevio_top_layout, R.layout.gto_up_to_date_view});
        // ViewUtils.setBindingArrays is given index 1, two layout names, slots 2 and 3 and their
        // layout ids; its returned table becomes sViewsWithIds, which the lines below extend with
        // slots 6 to 23.
        sViewsWithIds = ViewUtils.setBindingArrays(includes, 1, new String[] {"gto_renvevio_header_data_view", "gto_renvevio_header_filters_layout"}, new int[] {2, 3}, new int[] {R.layout.gto_renvevio_header_data_view, R.layout.gto_renvevio_header_filters_layout});
        sViewsWithIds.put(R.id.mainScroll, 6);
        sViewsWithIds.put(R.id.main_tabs_layout, 7);
        sViewsWithIds.put(R.id.main_tabs, 8);
        sViewsWithIds.put(R.id.renvevioSwitchBox, 9);
        sViewsWithIds.put(R.id.fibiFontTextView7, 10);
        sViewsWithIds.put(R.id.tabDivider, 11);
        sViewsWithIds.put(R.id.horizontalDataScroll, 12);
        sViewsWithIds.put(R.id.recycleDataList, 13);
        sViewsWithIds.put(R.id.switchViewWithShadowLayout, 14);
        sViewsWithIds.put(R.id.switchViewLayout, 15);
        sViewsWithIds.put(R.id.multiSwitch, 16);
        sViewsWithIds.put(R.id.shadowLayout, 17);
        sViewsWithIds.put(R.id.right, 18);
        sViewsWithIds.put(R.id.filterStocksListLayout, 19);
        sViewsWithIds.put(R.id.left, 20);
        sViewsWithIds.put(R.id.filterDatesListLayout, 21);
        sViewsWithIds.put(R.id.tooltipCoverView, 22);
        sViewsWithIds.put(R.id.tooltipText, 23);
    }

    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout upToDateLayout;
    public long dirtyFlags = -1;

    public GtoRenvevioBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 24 here must equal the size given to IncludedLayouts.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 24, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private GtoRenvevioBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The superclass receives 4 as its local field count; slots 3, 2, 4 and 5 are cast to
        // binding types because they hold the included layouts' bindings.
        super(bindings, root, 4, (FibiFontTextView) views[10], (LinearLayout) views[21], (LinearLayout) views[19], (HorizontalScrollView) views[12], (ConstraintLayout) views[20], (CustomNestedScrollView) views[6], (FibiTabLayoutView) views[8], (LinearLayout) views[7], (FibiGTORenvevioMultiSwitchView) views[16], (FiltersBaseBinding) views[3], (MultiItemBinding) views[2], (FibiSwitch) views[9], (FourTextBaseBinding) views[4], (HeaderBarBinding) views[5], (RecyclerView) views[13], (ConstraintLayout) views[18], (ConstraintLayout) views[17], (ConstraintLayout) views[15], (LinearLayout) views[14], (View) views[11], (LinearLayout) views[22], (FibiFontTextView) views[23]);
        this.topLayout = (ConstraintLayout) views[0];
        this.topLayout.setTag(null);
        // Slot 1 is also kept as a ConstraintLayout, so both slot 0 and slot 1 lose their mapping
        // tags before the binding is stored on the root.
        this.upToDateLayout = (ConstraintLayout) views[1];
        this.upToDateLayout.setTag(null);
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
        // The own flag is checked first under the lock; the sections are asked afterwards, outside
        // it, and the first one that is pending ends the search.
        if (this.sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (this.sectionOne.hasPendingBindings()) {
            return true;
        }
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        }
        if (this.sectionFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // After the own flag is reset, each section runs its own pending bindings, in the same
        // order used by the other two methods.
        ViewDataBinding.executeBindingsOn(sectionTwo);
        ViewDataBinding.executeBindingsOn(sectionOne);
        ViewDataBinding.executeBindingsOn(sectionThree);
        ViewDataBinding.executeBindingsOn(sectionFour);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding pending; the sections are invalidated
            // separately below before a rebind is requested.
            this.dirtyFlags = 16;
        }
        this.sectionTwo.invalidateAll();
        this.sectionOne.invalidateAll();
        this.sectionThree.invalidateAll();
        this.sectionFour.invalidateAll();
        requestRebind();
    }

}
