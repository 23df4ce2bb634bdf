/*
 * Binds a statistic chart layout with a progress view, a title, a daily amount and a continue
 * button. The static map places those four views in slots 1 to 4 of a five-slot array, and the
 * public constructor maps the layout once. The private constructor passes them to the base binding
 * in its own order and keeps the root linear layout. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under the object lock: the first sets it and schedules a
 * rebind, the second reads it and the third clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoSingleIndexStatisticChartViewBinding extends GtoProgressBarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressView, 1);
        viewsWithIds.put(R.id.statisticChartTitle, 2);
        viewsWithIds.put(R.id.statisticChartDailyAmount, 3);
        viewsWithIds.put(R.id.gto_continueBtn, 4);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public GtoSingleIndexStatisticChartViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private GtoSingleIndexStatisticChartViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is button, progress view, amount, title, which is slots 4, 1, 3 and 2.
        super(bindingComponent, root, 0
                ,(FibiFontButton) bindings[4]
                ,(FibiGTOProgressBarWithValuesView) bindings[1]
                ,(AmountTextView) bindings[3]
                ,(FibiFontTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the new binding dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    }
}
