/*
 * Binds a city-entry layout with a ConstraintLayout root and five tracked views: three edit texts,
 * a container layout and a list. The constructor pair builds a six-slot array from the static id
 * map and passes the views to the superclass in that class's parameter order, not in slot order.
 * The binding then tags the root and marks itself dirty through invalidateAll. hasPendingBindings
 * reads the shared mDirtyFlags and executeBindings clears it, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class CityEditBindingImpl extends EditTextsRecyclerBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_edit_text, 1);
        sViewsWithIds.put(R.id.mail_box_edit_text, 2);
        sViewsWithIds.put(R.id.zip_code_edit_text, 3);
        // CityLayout sits in slot 4 but is passed first to the superclass, ahead of the edit texts
        // in slots 1 to 3 and the list in slot 5.
        sViewsWithIds.put(R.id.CityLayout, 4);
        sViewsWithIds.put(R.id.cityListView, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public CityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[2]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last, so the dirty flag and rebind request are set only after the
        // view fields and the root tag exist.
        invalidateAll();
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // no bound variables: consuming the dirty flags is all there is to do
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and resetting inside one lock means an invalidateAll on another thread can
            // land only before or after the reset, never between the two steps.
            mDirtyFlags = 0x0L;
        }
    }
}
