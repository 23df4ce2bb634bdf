/*
 * Binds a step screen with a ConstraintLayout root, a scroll body, a step title, notes and a
 * continue button. The constructor has mapBindings fill eleven slots from viewsWithIds, passes
 * slots 1 to 10 to ChooseTrackBinding in that class's parameter order, keeps slot 0 as rootLayout,
 * tags the root and marks everything dirty. The three overrides share mDirtyFlags under the
 * object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;

public class StepTitleBinding extends ChooseTrackBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots: scrollView 1, body 2, stepTitleView 3, subTitle 4, subTitle2 5, container 6,
        // bankFeesLink 7, note 8, noteContainer 9, continueButton 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.body, 2);
        viewsWithIds.put(R.id.stepTitleView, 3);
        // This id comes from a different resource class than the other entries, but it still maps
        // to slot 4.
        viewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 4);
        viewsWithIds.put(R.id.subTitle2, 5);
        viewsWithIds.put(R.id.container, 6);
        viewsWithIds.put(R.id.bankFeesLink, 7);
        viewsWithIds.put(R.id.note, 8);
        viewsWithIds.put(R.id.noteContainer, 9);
        viewsWithIds.put(R.id.continueButton, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public StepTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private StepTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is bankFeesLink 7, body 2, container 6, continueButton 10, note 8,
        // noteContainer 9, scrollView 1, stepTitleView 3, subTitle 4, subTitle2 5, and it has to
        // match ChooseTrackBinding's parameters or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (Button) bindings[10]
            , (FibiFontTextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ScrollView) bindings[1]
            , (StepTitleView) bindings[3]
            , (FibiFontTextView) bindings[4]
            , (FibiFontTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared after mapping.
        this.rootLayout.setTag(null);
        // Lookups on the root view return this binding because of this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This nonzero value makes the pass requested next run as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset inside the lock, so marks made after the snapshot carry over to
            // the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
