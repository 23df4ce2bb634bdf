/*
 * Binds an address entry layout to its views. mapBindings collects the root and eleven views with
 * ids into a 12-slot array. The private constructor passes slots 1 to 11 to
 * EditTextFormBindingBase and keeps slot 0 as the root. One dirty-flag word, guarded by the
 * instance lock, records whether a rebind is pending: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class AddressFormBinding extends EditTextFormBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray addressIdMap;
    public final ConstraintLayout addressRoot;
    public long dirtyFlags;

    public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 matches the id map: slots 1 to 11 come from addressIdMap and slot 0 is the
        // root, so adding a view to the map also means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedViews, addressIdMap));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are passed in the base constructor's parameter order, not the map order. For
        // example, slot 9 (apartments_edit_text) is the fourth argument and slot 2
        // (city_edit_text) the fifth.
        super(bindingComponent, root, 0, (LinearLayout) objects[1], (LinearLayout) objects[4], (RecyclerView) objects[6], (RalviLixEditText) objects[9], (RalviLixEditText) objects[2], (RecyclerView) objects[3], (RalviLixEditText) objects[10], (Guideline) objects[8], (RalviLixEditText) objects[7], (RalviLixEditText) objects[5], (RalviLixEditText) objects[11]);
        this.dirtyFlags = -1L;
        this.addressRoot = (ConstraintLayout) objects[0];
        this.addressRoot.setTag(null);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this store from interleaving with the read-and-clear in
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedViews = null;
        addressIdMap = new SparseIntArray();
        addressIdMap.put(R.id.CityLayout, 1);
        addressIdMap.put(R.id.city_edit_text, 2);
        addressIdMap.put(R.id.cityListView, 3);
        addressIdMap.put(R.id.StreetLayout, 4);
        addressIdMap.put(R.id.street_edit_text, 5);
        addressIdMap.put(R.id.StreetListView, 6);
        addressIdMap.put(R.id.home_number_edit_text, 7);
        addressIdMap.put(R.id.guidelineLeft, 8);
        addressIdMap.put(R.id.apartments_edit_text, 9);
        addressIdMap.put(R.id.entry_number_edit_text, 10);
        addressIdMap.put(R.id.zip_code_edit_text, 11);
    }
}
