/*
 * Binding for a details screen layout with no includes and no bound expressions. It maps the root
 * and seven id-tagged views into eight slots, passes the seven to DetailScreenBinding in that
 * base's parameter order, and keeps slot 0 as rootLayout. No local fields are observed, so its
 * dirty state is a single flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DetailsScreenBinding extends DetailScreenBinding {
    /**
     * Replaced by 1 in the constructor's invalidateAll, so a built instance never holds -1.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole bind pass here; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is 1 << 0, as the base constructor is given zero local fields.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public DetailsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 for the root plus indexes 1 to 7 from sViewsWithIds. An id absent
        // from the inflated view tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 5, 1, 4, 6, 7, 3, 2 to fit the base constructor's parameters. Each
        // cast must match the view class found at that id.
        super(bindingComponent, root, 0, (DetailView) bindings[5], (FibiHeader) bindings[1], (MessagesLinearLayout) bindings[4], (FibiFontButton) bindings[6], (ScreenshotButton2) bindings[7], (HeightScrollView) bindings[3], (FibiFontTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the tag free for other use.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view under the data-binding id, where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        // This id comes from another library's resource class, not this app's R.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.messagesLayout, 4);
        sViewsWithIds.put(R.id.detailsView, 5);
        sViewsWithIds.put(R.id.okBackButton, 6);
        sViewsWithIds.put(R.id.screenshotButton, 7);
    }

}
