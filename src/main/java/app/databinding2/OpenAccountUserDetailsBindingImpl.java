/*
 * Concrete OpenAccountUserDetailsBinding that maps a twelve-slot bindings array from the inflated
 * view tree and casts each slot to a view type for the parent constructor. Slots 1 to 11 come from
 * view ids in viewIdMap, and slot 0 is the root ConstraintLayout. Rebind state is a single
 * lock-guarded dirty-flag word. setVariable accepts any variable without storing it and
 * onFieldChange reports no change, so within this class only invalidateAll marks the binding
 * dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public class OpenAccountUserDetailsBindingImpl extends OpenAccountUserDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Eleven ids fill slots 1 to 11; adding slot 0 for the root is why mapBindings is given a
        // count of 12.
        viewIdMap.put(R.id.body, 1);
        viewIdMap.put(R.id.subtitle, 2);
        viewIdMap.put(R.id.firstNameView, 3);
        viewIdMap.put(R.id.lastNameView, 4);
        viewIdMap.put(R.id.cityView, 5);
        viewIdMap.put(R.id.CityLayout, 6);
        viewIdMap.put(R.id.cityListView, 7);
        viewIdMap.put(R.id.streetView, 8);
        viewIdMap.put(R.id.emailView, 9);
        viewIdMap.put(R.id.bottom, 10);
        viewIdMap.put(R.id.bottombutton, 11);
    }
    /**
     * -1 has every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OpenAccountUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    private OpenAccountUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[5]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[9]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[3]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[4]
            , (com.ralvilix.ui.custom_views.edit_text.RalviLixEditText) bindings[8]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag that let mapBindings place the root in slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
