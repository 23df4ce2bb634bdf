/*
 * Maps a drawer screen's views and hands them to the base drawer binding: a drawer layout, its
 * content and shadow frames, a close button, a menu list and a progress frame. The public
 * constructor runs mapBindings once for eight slots. The private constructor casts each slot,
 * clears the tags on the content and root views, registers this binding on the root and calls
 * invalidateAll so that a rebind is scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;

public class DrawerScreenBinding extends MainDrawerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids start at slot 2. Slot 0 is the root FrameLayout. Slot 1, the LinearLayout passed as
        // the third argument, has no entry here, so mapBindings has to locate it by its binding
        // tag rather than by id.
        viewsWithIds.put(R.id.drawerScreen_root, 2);
        viewsWithIds.put(R.id.drawerScreen_rootContentLayout, 3);
        viewsWithIds.put(R.id.drawerScreen_menuShadowLayout, 4);
        viewsWithIds.put(R.id.drawerScreen_closeMenuButton, 5);
        viewsWithIds.put(R.id.drawerScreen_recycler, 6);
        viewsWithIds.put(R.id.drawerScreen_progressBarView, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public DrawerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private DrawerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (DrawerLayout) bindings[2]
                , (FrameLayout) bindings[3]
        );
        // contentLayout comes from the base class, so it is read only after the super call has
        // returned.
        this.contentLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
