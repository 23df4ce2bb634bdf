/*
 * Binds an alert layout to the PdfReaderBinding view fields. The public constructor has
 * mapBindings gather the views into a nine-slot array guided by the id table. The private
 * constructor casts those slots in the superclass's parameter order, registers this binding on the
 * root and marks it dirty. The flag in mDirtyFlags is shared by invalidateAll, hasPendingBindings
 * and executeBindings, and executeBindings only takes and clears it.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class AlertDialogBindingImpl extends PdfReaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertLayout, 1);
        sViewsWithIds.put(R.id.xButton, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.pdfReaderView, 4);
        sViewsWithIds.put(R.id.buttonsLayout, 5);
        sViewsWithIds.put(R.id.confirmationText, 6);
        sViewsWithIds.put(R.id.confirmBtn, 7);
        sViewsWithIds.put(R.id.cancelBtn, 8);
    }

    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1 (alertLayout)
        // goes first, while slot 0 comes seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[8]
            , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
            , (com.evnenix.ui.views.PdfReaderView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.contentLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value of mDirtyFlags; any nonzero value makes
                // hasPendingBindings report true.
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
    public void executeBindings(){
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so hasPendingBindings then reports false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
