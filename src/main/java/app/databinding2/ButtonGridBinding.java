/*
 * Binds a grid of buttons inflated from a layout with several root views. Since no id map is
 * given, mapBindings reads all twelve views across the roots by their binding tags. The private
 * constructor passes them to the base class with roots[0] as its root. Each root is then tagged
 * with this binding and the binding is marked dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontButton;

public class ButtonGridBinding extends ButtonGridBindingBase  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ButtonGridBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonGridBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
         // Slots are not passed in order: slot 10 goes first, slots 0 to 8 follow, then the
         // ImageButton in slot 11 and slot 9 last.
         super(bindingComponent, roots[0], 0, (FibiFontButton) bindings[10], (FibiFontButton) bindings[0], (FibiFontButton) bindings[1], (FibiFontButton) bindings[2], (FibiFontButton) bindings[3], (FibiFontButton) bindings[4], (FibiFontButton) bindings[5], (FibiFontButton) bindings[6], (FibiFontButton) bindings[7], (FibiFontButton) bindings[8], (ImageButton) bindings[11], (FibiFontButton) bindings[9]);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        // button4 is the only view given a non-null tag; reading its plain tag yields the string
        // "3".
        this.button4.setTag("3");
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.button10.setTag(null);
        this.imageButton.setTag(null);
        this.backButton.setTag(null);
        // Tagging every root, not just roots[0], lets the binding be found from any of them.
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
