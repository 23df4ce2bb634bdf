/*
 * Concrete ProgressBinding for a goal progress row. Six ids map to slots 1 to 6, mapBindings fills
 * a 7-slot array, the typed progress views go to the superclass, and slot 0 is kept here as a
 * LinearLayout root. Dirty tracking uses a single long flag that invalidateAll sets to 1L and
 * executeBindings clears, with no view values applied.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.nativeapp.R;

public class GoalProgressBinding extends ProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids come from two resource classes. progressValue and progressGoalTitle come from
     * com.evnenix.nativeapp.R, the other four from com.evnenix.R.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressValue, 1);
        sViewsWithIds.put(com.evnenix.R.id.progressBarLayout, 2);
        sViewsWithIds.put(com.evnenix.R.id.chartBar, 3);
        sViewsWithIds.put(com.evnenix.R.id.progressImageProgress, 4);
        sViewsWithIds.put(com.evnenix.R.id.leftValue, 5);
        sViewsWithIds.put(R.id.progressGoalTitle, 6);
    }
    // views
    public final LinearLayout rootLayout;

    public GoalProgressBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private GoalProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // chart bar from slot 3 comes first and the progress value from slot 1 comes last.
        super(component, root, 0
            , (com.evnenix.ui.views.FibiProgressBar) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Begins at -1L. The constructor's invalidateAll brings it down to 1L.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
