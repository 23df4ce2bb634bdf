/*
 * Maps a view-pager screen with a status bar, a main pager area and a not-registered panel with a
 * register button, passing fifteen slots to its base binding. Construction walks the tree once,
 * tags the root with this binding and calls invalidateAll, which sets the dirty flags and asks for
 * a rebind. executeBindings only takes and clears those flags under the lock. hasPendingBindings
 * reads the same flags, so it turns false after the first executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class BridaVanBinding extends ViewPagerLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Fourteen ids fill slots 1 to 14. Slot 0 is the root, which is why mapBindings is asked
        // for 15 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bridaVanStatusLayout, 1);
        viewsWithIds.put(R.id.bridaVanStatusIcon, 2);
        viewsWithIds.put(R.id.bridaVanStatusText, 3);
        viewsWithIds.put(R.id.bridaVanMainLayout, 4);
        viewsWithIds.put(R.id.bridaVanViewPager, 5);
        viewsWithIds.put(R.id.bridaVanNotRegisteredLayout, 6);
        viewsWithIds.put(R.id.bridaVanNotRegisteredInnerLayout, 7);
        viewsWithIds.put(R.id.upperDescTextView, 8);
        viewsWithIds.put(R.id.centerDescTextView, 9);
        viewsWithIds.put(R.id.bottomDescTextView, 10);
        viewsWithIds.put(R.id.BridaVanDivider, 11);
        viewsWithIds.put(R.id.BridaVanRegisterButton, 12);
        viewsWithIds.put(R.id.BridaVanRegisterImageView, 13);
        viewsWithIds.put(R.id.BridaVanRegister, 14);
    }
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public BridaVanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // The count 15 must be one more than the highest index put into viewsWithIds (14), so that
        // every mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private BridaVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the base constructor, so the slot numbers jump around. Slot 11
        // (the BridaVanDivider id) comes first, and slot 0, the root RelativeLayout, is the tenth
        // argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (FibiFontTextView) bindings[14]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[13]
                , (FibiFontTextView) bindings[10]
                , (FibiFontTextView) bindings[9]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (FibiFontTextView) bindings[3]
                , (ViewPager) bindings[5]
                , (FibiFontTextView) bindings[8]
        );
        // topRightBar is an inherited field. Its tag is cleared before the root is tagged with
        // this binding under the library's dataBinding id.
        this.topRightBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
