/*
 * Binds a reset password screen: two titles, a separator, content text, a bottom area with message
 * entries and an icon, and a continue button. It extends ResetPasswordStep1Binding and passes it
 * nine views cast from a ten-slot mapBindings array, then keeps the root ConstraintLayout. It
 * drives the same dirty-flag cycle as the other bindings: invalidateAll sets 1 and requests a
 * rebind, hasPendingBindings tests for nonzero, and executeBindings clears to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ResetPasswordBinding extends ResetPasswordStep1Binding {

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The ids use the resource names as written, such as seperator and sendmessageToBank; slot 3,
     * seperator, is cast to a plain View.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.resetPasswordTitle1, 1);
        viewsWithIds.put(R.id.resetPasswordTitle2, 2);
        viewsWithIds.put(R.id.seperator, 3);
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.bottom, 5);
        viewsWithIds.put(R.id.sendMessageToBanker, 6);
        viewsWithIds.put(R.id.sendmessageToBank, 7);
        viewsWithIds.put(R.id.sendmessageToBankIcon, 8);
        viewsWithIds.put(R.id.continueButton, 9);
    }

    public ResetPasswordBinding(DataBindingComponent b, View root) {
        // The count 10 is the root plus nine ids.
        this(b, root, ViewDataBinding.mapBindings(b, root, 10, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private ResetPasswordBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Argument order is bottom (5), content (4), continueButton (9), the two titles (1, 2),
        // sendMessageToBanker (6), sendmessageToBank (7), its icon (8) and seperator (3). Each
        // cast must match the view type in the layout, so slot 9 must be a Button.
        super(b, root, 0,                 (LinearLayout) bindings[5],                 (FibiFontTextView) bindings[4],                 (Button) bindings[9],                 (FibiFontTextView) bindings[1],                 (FibiFontTextView) bindings[2],                 (LinearLayout) bindings[6],                 (FibiFontTextView) bindings[7],                 (ImageView) bindings[8],                 (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 1, overriding the -1 above, and schedules the first rebind.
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
            // Only the flags change here, so calling it twice in a row has no further effect.
            this.mDirtyFlags = 0;
        }
    }
}
