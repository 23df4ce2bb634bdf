/*
 * Binds an upload-files layout with a ConstraintLayout root, nine identified views and no
 * includes. The public constructor has mapBindings fill a ten-slot array; the private one passes
 * slots 1 to 9 to OpenAccountUploadFilesBinding, keeps the root from slot 0 and tags the root with
 * itself. One lock-guarded dirty-flag word records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class OpenAccountFragmentUploadFilesBinding extends OpenAccountUploadFilesBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.body, 2);
        viewsWithIds.put(R.id.stepTitle, 3);
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(R.id.noteLayout, 5);
        viewsWithIds.put(R.id.infoButton, 6);
        viewsWithIds.put(R.id.note, 7);
        viewsWithIds.put(R.id.bottom, 8);
        viewsWithIds.put(R.id.bottombutton, 9);
    }

    // views
    public final ConstraintLayout rootLayout;

    public OpenAccountFragmentUploadFilesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private OpenAccountFragmentUploadFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the sorted order of the id names (body, bottom, bottombutton, container
        // and so on), so slot numbers jump: body is bindings[2] and bottom is bindings[8].
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[8], (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[4], (android.widget.ImageButton) bindings[6], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[5], (android.widget.ScrollView) bindings[1], (com.ralvilix.ui.custom_views.StepTitleView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of calling it directly, so the flags
        // stay set until that pass runs.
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
            // Clearing the flags here makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
