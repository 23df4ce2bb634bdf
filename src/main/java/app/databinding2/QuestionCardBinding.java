/*
 * Binds a question card layout with a card icon, card details and question text, and no includes.
 * The public constructor has mapBindings fill a four-slot array, the private one passes slots 1 to
 * 3 to ModifyCreditCardFixedPaymentsDialogBinding and keeps the root LinearLayout, and a
 * lock-guarded dirty-flag word tracks pending rebinds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class QuestionCardBinding extends ModifyCreditCardFixedPaymentsDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardIcon, 1);
        viewsWithIds.put(R.id.cardDetails, 2);
        viewsWithIds.put(R.id.questionText, 3);
    }

    // views
    public final LinearLayout rootLayout;

    public QuestionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private QuestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in sorted id-name order, not slot order: cardDetails (2), then cardIcon
        // (1), then questionText (3).
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2], (android.widget.ImageView) bindings[1], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag key lets it be looked up later from its
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L only needs to be non-zero, because hasPendingBindings compares the word with
            // zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
