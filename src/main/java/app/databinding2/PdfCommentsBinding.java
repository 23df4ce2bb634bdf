/*
 * Binds a PDF agreement screen with comments: the view tree is mapped into five slots, slot 0 (the
 * root linear layout) stays here and slots 1 to 4 go to the base binding. The three overrides
 * share mDirtyFlags under the object's lock. Construction requests a rebind, and executeBindings
 * only snapshots and clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class PdfCommentsBinding extends GeneralConfirmPdfAgreementBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding reports pending work from construction onward.
     */
    public long mDirtyFlags = -1;

    public PdfCommentsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one more than the largest mapped index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private PdfCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id: CommentsAndClarifications (4),
        // confirmBtn (3), pdfReaderView (2), title (1).
        super(bindingComponent, root, 0, (CommentsAndClarificationsView) bindings[4], (FibiButtonTwoLines) bindings[3], (PdfReaderView) bindings[2], (FibiFontTextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; requestRebind schedules
                // executeBindings for later.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // title comes from a different R class than the other three ids.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.pdfReaderView, 2);
        sViewsWithIds.put(com.evnenix.R.id.confirmBtn, 3);
        sViewsWithIds.put(com.evnenix.R.id.CommentsAndClarifications, 4);
    }
}
