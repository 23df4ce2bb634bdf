/*
 * Binds a card item with eight identified views under a ConstraintLayout root: an image, a
 * progress bar and its holder, a wallet indicator, the card number and name, and two inner
 * layouts. Construction maps nine slots, passes eight of them to the superclass and keeps the root
 * itself. It then tags the root with this binding and marks everything dirty. The three overrides
 * share dirtyFlags under the instance lock: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CardBlueBinding extends FibipayCreditCardItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blueLayout, 1);
        viewsWithIds.put(R.id.mainLayout, 2);
        viewsWithIds.put(R.id.progressBarView, 3);
        viewsWithIds.put(R.id.cardImage, 4);
        viewsWithIds.put(R.id.progressBar, 5);
        viewsWithIds.put(R.id.insideWalletIndicator, 6);
        viewsWithIds.put(R.id.cardNum, 7);
        viewsWithIds.put(R.id.cardName, 8);
    }

    /**
     * Root of the item, taken from slot 0 of the mapped array.
     */
    public final ConstraintLayout rootLayout11;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    public long dirtyFlags = -1L;

    public CardBlueBinding(DataBindingComponent bindingComponent, View rootView) {
        // Nine slots: the root plus the eight ids listed above, numbered 1 to 8.
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 9, includes, viewsWithIds));
    }

    private CardBlueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slots are out of order; for example slot 1
        // (blueLayout) comes first, and slot 8 (cardName) comes before slot 7 (cardNum).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (FibiFontTextView) bindings[8]
                , (FibiFontTextView) bindings[7]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ProgressBar) bindings[5]
                , (ConstraintLayout) bindings[3]
        );
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.rootLayout11.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so the binding is marked pending only after every field has been set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen in one locked step so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag word is checked, since this binding holds no included bindings to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a later pass of executeBindings.
        requestRebind();
    }
}
