/*
 * Maps a deposit list item's views into its base binding and keeps the outer LinearLayout as
 * rootLayout6. The views are the currency icon and text, a title and subtitle, a progress bar,
 * current value and due date rows, an arrow and an interest block. The public constructor maps
 * fourteen slots once. The private one casts them, clears the root's tag, stores this binding on
 * the root under the library's dataBinding id and calls invalidateAll. invalidateAll sets the
 * dirty flags to 0x1 and requests a rebind. executeBindings reads and clears the flags under the
 * instance lock, which also guards hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsProgressBarView;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NewDepositItemBinding extends NewDepositsOverviewItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13, and slot 0 is the root, which gives the count of 14
        // used below.
        viewsWithIds.put(R.id.itemListMainLayout, 1);
        viewsWithIds.put(R.id.currencyIcon, 2);
        viewsWithIds.put(R.id.currencyView, 3);
        viewsWithIds.put(R.id.detailsLayout, 4);
        viewsWithIds.put(R.id.depositTitle, 5);
        viewsWithIds.put(R.id.depositSubTitle, 6);
        viewsWithIds.put(R.id.depositProgressView, 7);
        viewsWithIds.put(R.id.currentValue, 8);
        viewsWithIds.put(R.id.dueDate, 9);
        viewsWithIds.put(R.id.arrowLeft, 10);
        viewsWithIds.put(R.id.interestLayout, 11);
        viewsWithIds.put(R.id.interestTitle, 12);
        viewsWithIds.put(R.id.primeInterest, 13);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout6;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public NewDepositItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private NewDepositItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the layout holds at that slot. Slot 8 (currentValue) and slot
        // 9 (dueDate) are both title-with-value views, slot 13 (primeInterest) is a
        // PercentTextView and slot 1 is a ConstraintLayout. A mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (FibiFontTextView) bindings[3]
                , (FibiGTOTitleWithValueItemView) bindings[8]
                , (FibiNewDepositsProgressBarView) bindings[7]
                , (FibiFontTextView) bindings[6]
                , (FibiFontTextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (FibiGTOTitleWithValueItemView) bindings[9]
                , (LinearLayout) bindings[11]
                , (FibiFontTextView) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (PercentTextView) bindings[13]
        );
        this.rootLayout6 = (LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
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
