/*
 * Binds a transaction detail dialog: a LinearLayout root with a header (close button, title and
 * image), a header layout (date, amount and status texts), a height-limited scroll view around a
 * center layout and text, and a single button. The constructor maps 13 slots, passes twelve views
 * to the scrollable base, tags the root and schedules the first rebind. executeBindings has no
 * expressions and only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TransactionDetailDialogBinding extends ScrollableCardsBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index is the array slot the super call reads; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.BaseAlertDialog_header, 1);
        sViewsWithIds.put(R.id.BaseAlertDialog_closeButton, 2);
        sViewsWithIds.put(R.id.BaseAlertDialog_dialogTitle, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.heightScrollView2, 9);
        sViewsWithIds.put(R.id.BaseAlertDialog_dialogCenterLayout, 10);
        sViewsWithIds.put(R.id.BaseAlertDialog_centerTV, 11);
        sViewsWithIds.put(R.id.BaseAlertDialog_singleButton, 12);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TransactionDetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus indexes 1–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransactionDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor order: center text (11), close button (2), center
        // layout (10), title (3), header (1), single button (12), amount (7), date (6), header
        // layout (5), scroll view (9), image (4) and status (8). A wrong index only shows up at
        // run time, as a ClassCastException or a view in the wrong field.
        super(bindingComponent, root, 0,
            (FibiFontTextView) bindings[11], (ImageView) bindings[2], (FrameLayout) bindings[10],
            (FibiFontTextView) bindings[3], (ConstraintLayout) bindings[1], (FibiFontButton) bindings[12],
            (FibiFontTextView) bindings[7], (FibiFontTextView) bindings[6], (LinearLayout) bindings[5],
            (HeightScrollView) bindings[9], (ImageView) bindings[4], (FibiFontTextView) bindings[8]);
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
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 and invalidateAll sets them to 0x1, so this returns true until
            // executeBindings runs.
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
