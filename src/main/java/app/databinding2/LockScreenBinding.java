/*
 * Binds a lock screen with two LinearLayouts (message at slot 0, action at slot 1), four included
 * step-item layouts at slots 2–5 and four texts at slots 6–9. The included bindings are children
 * of this one. invalidateAll resets each child, executeBindings runs each after clearing this
 * binding's flags, and hasPendingBindings reports true when this binding or any child has work.
 * The super call's field count of 4 covers those includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LockScreenBinding extends FourFieldsWithCardsBase  {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include helper receives parent slot 1 (the action layout), four tag names, slots 2–5
        // and their layouts. Its result becomes the id map that text ids 6–9 are then added to.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_stock_trade_step_item_layout", "gto_stock_trade_step_item_layout", "gto_stock_trade_step_item_layout", "gto_stock_trade_step_item_layout"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.gto_stock_trade_step_item_layout, R.layout.gto_stock_trade_step_item_layout, R.layout.gto_stock_trade_step_item_layout, R.layout.gto_stock_trade_step_item_layout});
        sViewsWithIds.put(R.id.preText, 6);
        sViewsWithIds.put(R.id.continueText, 7);
        sViewsWithIds.put(R.id.lockText, 8);
        sViewsWithIds.put(R.id.myPortfolioChangeTitle, 9);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout actionLayout;
    public final LinearLayout messageLayout;

    public LockScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slots 3, 5, 4 and 2 are passed as
        // the four included bindings.
        super(bindingComponent, root, 4,
            (FibiFontTextView) bindings[7], (FibiFontTextView) bindings[8], (FibiFontTextView) bindings[9],
            (FibiFontTextView) bindings[6], (ImagePairBinding) bindings[3], (ImagePairBinding) bindings[5],
            (ImagePairBinding) bindings[4], (ImagePairBinding) bindings[2]);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the order childFour, childOne, childThree, childTwo; each
        // executeBindingsOn applies that child's pending work right away.
        executeBindingsOn(childFour);
        executeBindingsOn(childOne);
        executeBindingsOn(childThree);
        executeBindingsOn(childTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work, so later children are not checked.
        if (childFour.hasPendingBindings()) {
            return true;
        }
        if (childOne.hasPendingBindings()) {
            return true;
        }
        if (childThree.hasPendingBindings()) {
            return true;
        }
        if (childTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits 0–3 are left for the four tracked includes, so the whole-layout bit is 1<<4 =
            // 0x10.
            mDirtyFlags = 0x10L;
        }
        childFour.invalidateAll();
        childOne.invalidateAll();
        childThree.invalidateAll();
        childTwo.invalidateAll();
        requestRebind();
    }

}
