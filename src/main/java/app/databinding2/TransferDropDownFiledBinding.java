/*
 * Binds a drop-down field layout. mapBindings fills a 5-slot array, and the private constructor
 * passes all five slots, including the root, to SpinnerBindingBase. Like the other bindings here,
 * it tracks pending work in one lock-guarded flag word that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class TransferDropDownFiledBinding extends SpinnerBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray spinnerIdMap;
    public long dirtyFlags;

    public TransferDropDownFiledBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then title, content, arrow and spinner at 1 to 4 from
        // spinnerIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedViews, spinnerIdMap));
    }

    private TransferDropDownFiledBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0, the root, goes to the base as a LinearLayout. This class keeps no root field of
        // its own and clears the tag through the base's container field instead.
        super(bindingComponent, root, 0, (ImageView) objects[3], (FibiFontTextView) objects[2], (LinearLayout) objects[0], (FibiSpinner) objects[4], (FibiFontTextView) objects[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        spinnerIdMap = new SparseIntArray();
        // Here R is com.ts.sdk.R, so only the title id comes from that class; the other three use
        // com.evnenix.R.
        spinnerIdMap.put(R.id.title, 1);
        spinnerIdMap.put(com.evnenix.R.id.content, 2);
        spinnerIdMap.put(com.evnenix.R.id.arrow, 3);
        spinnerIdMap.put(com.evnenix.R.id.spinner, 4);
    }
}
