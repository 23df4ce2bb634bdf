/*
 * Binds a selectable list item with an icon, a title, a description, a checkbox and a more-info
 * title. mapBindings fills an 8-slot array from the root and the ids in idToIndex. The private
 * constructor passes slots 1 to 7 to CheckableItemBindingBase and keeps slot 0 as the root. A
 * lock-guarded flag word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RadioItemBinding extends CheckableItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray idToIndex;
    public final ConstraintLayout radioItemRoot;
    public long dirtyFlags;

    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and seven views with ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedViews, idToIndex));
    }

    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order follows the base parameters: description (6), icon (2), mainLayout (1),
        // moreInfoTitle (7), radioButton (5), title (4), then titleLayout (3).
        super(bindingComponent, root, 0, (FibiFontTextView) objects[6], (ImageView) objects[2], (ConstraintLayout) objects[1], (FibiFontTextView) objects[7], (CheckBox) objects[5], (FibiFontTextView) objects[4], (LinearLayout) objects[3]);
        this.dirtyFlags = -1L;
        this.radioItemRoot = (ConstraintLayout) objects[0];
        this.radioItemRoot.setTag(null);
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
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.mainLayout, 1);
        idToIndex.put(R.id.icon, 2);
        idToIndex.put(R.id.titleLayout, 3);
        // This title id is read from the com.ts.sdk resource class while the other ids use
        // com.evnenix.R. The layout's title view must carry this id to be placed in slot 4.
        idToIndex.put(com.ts.sdk.R.id.title, 4);
        idToIndex.put(R.id.radioButton, 5);
        idToIndex.put(R.id.description, 6);
        idToIndex.put(R.id.moreInfoTitle, 7);
    }
}
