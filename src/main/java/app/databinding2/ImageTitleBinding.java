/*
 * Binds an item whose constraint-layout root holds an image, a title text and an icon. Unlike the
 * other bindings here it keeps no root field of its own: slot 0 of the four-slot array goes to the
 * base class as itemContainer, and that inherited field is used to clear the root's tag. Rebinding
 * work is limited to a dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ImageTitleBinding extends ViewBindingImageBase
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        ImageTitleBinding.viewsWithIds.put(R.id.image, 1);
        // The title ID comes from another library's R class rather than this app's, so the
        // layout's title view must carry that ID to be mapped into slot 2.
        ImageTitleBinding.viewsWithIds.put(com.ts.sdk.R.id.title, 2);
        ImageTitleBinding.viewsWithIds.put(R.id.viewIcon, 3);
    }
    
    public ImageTitleBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 4, ImageTitleBinding.includes, ImageTitleBinding.viewsWithIds));
    }

    private ImageTitleBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (ConstraintLayout)array[0], (ImageView)array[1], (FibiFontTextView)array[2], (ImageView)array[3]);
        this.itemContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
