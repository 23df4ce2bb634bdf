/*
 * Binds a PDF viewer layout whose root is a LinearLayout, handing seven children, among them a
 * PdfReaderView, an error view and a two-button view, to PdfViewerBinding and keeping the root as
 * rootLayout. mapBindings fills an 8-slot array from the id table, and the private constructor
 * spreads it, clears the root's mapping tag and registers the binding on the root. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, is all that hasPendingBindings
 * reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PdfFragmentBinding extends PdfViewerBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 makes the binding pending from construction until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so the seven ids use slots 1 to 7 and mapBindings gets 8.
        sViewsWithIds.put(R.id.pdfFragment_topText, 1);
        sViewsWithIds.put(R.id.online_mail_register_header, 2);
        sViewsWithIds.put(R.id.pdfFragment_headline, 3);
        sViewsWithIds.put(R.id.pdfReaderView, 4);
        sViewsWithIds.put(R.id.online_mail_confirm_register_layout, 5);
        sViewsWithIds.put(R.id.pdfFragment_errorView, 6);
        sViewsWithIds.put(R.id.pdfFragment_twoBtns, 7);
    }

    public PdfFragmentBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private PdfFragmentBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: slots 5, 2, 6, 3, 1, 7
        // and 4.
        super(bindings, root, 0, (LinearLayout) views[5], (LinearLayout) views[2], (FibiErrorView) views[6], (FibiFontTextView) views[3], (FibiFontTextView) views[1], (FibiButtonTwoLines) views[7], (PdfReaderView) views[4]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
