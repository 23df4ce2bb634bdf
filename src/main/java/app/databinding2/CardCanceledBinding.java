/*
 * Binds the canceled-card layout, mapping a three-slot view array onto the root layout, the title
 * and the included card-section binding. The constructor fills the array through mapBindings,
 * passes the title and section up to the base, then tags the root and schedules the first rebind.
 * The dirty-flag methods lock on the instance and forward invalidation, pending checks and
 * execution to the section binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CardCanceledBinding extends CardCanceledBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The single include tag maps to slot 1, which the constructor casts to
        // CreditCardControllersActionItemBinding.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"credit_card_controllers_action_item"}, new int[] {1}, new int[] {R.layout.credit_card_controllers_action_item});
        // The title is found by id into slot 2, the last index of the three-slot array.
        sViewsWithIds.put(R.id.cardCanceledTitle, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CardCanceledBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardCanceledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the invalidate-all bit below is 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (FibiFontTextView) bindings[2]
            , (CreditCardControllersActionItemBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to put the root layout in slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the section too keeps the included card controls in step with this layout.
        cardSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidate that arrives meanwhile is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardSection);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
