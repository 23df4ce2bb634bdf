package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockStarRatingView;
import com.evnenix.ui.views.FibiFilterView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

// The binding the mapper builds for gto_recommendations_filter_fragment. Its views are the ones tagged "binding_1" to
// "binding_9" in that layout, in the order of the base constructor.
public class GtoRecommendationsFilterFragmentBinding extends GtoRecommendationsFilterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public GtoRecommendationsFilterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GtoRecommendationsFilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (View) bindings[2], (FibiFontButton) bindings[3], (LinearLayout) bindings[4], (FibiFilterView) bindings[5], (FibiGTOStockMultiSwitchView) bindings[6], (FibiGTOStockStarRatingView) bindings[7], (FibiFontTextView) bindings[8], (FibiFontTextView) bindings[9]);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
