/*
 * Binds a form block for an English name: a Hebrew full-name text, first and last name edit fields
 * inside a layout, a divider and an address text, under a linear root. The public constructor maps
 * seven slots; the private one passes slots 1 to 6 to EditFieldsBinding in that class's order,
 * keeps slot 0, clears its tag, stores the binding on the root and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class EnglishNameBinding extends EditFieldsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.full_hebrew_name_tv, 1);
        viewsWithIds.put(R.id.englishNameLayout, 2);
        viewsWithIds.put(R.id.english_fname_et, 3);
        viewsWithIds.put(R.id.english_lname_et, 4);
        viewsWithIds.put(R.id.divider, 5);
        viewsWithIds.put(R.id.address_tv, 6);
    }

    /**
     * Set to -1 so the binding is pending until executeBindings runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public EnglishNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private EnglishNameBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are read as 6, 5, 3, 4, 2, 1: address text, divider, first name, last name, name
        // layout, Hebrew name. Slot 5 is cast only to View, so the divider may be any view class;
        // the other casts throw ClassCastException if the layout changes those views' types.
        super(bindingComponent, root, 0, (FibiFontTextView) views[6], (View) views[5], (FibiFontEditText) views[3],
                (FibiFontEditText) views[4], (LinearLayout) views[2], (FibiFontTextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        long dirtyFlags;
        // Zeroes the flags under the lock; an invalidateAll after this sets 0x1 again and requests
        // another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
