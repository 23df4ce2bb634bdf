/*
 * Binds the device list screen, whose layout includes a second layout. The static block sets up
 * the include and the id slots. The constructor maps ten slots, passes slots 2 to 9 to
 * CommentsBinding with a local field count of 1, and keeps the two outer LinearLayouts itself.
 * invalidateAll, hasPendingBindings and executeBindings each also act on commentsBinding, so
 * marking, checking and running all pass down to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DeviceListBinding extends CommentsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The size 10 matches the ten slots mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // ViewUtils.setBindingArrays receives the includes object, index 1, the included layout's
        // name, slot 2 and that layout's id, and returns the map that the following lines extend;
        // the constructor reads slot 2 as a ManageDevicesItemBinding and slot 1 as contentLayout.
        viewsWithIds = ViewUtils.setBindingArrays(includes, 1, new String[] {"fibi_guard_manage_devices_item"}, new int[] {2}, new int[] {R.layout.fibi_guard_manage_devices_item});
        // These ids take slots 3 to 9, after the slot used by the include.
        viewsWithIds.put(R.id.mainScroll, 3);
        viewsWithIds.put(R.id.info, 4);
        viewsWithIds.put(R.id.devicesRV, 5);
        viewsWithIds.put(R.id.emptyTrustedListLayout, 6);
        viewsWithIds.put(R.id.commentsAndClarifications, 7);
        viewsWithIds.put(R.id.buttonLayout, 8);
        viewsWithIds.put(R.id.serviceRemoveTV, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public DeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count passed up here is 1.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (CommentsAndClarificationsView) bindings[7]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ManageDevicesItemBinding) bindings[2]
            , (ScrollView) bindings[3]
            , (FibiFontTextView) bindings[9]
            );
        // Slots 0 and 1 stay with this class as rootLayout and contentLayout, and both tags are
        // cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings, the included one too, dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 is nonzero, so hasPendingBindings reports pending work.
                mDirtyFlags = 0x2L;
        }
        // commentsBinding is marked before requestRebind, so the scheduled pass, which reaches it
        // through executeBindingsOn, also finds it dirty.
        commentsBinding.invalidateAll();
        requestRebind();
    }

    // reports whether this or the included binding has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a clean parent with a dirty commentsBinding
        // still reports true.
        if (commentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // clears the dirty flags and executes the included binding
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs commentsBinding's pending bindings as part of this pass, after this binding's own
        // flags have been cleared.
        ViewDataBinding.executeBindingsOn(commentsBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
