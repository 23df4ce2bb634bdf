/*
 * Binds the calendar pager layout. The static id map tells mapBindings where each view goes in a
 * six-slot array. The private constructor hands those views to GridPagerBindingBase and registers
 * the binding on its root, and the three overrides share one dirty flag. The layout has no
 * expressions, so executeBindings only clears the flag. invalidateAll sets the flag and asks the
 * runtime to rebind, and after the pass hasPendingBindings reports false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CalendarBindingImpl extends GridPagerBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets null here and fills every slot from
        // plain views.
        sIncludes = null;

        // Each number is the bindings[] index cast in the private constructor. Slot 0 is the root,
        // so ids start at 1 and the array needs 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarNextButton, 1);
        sViewsWithIds.put(R.id.dateDisplayDate, 2);
        sViewsWithIds.put(R.id.calendarPrevButton, 3);
        sViewsWithIds.put(R.id.calendarHeader, 4);
        sViewsWithIds.put(R.id.calendarGrid, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CalendarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );

    }

    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {


        // Each cast must match the view type in the layout; a view of another class under one of
        // these ids throws ClassCastException here.
        super(
                bindingComponent
                , root
                , 0
                , (GridView) bindings[5]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (FibiFontTextView) bindings[2]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag the root carried for mapBindings, so the view's tag slot is free
        // afterwards.
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to write into views, so clearing the flag is the whole
            // pass. For example, the flag is 1 after the constructor and 0 after this.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
