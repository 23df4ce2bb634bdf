/*
 * Binds a closeable item row: a LinearLayout root with an included call-button layout, plus a main
 * layout, icon, text, subtitle and close button. The included binding sits at slot 1 and is
 * handled as a child. invalidateAll resets it too, executeBindings runs its pending work after
 * clearing this binding's flags, and hasPendingBindings reports true when either side still has
 * work. The super call's field count of 1 covers that included binding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CloseableIconItemBinding extends ContentWithButtonBase  {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include helper's result becomes the id map; the plain ids added after it take slots
        // 2–6, following the included layout at slot 1.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[]{"technical_support_call_button"}, new int[]{1}, new int[]{R.layout.technical_support_call_button});
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public CloseableIconItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slots 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CloseableIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (FibiFontButton) bindings[6], (ViewDataBinding) bindings[1], (ImageView) bindings[3],
            (LinearLayout) bindings[2], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work immediately, so the child
        // view is updated in the same pass as this one.
        executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock; a pending child makes this binding report pending too.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is kept for the one tracked field (the included binding), so the whole-layout
            // bit is 1<<1 = 0x2.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so its flags are already set when the
        // rebind executes it.
        includedContent.invalidateAll();
        requestRebind();
    }

}
