/*
 * Binds a deposit type list item. mapBindings fills six slots: the root LinearLayout in slot 0,
 * and the divider, title layout, type icon, deposit type text and arrow icon in slots 1 to 5. The
 * private constructor casts these slots and passes them to the parent binding in the parent's own
 * parameter order. The binding has no variables, so invalidateAll marks it dirty and schedules a
 * pass, and executeBindings just clears the mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositTypeItemBinding extends ImageTextBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.depositTypeGroupDividerTop, 1);
        viewsWithIds.put(R.id.titleLayout, 2);
        viewsWithIds.put(R.id.typeIcon, 3);
        viewsWithIds.put(R.id.depositType, 4);
        viewsWithIds.put(R.id.arrowIcon, 5);
    }

    public DepositTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DepositTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 5, 4, 1, 2, 3; each cast must match the view type found in
        // that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FibiFontTextView) bindings[4]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the first rebind is requested only after every field is set and the root
        // is tagged.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
