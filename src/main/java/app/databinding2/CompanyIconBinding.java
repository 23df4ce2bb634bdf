/*
 * Binds a company item made of a LinearLayout root holding one ImageView with the id companyIcon.
 * Construction maps two slots, passes the icon to the superclass, keeps the root, tags it with
 * this binding and calls invalidateAll. invalidateAll sets dirtyFlags and requests a rebind;
 * executeBindings later zeroes the flags, and hasPendingBindings reports whether they are
 * non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class CompanyIconBinding extends SecurityCodeCompanyItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.companyIcon, 1);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public CompanyIconBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 2, includes, viewsWithIds));
    }

    private CompanyIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the ImageView from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the first rebind is requested once the root is tagged.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a full rebind; with zero local fields no lower bits are in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
