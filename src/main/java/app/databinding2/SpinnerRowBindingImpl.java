/*
 * Binds a row of three spinners split by two dividers. The id map puts left spinner, left divider,
 * middle spinner, right divider and right spinner in slots 1 to 5, with the LinearLayout container
 * in slot 0. The constructor passes them all to SpinnersBindingBase. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, answers hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.SpinnerWithDataView;

public class SpinnerRowBindingImpl extends SpinnersBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftSpinner, 1);
        sViewsWithIds.put(R.id.leftDivider, 2);
        sViewsWithIds.put(R.id.middleSpinner, 3);
        sViewsWithIds.put(R.id.rightDivider, 4);
        sViewsWithIds.put(R.id.rightSpinner, 5);
    }

    public long mDirtyFlags = -1L;

    public SpinnerRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );

    }

    private SpinnerRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Base argument order: left divider, left spinner, container, middle spinner, right
        // divider, right spinner.
        super(
                bindingComponent
                , root
                , 0
                , (View) bindings[2]
                , (SpinnerWithDataView) bindings[1]
                , (LinearLayout) bindings[0]
                , (SpinnerWithDataView) bindings[3]
                , (View) bindings[4]
                , (SpinnerWithDataView) bindings[5]
        );

        // spinnerContainer comes from the base constructor; its mapping tag is dropped after
        // lookup.
        spinnerContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Same result as returning mDirtyFlags != 0: true after invalidateAll sets 1, false
            // after a pass sets 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
