/*
 * Binds an upload-file row: a ConstraintLayout root with a main layout holding a title, subtitle,
 * link, plus button and icon, and an upload file container. The constructor maps eight slots,
 * hands seven views to the link row base, registers itself on the root and requests a rebind.
 * There are no bound values, so executeBindings only zeroes the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class UploadFileBinding extends LinkRowBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainViewLayout, 1);
        // The title and subtitle ids come from other packages' resource classes; each must still
        // match an id in the inflated layout for its view to be captured.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 3);
        sViewsWithIds.put(R.id.link, 4);
        sViewsWithIds.put(R.id.plusButton, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.uploadFileContainer, 7);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public UploadFileBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus indexes 1–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UploadFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: icon (6), link (4), main layout (1), plus button
        // (5), subtitle (3), title (2) and container (7).
        super(bindingComponent, root, 0,
            (ImageView) bindings[6], (LinkView) bindings[4], (ConstraintLayout) bindings[1],
            (ImageView) bindings[5], (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[2],
            (LinearLayout) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no tracked fields, bit 0 marks the whole layout as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
