/*
 * Binds a trusted-device success screen under a linear root: a scroll view with a success image, a
 * title, a subtitle, a trusted-device title and content text, and a settings button. The
 * constructor maps eight slots, passes seven views to ScrollButtonBinding, clears the root's tag
 * and stores this binding on it. invalidateAll then schedules a pass that only clears the dirty
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class TrustedDeviceSuccessBinding extends ScrollButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScroll, 1);
        sViewsWithIds.put(R.id.successIV, 2);
        // The title id is read from another package's R class and maps to slot 3.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.trustedDeviceTitleTV, 5);
        sViewsWithIds.put(R.id.trustedDeviceContentTV, 6);
        sViewsWithIds.put(R.id.settingsBtn, 7);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public TrustedDeviceSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrustedDeviceSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll view (1) and settings button (7) come first, then the subtitle (4), success
        // image (2), title (3), content (6) and trusted-device title (5).
        super(bindingComponent, root, 0
                , (android.widget.ScrollView) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[7]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on the root under the dataBinding tag lets a lookup from the root
        // view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a full rebind; it replaces the -1 set by the field initializer before the
            // constructor body ran.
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
