/*
 * Binds a deposit row layout. mapBindings fills a 6-slot array from the root and five views with
 * ids. The private constructor passes slots 1 to 5 to RecommendedDepositItemBinding and keeps slot
 * 0 as the root. Pending work is one lock-guarded flag word: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class ToDepositRowBinding extends RecommendedDepositItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray toDepositIdMap;
    public final LinearLayout toDepositRoot;
    public long dirtyFlags;

    public ToDepositRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then title, content, toDepositBtn, text_button and arrowLeft
        // at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, toDepositIdMap));
    }

    private ToDepositRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base receives arrowLeft (5), content (2), text_button (4), title (1), then
        // toDepositBtn (3) as its layout.
        super(bindingComponent, root, 0, (ImageView) objects[5], (FibiFontTextView) objects[2], (FibiFontTextView) objects[4], (FibiFontTextView) objects[1], (LinearLayout) objects[3]);
        this.dirtyFlags = -1L;
        this.toDepositRoot = (LinearLayout) objects[0];
        this.toDepositRoot.setTag(null);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedViews = null;
        toDepositIdMap = new SparseIntArray();
        // The imported R here is com.ts.sdk.R, so only the title id is read from it. The other ids
        // use full class names, including one from com.evnenix.nativeapp.
        toDepositIdMap.put(R.id.title, 1);
        toDepositIdMap.put(com.evnenix.R.id.content, 2);
        toDepositIdMap.put(com.evnenix.R.id.toDepositBtn, 3);
        toDepositIdMap.put(com.evnenix.nativeapp.R.id.text_button, 4);
        toDepositIdMap.put(com.evnenix.R.id.arrowLeft, 5);
    }
}
