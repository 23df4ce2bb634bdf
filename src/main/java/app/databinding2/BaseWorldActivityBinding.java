/*
 * Binds the main world screen layout: mapBindings fills a 13-slot array from the root, two other
 * tagged views and ten id-mapped views, and the private constructor hands them to
 * ListLayoutBinding in that class's parameter order. The constructor then clears three inherited
 * views' tags, registers the binding on the root and marks it dirty; no variables are bound, so
 * executeBindings only resets the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class BaseWorldActivityBinding extends ListLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 3 to 12; slots 0 to 2 are absent here, so mapBindings fills them from the
     * views' binding tags rather than their ids.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contextMenuHeaderLayout, 3);
        viewsWithIds.put(R.id.drawerScreen_worldLayoutContent, 4);
        viewsWithIds.put(R.id.errorMessageLayout, 5);
        viewsWithIds.put(R.id.errorMessageText, 6);
        viewsWithIds.put(R.id.errorMessageLink, 7);
        viewsWithIds.put(R.id.adRootLayout, 8);
        viewsWithIds.put(R.id.currentScreenLayout, 9);
        viewsWithIds.put(R.id.blurBaseHeaderAndCurrentScreenLayout, 10);
        viewsWithIds.put(R.id.fibiContextMenu, 11);
        viewsWithIds.put(R.id.floating_button_image_view, 12);
    }

    /**
     * -1 has every bit set, so the binding counts as pending from the moment it is created.
     */
    public long dirtyFlags = -1L;

    public BaseWorldActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private BaseWorldActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass's parameter order, not slot order: slot 8 (the ad root
        // layout) comes first and slot 12 (the floating button image) last. If the layout changes
        // a view's class, the matching cast throws ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout) views[8], (RelativeLayout) views[1], (RelativeLayout) views[0],
                (FrameLayout) views[10], (View) views[3], (LinearLayout) views[2], (FrameLayout) views[9],
                (LinearLayout) views[4], (RelativeLayout) views[5], (FibiFontTextView) views[7],
                (FibiFontTextView) views[6], (LinearLayout) views[11], (ImageView) views[12]);
        // Clears the tags mapBindings read from these inherited views; the binding is kept on the
        // root under the dataBinding key instead.
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.bottomLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means an invalidateAll arriving
            // afterwards sets 0x1 again and asks for another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
