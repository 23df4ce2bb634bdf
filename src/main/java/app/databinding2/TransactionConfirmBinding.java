/*
 * Binds a transaction confirmation layout with a LinearLayout root and a header LinearLayout that
 * holds an included signature-details layout. It also has plain views for the subtitle, type icon,
 * account number, amount, commission text, status, back link, and confirm and cancel buttons. The
 * public constructor maps 13 slots; the private one passes eleven of them to
 * SignaturesDraftDetailsFragmentBinding and keeps the root and header itself. Rebind state
 * combines this binding's one-bit flag with the included binding, reached through innerBinding, so
 * invalidation and pending checks cover both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public class TransactionConfirmBinding extends SignaturesDraftDetailsFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);

    /**
     * The ids added below take slots 3 to 12, after the root at 0, the header at 1 and the
     * included layout at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"signatures_transfer_sign_deny_common"}, new int[] {2}, new int[] {R.layout.signatures_transfer_sign_deny_common});
    static {
        sViewsWithIds.put(R.id.headerSubtitle, 3);
        sViewsWithIds.put(R.id.typeIcon, 4);
        sViewsWithIds.put(R.id.signaturesAccountNumber, 5);
        sViewsWithIds.put(R.id.amountTV, 6);
        sViewsWithIds.put(R.id.commissionInWordTV, 7);
        sViewsWithIds.put(R.id.headerStatus, 8);
        sViewsWithIds.put(R.id.backToDraftsListTV, 9);
        sViewsWithIds.put(R.id.buttonsLayout, 10);
        sViewsWithIds.put(R.id.confirmButton, 11);
        sViewsWithIds.put(R.id.cancelButton, 12);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;

    // variables
    public long mDirtyFlags = -1L;

    public TransactionConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransactionConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; slot 2 is the
        // included layout's binding, cast to SignaturesDetailsBinding.
        super(bindingComponent, root, 1, (AmountTextView) bindings[6], (FibiFontTextView) bindings[9],
                (LinearLayout) bindings[10], (FibiFontButton) bindings[12], (FibiFontTextView) bindings[7],
                (SignaturesDetailsBinding) bindings[2], (FibiFontButton) bindings[11],
                (FibiFontTextView) bindings[8], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[5],
                (ImageView) bindings[4]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        // Both the root and the header are held here rather than in the parent, and each has its
        // mapping tag cleared once it is stored.
        this.headerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Running the included binding's pending work in the same pass keeps the signature details
        // in step with this binding's own execution.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the single local field passed to the constructor, leaving bit
            // 0 for the included binding.
            this.mDirtyFlags = 2l;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

}
