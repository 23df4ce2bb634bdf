/*
 * Binds a step-title screen, with a finish image, a step title view, a custom scroll view and a
 * content container, to the OpenAccountIntroClubBinding base. mapBindings fills five slots: the
 * root ConstraintLayout in slot 0 and the four views by id in slots 1 to 4. The constructor passes
 * them to the base as container, finish image, scroll view and title, keeps and untags the root,
 * and schedules a first rebind. With no local fields or includes, the dirty-flag methods work on a
 * single bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.StepTitleView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public class StepTitleScrollBinding extends OpenAccountIntroClubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.finishButton, 1);
        sViewsWithIds.put(R.id.stepTitleView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        // The container is slot 4, the last of the five slots mapBindings allocates.
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public StepTitleScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StepTitleScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view class; if slot 3 is not the custom scroll view
        // type, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (RalviLixScrollView) bindings[3]
            , (StepTitleView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the invalidate bit for zero local fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock taken by invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
