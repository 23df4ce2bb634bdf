/*
 * Concrete PortfolioRowBinding for a row with a name, an amount, a percent, a rate, a graph area,
 * an arrow image and two guidelines. The constructor maps a twelve-slot bindings array, eleven
 * views by id plus slot 0, and passes every slot to the parent. Slot 0, a ConstraintLayout, goes
 * in as the second-to-last argument instead of into a field of this class. One lock-guarded
 * dirty-flag word holds the rebind state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public class ZalreVikGtoBindingImpl extends PortfolioRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices 1 to 11 pair with the count of 12 given to mapBindings.
        // capital_market_gto_third_item_frame_layout at 3 is cast to ConstraintLayout and
        // graphProgressBarView at 4 to FrameLayout, so each view in the layout must really have
        // that class.
        viewIdMap.put(R.id.capital_market_gto_item_name_text_view, 1);
        viewIdMap.put(R.id.capital_market_gto_amount_text_view, 2);
        viewIdMap.put(R.id.capital_market_gto_third_item_frame_layout, 3);
        viewIdMap.put(R.id.graphProgressBarView, 4);
        viewIdMap.put(R.id.gto_graph_image_view, 5);
        viewIdMap.put(R.id.gto_current_rate_text_view, 6);
        viewIdMap.put(R.id.gto_currencies_percent, 7);
        viewIdMap.put(R.id.capital_market_gto_percent_text_view, 8);
        viewIdMap.put(R.id.gto_arrow_direction, 9);
        viewIdMap.put(R.id.topGuideLine, 10);
        viewIdMap.put(R.id.bottomGuideLine, 11);
    }
    /**
     * The initializer sets this to -1 after super returns and before the constructor body runs;
     * invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ZalreVikGtoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    private ZalreVikGtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.evnenix.ui.views.AmountTextView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            , (com.evnenix.ui.views.PercentTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evnenix.ui.views.AmountTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Clears the tag on the inherited footer, which is the marker mapBindings used to
        // locate it.
        this.footer.setTag(null);
        // Registers this binding on the passed root so framework lookups on that view find it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
