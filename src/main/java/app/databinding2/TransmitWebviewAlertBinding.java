/*
 * Binds an alert layout that holds an exit button, a web view and a PDF reader view under a
 * ConstraintLayout root. The constructor maps five slots using the static tables declared at the
 * end of the class, which the static initializer fills before any instance exists. It then passes
 * all five views to the superclass and schedules a first rebind. The dirty flag is the only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class TransmitWebviewAlertBinding extends PdfWebBaseBinding  {

    public long mDirtyFlags = -1L;

    public TransmitWebviewAlertBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransmitWebviewAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the alert layout, 2 the exit button, 3 the web view and 4 the PDF
        // reader; the superclass receives them in the order 1, 2, 4, 0, 3.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (com.evnenix.ui.views.PdfReaderView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.webkit.WebView) bindings[3]);
        this.layoutRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public void invalidateAll() {
        synchronized(this) {
            // 1 equals 0x1, the single invalidate-all bit, since no local fields are tracked.
            mDirtyFlags = 1;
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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alertLayout, 1);
        sViewsWithIds.put(R.id.exitBtn, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.pdfReaderView, 4);
    }

}
