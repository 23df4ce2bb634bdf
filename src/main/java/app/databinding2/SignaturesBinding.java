/*
 * Concrete binding for a signatures screen that maps the inflated tree into six slots. It passes
 * the included details binding, the footer view, the header subtitle and the type icon to
 * SignaturesFooterBaseBinding, and keeps the root and type LinearLayouts itself. A dirty-flag word
 * under the instance lock works together with the included binding. invalidateAll marks both,
 * executeBindings clears its own flags and runs the child, and hasPendingBindings checks both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;
import com.evnenix.R;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesBinding extends SignaturesFooterBaseBinding {

    // includes
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 rootLayout, 1 typeLayout, 2 the included binding, and 3 to 5 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"signatures_transfer_sign_deny_common"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.signatures_transfer_sign_deny_common};
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, layouts, indexes, layoutIds);
        sViewsWithIds.put(R.id.headerSubtitle, 3);
        sViewsWithIds.put(R.id.typeIcon, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
    }

    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;

    // views
    public final LinearLayout rootLayout;
    public final LinearLayout typeLayout;

    public SignaturesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignaturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included SignaturesDetailsBinding is read from slot 2, matching the include index
        // above.
        super(bindingComponent, root, 1, (SignaturesDetailsBinding) bindings[2],
                (SignaturesFooterLayoutView) bindings[5], (FibiFontTextView) bindings[3], (ImageView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        typeLayout = (LinearLayout) bindings[1];
        typeLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Executes the child binding after this one's flags are cleared.
        ViewDataBinding.executeBindingsOn(includedLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        }
        // The child may be dirty on its own, so its state also counts as pending here.
        if(includedLayout.hasPendingBindings()) {
        return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 instead of 1 here, paired with the local field count of 1 given to the parent.
            dirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

}
