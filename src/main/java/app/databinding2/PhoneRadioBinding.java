/*
 * Binds a phone radio row: a constraint-layout root holding an image layout with chosen and
 * unchosen radio images, plus a phone text. The public constructor maps the view tree into five
 * slots and forwards the text (slot 4), chosen image (slot 2), image layout (slot 1) and unchosen
 * image (slot 3) to the base class, keeping slot 0 as the root. invalidateAll sets a one-bit dirty
 * word and requests a rebind, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PhoneRadioBinding extends TransmitRadioItemBinding
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public final ConstraintLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        PhoneRadioBinding.viewsWithIds.put(R.id.radioBtnImageLayout, 1);
        PhoneRadioBinding.viewsWithIds.put(R.id.radioBtnChosen, 2);
        PhoneRadioBinding.viewsWithIds.put(R.id.radioBtnUnchosen, 3);
        PhoneRadioBinding.viewsWithIds.put(R.id.phoneTV, 4);
    }
    
    public PhoneRadioBinding(final DataBindingComponent component, final View view) {
        // Five slots: the root at 0 and the four IDs registered in the static block at 1 to 4.
        this(component, view, mapBindings(component, view, 5, PhoneRadioBinding.includes, PhoneRadioBinding.viewsWithIds));
    }

    private PhoneRadioBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (FibiFontTextView)array[4], (ImageView)array[2], (ConstraintLayout)array[1], (ImageView)array[3]);
        this.rootLayout = (ConstraintLayout)array[0];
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
