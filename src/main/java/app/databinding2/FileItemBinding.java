/*
 * Binds a file row: a linear-layout root holding a constraint layout with the file name, a file
 * icon, a Lottie loading animation and a delete-error text. The public constructor asks the data
 * binding library for a six-slot array, forwards slots 1 to 5 to the base class in the base's
 * parameter order and keeps slot 0 as the root. invalidateAll marks the single dirty bit and
 * schedules a rebind, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FileItemBinding extends ViewBindingFileBase
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public final LinearLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        FileItemBinding.viewsWithIds.put(R.id.fileLayout, 1);
        FileItemBinding.viewsWithIds.put(R.id.fileName, 2);
        FileItemBinding.viewsWithIds.put(R.id.FileIcon, 3);
        FileItemBinding.viewsWithIds.put(R.id.loadingAnimation, 4);
        FileItemBinding.viewsWithIds.put(R.id.deleteFileError, 5);
    }
    
    public FileItemBinding(final DataBindingComponent component, final View view) {
        // The count 6 covers slot 0 for the root plus the five ID slots, 1 to 5, registered in the
        // static block.
        this(component, view, mapBindings(component, view, 6, FileItemBinding.includes, FileItemBinding.viewsWithIds));
    }

    private FileItemBinding(DataBindingComponent component, View view, Object[] array) {
        // The views are reordered for the base: slot 3 (the icon) is the first view argument and
        // slot 5 (the delete-error text) the second, both ahead of slot 1 (the constraint layout).
        super(component, view, 0, (ImageView)array[3], (FibiFontTextView)array[5], (ConstraintLayout)array[1], (FibiFontTextView)array[2], (LottieAnimationView)array[4]);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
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
