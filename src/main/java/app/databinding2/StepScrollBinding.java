/*
 * Gives typed access to a step screen: a custom scroll view holding a body with a step title view,
 * a subtitle, a container and a note, followed by a bottom area with a text, a link text and a
 * continue button. An 11-slot mapBindings call fills the array. The private constructor casts
 * slots 1 to 10 into the base class and keeps slot 0 as rootLayout. A single pending-rebind flag
 * is guarded by the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public class StepScrollBinding extends ChooseClubBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 10 in this map, with no gaps; slot 0 belongs to the root.
        StepScrollBinding.viewIdMap.put(R.id.scrollView, 1);
        StepScrollBinding.viewIdMap.put(R.id.body, 2);
        StepScrollBinding.viewIdMap.put(R.id.stepTitleView, 3);
        StepScrollBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.subTitle, 4);
        StepScrollBinding.viewIdMap.put(R.id.container, 5);
        StepScrollBinding.viewIdMap.put(R.id.note, 6);
        StepScrollBinding.viewIdMap.put(R.id.bottom_layout, 7);
        StepScrollBinding.viewIdMap.put(R.id.bottomText, 8);
        StepScrollBinding.viewIdMap.put(R.id.linkContinue, 9);
        StepScrollBinding.viewIdMap.put(R.id.continueButton, 10);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Overwritten with 1 by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public StepScrollBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 11 is the highest slot (10) plus one; if a listed id is absent, its slot and
        // base field stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, StepScrollBinding.includes, StepScrollBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private StepScrollBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Base-constructor order differs from slot order. For example, the body in slot 2 goes
        // first, and the subtitle in slot 4 goes last. Slot 1 must be the custom scroll view class
        // and slot 3 the step title view, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[7], (FibiFontTextView) bindings[8], (LinearLayout) bindings[5], (Button) bindings[10], (FibiFontTextView) bindings[9], (FibiFontTextView) bindings[6], (RalviLixScrollView) bindings[1], (StepTitleView) bindings[3], (FibiFontTextView) bindings[4]);
        // Slot 0 is the root ConstraintLayout, whose binding tag is cleared on the next line.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Only resets the flag under the lock, because there is nothing else to bind.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The flag is set inside the lock, and the rebind request is made after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
