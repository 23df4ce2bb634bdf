/*
 * Gives typed access to a row layout with an icon, a name text, a flag text and an inner layout
 * holding an image and a text. A 7-slot mapBindings call fills the array, and the private
 * constructor casts every slot, including the root in slot 0, into the base class. This class
 * keeps no rootLayout field of its own. A single flag under the instance lock records whether a
 * rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DeviceItemBinding extends ManageDevicesItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        (viewIdMap = new SparseIntArray()).put(R.id.deviceIcon, 1);
        DeviceItemBinding.viewIdMap.put(R.id.deviceName, 2);
        DeviceItemBinding.viewIdMap.put(R.id.currentDeviceFlagTV, 3);
        DeviceItemBinding.viewIdMap.put(R.id.addOrRemoveLayout, 4);
        DeviceItemBinding.viewIdMap.put(R.id.addOrRemoveImage, 5);
        DeviceItemBinding.viewIdMap.put(R.id.addOrRemoveTV, 6);
    }
    /**
     * This initializer runs after the base constructor returns and before the rest of the
     * constructor body, so invalidateAll then overwrites it with 1.
     */
    public long dirtyFlags = -1;

    public DeviceItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 7 is the highest slot (6) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, DeviceItemBinding.includes, DeviceItemBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private DeviceItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots reach the base class out of numeric order. For example, deviceName sits in slot 2
        // and becomes the sixth view argument, while the root in slot 0 is the last.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[4], (FibiFontTextView) bindings[6], (FibiFontTextView) bindings[3], (ImageView) bindings[1], (FibiFontTextView) bindings[2], (LinearLayout) bindings[0]);
        // Clears the tag on the base class's rowLayout view.
        this.rowLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Only clears the flag; there are no expressions to apply.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The flag is written under the lock, and requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
