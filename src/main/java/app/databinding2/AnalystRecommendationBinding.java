/*
 * Maps the views of a stock rating list item by id, hands them to its base binding and keeps a
 * dirty-flag word that records whether a rebind is pending. The public constructor walks the view
 * tree once. The private one spreads the seven slots, tags the root with this binding and calls
 * invalidateAll, which marks the flags and schedules executeBindings. executeBindings only takes
 * and clears the flags under the instance lock; it sets no view values.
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
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AnalystRecommendationBinding extends GtoStockRatingListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root layout, so six ids fill slots 1 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stockNumOfStars, 1);
        viewsWithIds.put(R.id.analystName, 2);
        viewsWithIds.put(R.id.investor, 3);
        viewsWithIds.put(R.id.rank, 4);
        viewsWithIds.put(R.id.targetRate, 5);
        viewsWithIds.put(R.id.dateOfRecommendation, 6);
    }
    /**
     * Starts with all bits set (-1). invalidateAll narrows it to 0x1, and executeBindings clears
     * it to 0, the only value hasPendingBindings treats as settled.
     */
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

    public AnalystRecommendationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private AnalystRecommendationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 (analystName)
        // comes first, and slot 5 (targetRate) is the only AmountTextView.
        super(bindingComponent, root, 0
                , (FibiFontTextView) bindings[2]
                , (FibiFontTextView) bindings[6]
                , (FibiFontTextView) bindings[3]
                , (FibiFontTextView) bindings[4]
                , (FibiFontTextView) bindings[1]
                , (AmountTextView) bindings[5]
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
