/*
 * Binds a card-in-wallet layout to the CreditCardControllersCardImageItemBinding view fields plus
 * its own rootLayout. mapBindings fills an eight-slot array from the id table. The private
 * constructor casts slots 1 to 7 into the superclass and keeps slot 0 as rootLayout, then tags the
 * root with this binding and calls invalidateAll. The dirty flag is set to 0x1 there, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class CardInWalletBindingImpl extends CreditCardControllersCardImageItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.progressBarView, 2);
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.cardNum, 5);
        sViewsWithIds.put(R.id.cardName, 6);
        sViewsWithIds.put(R.id.cardInWalletMessage, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardInWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardInWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parameter order, not id order: slot 3 (cardImage) is first and slot 2
        // (progressBarView) is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 is the only view here not passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags with 0x1, which is still
                // nonzero, so a rebind stays pending.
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
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
