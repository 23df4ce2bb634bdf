/*
 * Gives typed access to the views of a scrolling form layout: a title, two large texts, a
 * separator, five rows that each pair a text with a check box, a tooltip image button, a bottom
 * button and a link. The static id table tells mapBindings which slot of a 26-entry array each
 * view goes into. The private constructor casts those slots into the base class and keeps slot 0
 * as rootLayout. A single long flag records whether a rebind is pending, and every read and write
 * of it happens under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CheckDepositFormBinding extends app.databinding2.OpenAccountStep2Binding {
    /**
     * No included layouts, so mapBindings fills slots only from the root and the ids below.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot. Slot 0 is left for the root, so the ids take slots 1 to 25
     * with no gaps or repeats.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        CheckDepositFormBinding.viewIdMap.put(R.id.scrollView, 1);
        CheckDepositFormBinding.viewIdMap.put(R.id.body, 2);
        CheckDepositFormBinding.viewIdMap.put(com.ts.sdk.R.id.title, 3);
        CheckDepositFormBinding.viewIdMap.put(R.id.big1Text, 4);
        CheckDepositFormBinding.viewIdMap.put(R.id.big2Text, 5);
        CheckDepositFormBinding.viewIdMap.put(R.id.separator, 6);
        CheckDepositFormBinding.viewIdMap.put(R.id.item1layout, 7);
        CheckDepositFormBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.item1, 8);
        CheckDepositFormBinding.viewIdMap.put(R.id.checkBox1, 9);
        CheckDepositFormBinding.viewIdMap.put(R.id.item2layout, 10);
        CheckDepositFormBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.item2, 11);
        CheckDepositFormBinding.viewIdMap.put(R.id.checkBox2, 12);
        CheckDepositFormBinding.viewIdMap.put(R.id.item3layout, 13);
        CheckDepositFormBinding.viewIdMap.put(R.id.tooltipButton, 14);
        CheckDepositFormBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.item3, 15);
        CheckDepositFormBinding.viewIdMap.put(R.id.checkBox3, 16);
        CheckDepositFormBinding.viewIdMap.put(R.id.item4layout, 17);
        CheckDepositFormBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.item4, 18);
        CheckDepositFormBinding.viewIdMap.put(R.id.checkBox4, 19);
        CheckDepositFormBinding.viewIdMap.put(R.id.item5layout, 20);
        CheckDepositFormBinding.viewIdMap.put(com.evnenix.nativeapp.R.id.item5, 21);
        CheckDepositFormBinding.viewIdMap.put(R.id.checkBox5, 22);
        CheckDepositFormBinding.viewIdMap.put(R.id.bottom, 23);
        CheckDepositFormBinding.viewIdMap.put(R.id.bottombutton, 24);
        CheckDepositFormBinding.viewIdMap.put(R.id.link, 25);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Nonzero while a rebind is pending.
     */
    public long dirtyFlags;

    public CheckDepositFormBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 26 must stay one above the highest slot in viewIdMap, which is 25. An id not
        // found under root leaves its slot null, and that null reaches the matching base-class
        // field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, CheckDepositFormBinding.includes, CheckDepositFormBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private CheckDepositFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 (big1Text) goes
        // first and slot 14 (tooltipButton) goes last. If a view in the layout is of another
        // class, its cast throws ClassCastException.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[23], (Button) bindings[24], (CheckBox) bindings[9], (CheckBox) bindings[12], (CheckBox) bindings[16], (CheckBox) bindings[19], (CheckBox) bindings[22], (FibiFontTextView) bindings[8], (LinearLayout) bindings[7], (FibiFontTextView) bindings[11], (LinearLayout) bindings[10], (FibiFontTextView) bindings[15], (LinearLayout) bindings[13], (FibiFontTextView) bindings[18], (LinearLayout) bindings[17], (FibiFontTextView) bindings[21], (LinearLayout) bindings[20], (LinkView) bindings[25], (ScrollView) bindings[1], (View) bindings[6], (FibiFontTextView) bindings[3], (ImageButton) bindings[14]);
        // invalidateAll below replaces this with 1, so the flag holds 1 once construction ends.
        this.dirtyFlags = -1;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on root under the library's dataBinding key, which is where
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Nothing here is bound from expressions, so running the bindings only resets the flag. The
     * reset is done under the lock, so an invalidateAll that races with it lands either before it
     * and is consumed, or after it and stays pending.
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
     * requestRebind runs after the lock is released, so the lock covers only the flag write.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
