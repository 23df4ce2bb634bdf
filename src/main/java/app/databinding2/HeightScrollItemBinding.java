/*
 * Binds a layout whose root is a HeightScrollView holding an icon, a main item layout and a
 * separator view; the three children go to ImageLayoutBinding while the root is kept as
 * scrollView. mapBindings fills a 4-slot array from the id table, and the private constructor
 * spreads it, clears the root's mapping tag and registers the binding on the root. A single dirty
 * flag tracks pending state: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.HeightScrollView;

public class HeightScrollItemBinding extends ImageLayoutBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final HeightScrollView scrollView;
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so the three child ids take slots 1 to 3 and mapBindings is given 4.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.mainItemLayout, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }

    public HeightScrollItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private HeightScrollItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slots go in reverse order: icon (3), main layout (2), separator (1).
        super(bindings, root, 0, (ImageView) views[3], (LinearLayout) views[2], (View) views[1]);
        this.scrollView = (HeightScrollView) views[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
