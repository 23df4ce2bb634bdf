/*
 * Binds a small layout made of a dot image and a content text. mapBindings fills a 3-slot array,
 * and the private constructor passes slots 1 and 2 to AlertButtonItemBinding and keeps slot 0 as
 * the root. A lock-guarded flag word tracks pending work: it is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DotSignBinding extends AlertButtonItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray dotSignIdMap;
    public final ConstraintLayout dotSignRoot;
    public long dirtyFlags;

    public DotSignBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the dotSign image at 1 and the content text at 2, as listed
        // in dotSignIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, dotSignIdMap));
    }

    private DotSignBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The text from slot 2 is passed before the image from slot 1 because that is the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (FibiFontTextView) objects[2], (ImageView) objects[1]);
        this.dirtyFlags = -1L;
        this.dotSignRoot = (ConstraintLayout) objects[0];
        this.dotSignRoot.setTag(null);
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
        dotSignIdMap = new SparseIntArray();
        dotSignIdMap.put(R.id.dotSign, 1);
        dotSignIdMap.put(R.id.content, 2);
    }
}
