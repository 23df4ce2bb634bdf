/*
 * Binds an edit text layout with a hint, the text field, left and right delete buttons and an
 * error text. mapBindings fills seven slots from the tagged views. The private constructor casts
 * all of them, root included, and passes them to the superclass, which supplies rootLayout. The
 * remaining methods follow one dirty-flag cycle: invalidateAll sets 1 and requests a rebind,
 * hasPendingBindings reports nonzero as pending, and executeBindings clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OpenAccountEditTextLayoutBinding extends EditTextBindingBase {

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The ids take slots 1 to 6; editText is slot 4, which is cast to FibiFontEditText.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.editHint, 1);
        viewsWithIds.put(R.id.editTextLayout, 2);
        viewsWithIds.put(R.id.deleteButtonLeft, 3);
        viewsWithIds.put(R.id.editText, 4);
        viewsWithIds.put(R.id.deleteButtonRight, 5);
        viewsWithIds.put(R.id.editTextError, 6);
    }

    public OpenAccountEditTextLayoutBinding(DataBindingComponent b, View root) {
        // The count 7 is the root plus the six ids above.
        this(b, root, ViewDataBinding.mapBindings(b, root, 7, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private OpenAccountEditTextLayoutBinding(DataBindingComponent b, View root, Object[] bindings) {
        // Here the root (slot 0) is passed as the last argument and no rootLayout field is
        // declared in this class; deleteButtonLeft (slot 3) and deleteButtonRight (slot 5) come
        // first.
        super(b, root,  0,                 (ImageButton) bindings[3],                 (ImageButton) bindings[5],                 (FibiFontTextView) bindings[1],                 (FibiFontEditText) bindings[4],                 (FibiFontTextView) bindings[6],                 (LinearLayout) bindings[2],                 (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // rootLayout is inherited and must already be non-null from the superclass constructor, or
        // this call throws NullPointerException.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and a rebind scheduled, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
