/*
 * Binds the success screen of a signatures flow: a header with subtitle and icon, a done area, a
 * title row and a footer view, plus an included layout of shared sign and deny details. The
 * constructor maps ten slots and gives the parent the included binding and the views.
 * Invalidation, execution and pending checks reach into that included binding as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesSuccessBinding extends SignaturesFooterBinding {

    /**
     * Sized 10 to match the bindings array. The static block reads it, so it must be initialized
     * here, before that block runs.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout3;

    public long mDirtyFlags = -1L;

    public SignaturesSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9: the root, one container found by its tag, the include and seven
        // listed IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SignaturesSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the included details binding, goes first. Slot 1 is a LinearLayout the ID table
        // does not list, so mapBindings finds it by its tag.
        super(bindingComponent, root, 1, (SignaturesDetailsBinding)bindings[2], (LinearLayout)bindings[6], (SignaturesFooterLayoutView)bindings[9], (FibiFontTextView)bindings[3], (LinearLayout)bindings[1], (RelativeLayout)bindings[5], (ImageView)bindings[8], (FibiFontTextView)bindings[7], (ImageView)bindings[4]);
        // actionsLayout is assigned by the parent, so its tag can only be cleared after super
        // returns.
        this.actionsLayout.setTag((Object)null);
        this.rootLayout3 = (LinearLayout)bindings[0];
        this.rootLayout3.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The included details binding runs its pending pass after this binding's flags are
        // cleared.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending change inside the included details alone makes this binding report pending.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated too, so the rebind requested next refreshes both.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        // The include goes to slot 2; titleTV maps to slot 7, which the constructor casts to a
        // text view.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"signatures_transfer_sign_deny_common"}, new int[] {2}, new int[] {R.layout.signatures_transfer_sign_deny_common});
        sViewsWithIds.put(R.id.headerSubtitle, 3);
        sViewsWithIds.put(R.id.typeIcon, 4);
        sViewsWithIds.put(R.id.successHeaderLayout, 5);
        sViewsWithIds.put(R.id.doneLayout, 6);
        sViewsWithIds.put(R.id.titleTV, 7);
        sViewsWithIds.put(R.id.titleIcon, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
    }

}
