/*
 * Wires the error popup layout, with an exit button, icon, title, message, bottom button and link
 * button, into a data binding. The library maps the root and six id-tagged views into one array,
 * and the private constructor hands all seven to the base class, which holds every view field. No
 * variables are bound, so the class only keeps mDirtyFlags, set by invalidateAll and taken and
 * cleared by executeBindings under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ErrorViewBinding extends OpenAccountPopupDialogErrorBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exitButton, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // The title id is read from the com.ts.sdk resource class, not from the app's own R.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.errorText, 4);
        sViewsWithIds.put(R.id.bottomButton, 5);
        sViewsWithIds.put(R.id.linkButton, 6);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public ErrorViewBinding(DataBindingComponent bindingComponent, View rootView) {
        // 7 is the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ErrorViewBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // This class declares no root field of its own; the root, bindings[0], reaches the base as
        // its LinearLayout argument, and the exit button and the icon both arrive as ImageView.
        super(bindingComponent, rootView, 0, (Button) bindings[5], (LinearLayout) bindings[0], (FibiFontTextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (LinkView) bindings[6], (FibiFontTextView) bindings[3]);
        // initializing view fields
        this.errorLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Will hold consistent (copy) of current component/variable field and values for this binding execution
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
