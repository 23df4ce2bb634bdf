/*
 * Maps a portfolio chart layout into its base binding and keeps the root LinearLayout; the layout
 * holds a progress view with values and a no-data error text. Construction maps three slots once,
 * tags the root view with this binding and calls invalidateAll. After that, hasPendingBindings
 * stays true until executeBindings clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PortfolioChartBinding extends ProgressBarWithValuesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the progress view and slot 2 is the no-data error text. Slot 0 is the root, so
        // the map needs three slots.
        viewsWithIds.put(R.id.progressView, 1);
        viewsWithIds.put(R.id.myPortfolioChartNoDataErrorText, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public PortfolioChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private PortfolioChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the reverse of slot order here: the error text (slot 2) goes first,
        // then the progress view (slot 1).
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[2]
                , (FibiGTOProgressBarWithValuesView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
