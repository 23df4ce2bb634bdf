/*
 * Gives typed access to an instruction screen made of four linear layouts holding six included
 * item bindings, plus a close image, a continue button, a check box and two texts. The static
 * block records which container slot owns which included layouts and which ids map to the
 * remaining slots. mapBindings then fills a 15-entry array, which the private constructor casts
 * and hands to the base class. Unlike a flat binding, this one keeps the six child bindings held
 * by its base class in step: invalidating, executing and checking for pending work each handle its
 * own flag first and then fan out to every child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CheckDepositInstructionBinding extends ContentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        // Sized to the 15 binding slots.
        includes = new ViewDataBinding.IncludedLayouts(15);
        // Container slot 1 holds three includes of the same item layout, placed in slots 6, 7 and
        // 8. The name, slot and layout arrays must stay parallel and of equal length.
        includes.setIncludes(1,
                new String[]{"check_deposit_instruction_item_layout", "check_deposit_instruction_item_layout", "check_deposit_instruction_item_layout"},
                new int[]{6, 7, 8},
                new int[]{R.layout.check_deposit_instruction_item_layout, R.layout.check_deposit_instruction_item_layout, R.layout.check_deposit_instruction_item_layout});
        // Container slot 2 holds two more includes, in slots 4 and 5.
        includes.setIncludes(2,
                new String[]{"check_deposit_instruction_item_layout", "check_deposit_instruction_item_layout"},
                new int[]{4, 5},
                new int[]{R.layout.check_deposit_instruction_item_layout, R.layout.check_deposit_instruction_item_layout});
        // The helper gets container slot 3 and slot 9 in the same shape as the setIncludes calls
        // above. It returns the id map that the lines below extend.
        viewIdMap = ViewUtils.setBindingArrays(includes, 3, new String[] {"check_deposit_instruction_item_layout"}, new int[] {9}, new int[] {R.layout.check_deposit_instruction_item_layout});
        // Plain views take slots 10 to 14, which makes 15 slots in all.
        viewIdMap.put(R.id.closeButton, 10);
        viewIdMap.put(com.ts.sdk.R.id.title, 11);
        viewIdMap.put(com.evnenix.nativeapp.R.id.subTitle, 12);
        viewIdMap.put(R.id.continueBtn, 13);
        viewIdMap.put(R.id.dontShowAgainCheckBox, 14);
    }

    public final LinearLayout instructionFour;
    public final LinearLayout instructionOne;
    public final LinearLayout instructionThree;
    public final LinearLayout instructionTwo;
    /**
     * The initializer runs after the base constructor returns; invalidateAll in the constructor
     * then replaces it with 64.
     */
    public long dirtyFlags = -1;

    public CheckDepositInstructionBinding(DataBindingComponent bindingComponent, View root) {
        // The size 15 is the highest slot (14) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    // Views are mapped once and handed over here
    private CheckDepositInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six item bindings come from slots 5, 7, 9, 4, 6 and 8, in that order. Here
        // localFieldCount is 6, not 0.
        super(bindingComponent, root, 6,
                (ImageView) bindings[10], (FibiFontButton) bindings[13],
                (DepositInstructionItemBinding) bindings[5], (DepositInstructionItemBinding) bindings[7],
                (FibiFontCheckBox) bindings[14], (DepositInstructionItemBinding) bindings[9],
                (DepositInstructionItemBinding) bindings[4], (DepositInstructionItemBinding) bindings[6],
                (DepositInstructionItemBinding) bindings[8], (FibiFontTextView) bindings[12],
                (FibiFontTextView) bindings[11]);
        (this.instructionOne = (LinearLayout) bindings[0]).setTag(null);
        (this.instructionTwo = (LinearLayout) bindings[1]).setTag(null);
        (this.instructionThree = (LinearLayout) bindings[2]).setTag(null);
        (this.instructionFour = (LinearLayout) bindings[3]).setTag(null);
        // Slots 0 to 3 had their tags cleared above. This tag lets
        // DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears its own flag under the lock, then runs each child's pending bindings in a fixed
     * order. The children run even when this binding's own flag was already zero.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(sideBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(extraBinding);
        ViewDataBinding.executeBindingsOn(contentBinding);
        ViewDataBinding.executeBindingsOn(bottomBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    /**
     * Returns true as soon as its own flag or any child reports pending work, checking the
     * children in the same order executeBindings uses. Only the read of its own flag is
     * synchronized; the children are asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (sideBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (extraBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets its own flag, passes the invalidation to each of the six children, and only then asks
     * for its own rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64;
        }
        sideBinding.invalidateAll();
        headerBinding.invalidateAll();
        extraBinding.invalidateAll();
        contentBinding.invalidateAll();
        bottomBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

}
