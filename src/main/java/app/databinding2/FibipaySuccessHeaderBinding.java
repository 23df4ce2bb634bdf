/*
 * Binds a success header layout under a ConstraintLayout root: a header area with a close button,
 * a GIF title image, a title, a subtitle inside its own layout, and a logo. The public constructor
 * has mapBindings fill eight slots from the ids registered below. The private one hands seven of
 * them to its base class in that class's parameter order and tags the root with this binding.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class FibipaySuccessHeaderBinding extends FibipaySuccessHeaderBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.xButton, 2);
        sViewsWithIds.put(R.id.titleImage, 3);
        // The title id is read from another package's R class; whatever its value, it is the key
        // for slot 4.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitleLayout, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.fibipayLogo, 7);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public FibipaySuccessHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FibipaySuccessHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the logo, comes first and slot 2, the close button, comes last; the base class
        // keeps only the subtitle (slot 6) and the close button.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (pl.droidsonroids.gif.GifImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        // The root ConstraintLayout at slot 0 is kept here rather than in the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 overwrites any earlier bits, so one flag marks the whole layout for a
            // rebind.
            dirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
