/*
 * Binds a popup whose constraint-layout root holds a cancel image button, a PDF reader view and a
 * bottom area with a note text and a button. The public constructor gets a six-slot array from
 * mapBindings, passes slots 3, 4, 5, 2 and 1 (bottom layout, note, button, reader and cancel
 * button) to the base class, and keeps slot 0 as the root. Only a dirty-flag word is tracked, and
 * executeBindings clears it without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PdfReaderPopupBinding extends PdfPopupBinding
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public final ConstraintLayout rootLayout;
    
    /**
     * The initial -1 marks every bit dirty, so the binding reports pending work even before the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        PdfReaderPopupBinding.viewsWithIds.put(R.id.popupCancelButton, 1);
        PdfReaderPopupBinding.viewsWithIds.put(R.id.pdfReaderView, 2);
        PdfReaderPopupBinding.viewsWithIds.put(R.id.bottomLayout, 3);
        PdfReaderPopupBinding.viewsWithIds.put(R.id.bottomNote, 4);
        PdfReaderPopupBinding.viewsWithIds.put(R.id.bottombutton, 5);
    }
    
    public PdfReaderPopupBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 6, PdfReaderPopupBinding.includes, PdfReaderPopupBinding.viewsWithIds));
    }

    private PdfReaderPopupBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (LinearLayout)array[3], (FibiFontTextView)array[4], (Button)array[5], (PdfReaderView)array[2], (ImageButton)array[1]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and, through requestRebind, schedules the first executeBindings
        // pass.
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
