/*
 * Binds a popup dialog layout. mapBindings fills eight slots: the root ConstraintLayout in slot 0,
 * and in slots 1 to 7 the main layout, cancel button, icon, main content, title, subtitle and
 * bottom shadow. The private constructor casts those slots to the parent binding's view types and
 * passes them on, then tags the root with this binding and schedules a first pass. The binding has
 * no variables, so each pass reduces to clearing dirtyFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PopupDialogBinding extends ActionBarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.MainLayout, 1);
        viewsWithIds.put(R.id.popupCancelButton, 2);
        viewsWithIds.put(R.id.popupIcon, 3);
        viewsWithIds.put(R.id.mainContent, 4);
        viewsWithIds.put(R.id.popupTitle, 5);
        viewsWithIds.put(R.id.popupSubTitle, 6);
        viewsWithIds.put(R.id.bottomShadow, 7);
    }

    public PopupDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is 1, 7, 4, 2, 3, 6, 5, so the subtitle in slot 6 is passed before the
        // title in slot 5.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (View) bindings[7]
                , (LinearLayout) bindings[4]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[3]
                , (FibiFontTextView) bindings[6]
                , (FibiFontTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Requesting the rebind after leaving the lock keeps the scheduling call from running
        // while the monitor is held.
        this.requestRebind();
    }
}
