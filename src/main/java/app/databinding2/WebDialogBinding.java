/*
 * Concrete binding for a dialog that shows a WebView together with a title, a close-X image, a
 * progress bar and a bottom layout holding a close button. Six ids fill slots 1 to 6 and the root
 * takes slot 0. The private constructor passes the views to HomeScreenImagePopupBindingBase in
 * that class's parameter order and keeps the LinearLayout root. It tags the root and then
 * invalidates, and the flag clears on executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class WebDialogBinding extends HomeScreenImagePopupBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R here is com.ts.sdk.R because of the import, so the other ids must be qualified with
     * com.evnenix.R.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id comes from com.ts.sdk.R while the rest come from com.evnenix.R. Each must resolve
        // to the id the layout uses.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.buttonX, 2);
        sViewsWithIds.put(com.evnenix.R.id.webView, 3);
        sViewsWithIds.put(com.evnenix.R.id.progressBar, 4);
        sViewsWithIds.put(com.evnenix.R.id.dialogBottomLayout, 5);
        sViewsWithIds.put(com.evnenix.R.id.buttonClose, 6);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public WebDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: buttonClose (6), buttonX (2), dialogBottomLayout
        // (5), progressBar (4), title (1), webView (3).
        super(bindingComponent, root, 0,
                (FibiFontButton) bindings[6],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[5],
                (ProgressBar) bindings[4],
                (FibiFontTextView) bindings[1],
                (WebView) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // The library's R is written in full because the short name R refers to com.ts.sdk.R in
        // this file.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
