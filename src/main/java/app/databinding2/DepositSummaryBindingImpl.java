package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

/**
 * Binds the deposit summary layout through the abstract DepositSummaryBinding. The static map
 * places mainScroll, depositSummaryView and edit_cancel in slots 1 to 3. The private constructor
 * passes slot 0 as the container field, so this class needs no separate root field. After
 * construction the container's layout tag is cleared, the root carries this binding, and
 * invalidateAll sets the single dirty bit. That bit is read by hasPendingBindings and cleared by
 * executeBindings under the instance lock.
 */
public class DepositSummaryBindingImpl extends DepositSummaryBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScroll, 1);
        sViewsWithIds.put(R.id.depositSummaryView, 2);
        // edit_cancel in slot 3 becomes the titleView field, and depositSummaryView in slot 2
        // becomes summaryView.
        sViewsWithIds.put(R.id.edit_cancel, 3);
    }
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public DepositSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DepositSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evnenix.ui.shared.FinalSummaryView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            );
        // The root is reached through the container field, because the superclass holds slot 0.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with one bit, so the binding stays pending until
                // executeBindings clears it.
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
        // no bound variables: consuming the dirty flags is all there is to do
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
    }
}
