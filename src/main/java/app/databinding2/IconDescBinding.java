/*
 * Binds a row with a linear-layout root, an icon and a description text. The constructor gets a
 * three-slot array from mapBindings, passes the description (slot 2) and then the icon (slot 1) to
 * the base class, and keeps the root from slot 0. Only a dirty-flag word is tracked: invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class IconDescBinding extends DepositInstructionItemBinding
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public final LinearLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        IconDescBinding.viewsWithIds.put(R.id.icon, 1);
        IconDescBinding.viewsWithIds.put(R.id.desc, 2);
    }
    
    public IconDescBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 3, IconDescBinding.includes, IconDescBinding.viewsWithIds));
    }

    private IconDescBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (FibiFontTextView)array[2], (ImageView)array[1]);
        this.rootLayout = (LinearLayout)array[0];
        // The root's plain tag is cleared once mapping has used it, and the binding is then
        // attached under the library's dataBinding tag key, where DataBindingUtil.getBinding looks
        // it up.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
