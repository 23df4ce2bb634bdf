/*
 * Concrete data binding for the account header layout. The public constructor has mapBindings
 * collect fourteen views into an array, and the private constructor casts each slot and hands the
 * views to the superclass by position. The root is then tagged with this binding, and a rebind is
 * scheduled. Dirty state is one long guarded by this object's monitor: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. No variables or observable fields are
 * bound, so only invalidateAll marks the binding dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

public class AccountHeaderBinding extends AccountBranchSpinnerBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the ids
     * take 1 through 13. Index 2 uses the id from com.ts.sdk.R while the rest use com.evnenix.R,
     * and each must match the id in the inflated layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.titleIcon, 3);
        sViewsWithIds.put(R.id.subtitleValue, 4);
        sViewsWithIds.put(R.id.accountSpinner, 5);
        sViewsWithIds.put(R.id.leftImage, 6);
        sViewsWithIds.put(R.id.rightContainer, 7);
        sViewsWithIds.put(R.id.rightImage, 8);
        sViewsWithIds.put(R.id.rightButtonText, 9);
        sViewsWithIds.put(R.id.progressBarLayout, 10);
        sViewsWithIds.put(R.id.errorMessageLayout, 11);
        sViewsWithIds.put(R.id.errorMessageText, 12);
        sViewsWithIds.put(R.id.errorMessageLink, 13);
    }

    /**
     * All bits are set when the field initializer runs, which happens after the superclass
     * constructor returns; invalidateAll in the constructor then replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public AccountHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the 13 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AccountHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are matched to the superclass parameters by position, so this cast order must
        // follow that constructor's parameter order rather than slot order; for example, slot 5
        // (accountSpinner) comes first.
        super(bindingComponent, root, 0,
                (AccountAndBranchSpinner) bindings[5],
                (RelativeLayout) bindings[11],
                (FibiFontTextView) bindings[13],
                (FibiFontTextView) bindings[12],
                (ImageView) bindings[6],
                (FrameLayout) bindings[10],
                (FibiFontTextView) bindings[9],
                (LinearLayout) bindings[7],
                (ImageView) bindings[8],
                (FibiFontTextView) bindings[4],
                (FibiFontTextView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[1]);
        // Slot 0 is the layout root, found by its tag rather than by an id; the tag is cleared
        // once the view is captured.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets DataBindingUtil.getBinding
        // on the root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock invalidateAll uses. No expressions are
        // bound, so zeroing them is the only effect, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 under the lock, then asks the framework to schedule executeBindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, which reports that this layout declares no binding
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }
}
