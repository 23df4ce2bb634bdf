/*
 * Binds an order row: operation and status texts, quantity, rate and operation value amounts, a
 * change percentage with its arrow, a separator, and the layouts around them. The public
 * constructor maps fourteen slots from the tagged views. The private constructor casts thirteen of
 * them into the superclass's argument order, keeps slot 0 as rootLayout, registers the binding on
 * the root and requests the first rebind. mDirtyFlags then moves between 1 after invalidateAll and
 * 0 after executeBindings, and hasPendingBindings reports which state it is in.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OrderItemBinding extends AbstractAmountSummaryBinding {

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each id's number is its slot, and every layout sits in the slot just before its content, for
     * example rateLayout 7 and rate 8.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.separator, 1);
        viewsWithIds.put(R.id.statusLayout, 2);
        viewsWithIds.put(R.id.operation, 3);
        viewsWithIds.put(R.id.status, 4);
        viewsWithIds.put(R.id.quantityLayout, 5);
        viewsWithIds.put(R.id.quantity, 6);
        viewsWithIds.put(R.id.rateLayout, 7);
        viewsWithIds.put(R.id.rate, 8);
        viewsWithIds.put(R.id.changePercentageLayout, 9);
        viewsWithIds.put(R.id.arrowDirection, 10);
        viewsWithIds.put(R.id.changePercentage, 11);
        viewsWithIds.put(R.id.operationValueLayout, 12);
        viewsWithIds.put(R.id.operationValue, 13);
    }

    public OrderItemBinding(DataBindingComponent b, View root) {
        // The count 14 is the root plus thirteen ids and must stay one more than the largest slot
        // number.
        this(b, root, ViewDataBinding.mapBindings(b, root, 14, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private OrderItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The superclass receives views grouped by row rather than slot order: change percentage
        // (10, 11, 9), operation (3), operation value (13, 12), quantity (6, 5), rate (8, 7),
        // separator (1) and status (4, 2). A cast that no longer matches the view in its slot
        // throws ClassCastException at construction.
        super(b, root, 0,                 (ImageView) bindings[10],                 (PercentTextView) bindings[11],                 (LinearLayout) bindings[9],                 (FibiFontTextView) bindings[3],                 (AmountTextView) bindings[13],                 (LinearLayout) bindings[12],                 (AmountTextView) bindings[6],                 (LinearLayout) bindings[5],                 (AmountTextView) bindings[8],                 (LinearLayout) bindings[7],                 (View) bindings[1],                 (FibiFontTextView) bindings[4],                 (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After this, hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
