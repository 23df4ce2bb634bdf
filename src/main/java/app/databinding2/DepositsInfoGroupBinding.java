/*
 * Binds a group of three text views. mapBindings fills a 4-slot array with the root in slot 0 and
 * three views with ids, which the private constructor passes to ThreeTextViewsBindingBase. Pending
 * work is one lock-guarded flag word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it against zero, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositsInfoGroupBinding extends ThreeTextViewsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray depositsIdMap;
    public final LinearLayout depositsInfoRoot;
    public long dirtyFlags;

    public DepositsInfoGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedViews, depositsIdMap));
    }

    private DepositsInfoGroupBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base receives the subtitle (slot 2), then the title (slot 1), then the internet
        // discount (slot 3), so an argument's position does not match its map index.
        super(bindingComponent, root, 0, (FibiFontTextView) objects[2], (FibiFontTextView) objects[1], (FibiFontTextView) objects[3]);
        // This all-bits value is replaced by 1 when invalidateAll runs at the end of the
        // constructor, so every new binding starts with exactly one pending pass.
        this.dirtyFlags = -1L;
        this.depositsInfoRoot = (LinearLayout) objects[0];
        this.depositsInfoRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing inside one lock means a flag set by a concurrent invalidateAll
            // is either seen here or left set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedViews = null;
        depositsIdMap = new SparseIntArray();
        depositsIdMap.put(R.id.depositsInfoGroupTitle, 1);
        depositsIdMap.put(R.id.depositsInfoGroupSubtitle, 2);
        depositsIdMap.put(R.id.depositsInfoInternetDiscount, 3);
    }
}
