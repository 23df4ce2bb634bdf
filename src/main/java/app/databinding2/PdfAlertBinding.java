/*
 * Concrete data binding for a PDF alert layout. It holds an alert layout, a WebView, a
 * PdfReaderView, a buttons layout, a confirmation text, and confirm and cancel buttons.
 * mapBindings fills an 8-slot array, and the private constructor passes all eight slots, root
 * included, to PdfWebViewBinding. It then stores itself on the root and marks a rebind pending. It
 * keeps no mboundView0 field of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PdfAlertBinding extends PdfWebViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The IDs take indexes 1 to 7; index 0 is the root.
        sViewsWithIds.put(R.id.alertLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.pdfReaderView, 3);
        sViewsWithIds.put(R.id.buttonsLayout, 4);
        sViewsWithIds.put(R.id.confirmationText, 5);
        sViewsWithIds.put(R.id.confirmBtn, 6);
        sViewsWithIds.put(R.id.cancelBtn, 7);
    }

    public PdfAlertBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: the root plus the seven IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private PdfAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed as the seventh argument among the mapped views. The
        // confirm button is slot 6 and cancel is slot 7, but cancel is passed first.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (FibiFontButton) bindings[7], (FibiFontButton) bindings[6], (FibiFontTextView) bindings[5], (PdfReaderView) bindings[3], (ConstraintLayout) bindings[0], (WebView) bindings[2]);
        // Clears the plain tag on contentLayout. The binding is stored under a separate key below.
        this.contentLayout.setTag(null);

        // This keyed tag lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
