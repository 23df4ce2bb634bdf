/*
 * Binds a title layout through a three-slot array. Slot 0 is the outer ConstraintLayout, kept here
 * as rootLayout5. Slot 1, an inner ConstraintLayout, and slot 2, the title view, go to
 * ConstraintBindingBase. A single dirty flag drives rebinds, and nothing is written to views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ts.sdk.R;

public class TitleBindingImpl extends ConstraintBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // Only the title has an id entry; slots 0 and 1 are located through their binding tags.
        sViewsWithIds.put(R.id.title, 2);
    }

    public long mDirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );

    }

    @NonNull
    public final ConstraintLayout rootLayout5;

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // bindings[2] is cast only to View, so the title may be of any view class.
        super(
                bindingComponent
                , root
                , 0
                , (ConstraintLayout) bindings[1]
                , (View) bindings[2]
        );

        // rootLayout comes from the base constructor, so two layouts get their mapping tags
        // cleared here.
        rootLayout.setTag(null);

        rootLayout5 = (ConstraintLayout) bindings[0];
        rootLayout5.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
