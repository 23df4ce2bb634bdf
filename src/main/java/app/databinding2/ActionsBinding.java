/*
 * Connects a linear-layout root to a nested card binding and a RecyclerView, and keeps a
 * dirty-flag word that decides when a rebind is pending. The public constructor maps the view tree
 * into a three-slot array. The private constructor passes those slots to the base and registers
 * this binding on the root. invalidateAll, hasPendingBindings and executeBindings each act on the
 * nested binding as well as on this one, so both refresh in the same pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import app.intent.ViewUtils;

public class ActionsBinding extends ActionsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        viewIds = ViewUtils.setBindingArrays(includes, 0
            , new String[] {}
            , new int[] {}
            , new int[] {});
        // Slot 2 holds the view with id actions_rv; the private constructor casts it to
        // RecyclerView, so the slot number here and that cast must change together.
        viewIds.put(R.id.actions_rv, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value; any nonzero value makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActionsBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The private constructor reads slot 0 as the root layout, slot 1 as the nested card
        // binding and slot 2 as the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (app.databinding2.BaseCardBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding under the library's data-binding key, so the binding can
        // be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass as this one.
        ViewDataBinding.executeBindingsOn(actionsInner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending when only the nested binding is dirty.
        if (actionsInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 shifted left by the local field count of 1 passed to super. Classes passing
            // 0 use 0x1, and the one passing 2 uses 0x4.
            this.dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated before requestRebind, so the rebind that follows sees
        // it dirty too.
        actionsInner.invalidateAll();
        requestRebind();
    }

}
