/*
 * Binds the deposit rename screen: a header, a nickname field with underline, an agree checkbox
 * and text, an or-separator, a remove-name control, and cancel and OK buttons in a buttons layout,
 * plus an error layout. mapBindings fills thirteen slots, slot 0 being the linear root kept here
 * and slots 1 to 12 going to DepositRenameBaseBinding; the constructor then clears the root tag,
 * registers the binding and marks it dirty. No variables are bound, so executeBindings only clears
 * the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositRenameBinding extends DepositRenameBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers 1 to 12 follow the order of ids here, not the superclass parameter order; the
     * count of 13 passed to mapBindings covers them plus slot 0 for the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.errorLayout, 1);
        viewsWithIds.put(R.id.fibiHeader, 2);
        viewsWithIds.put(R.id.depositRenameInsertTitle, 3);
        viewsWithIds.put(R.id.depositRenameNicknameEditText, 4);
        viewsWithIds.put(R.id.depositRenameNickUnderline, 5);
        viewsWithIds.put(R.id.depositRenameIAgreeCheckbox, 6);
        viewsWithIds.put(R.id.depositRenameIAgreeText, 7);
        viewsWithIds.put(R.id.depositRenameOrSeparator, 8);
        viewsWithIds.put(R.id.depositRenameRemoveNameBtn, 9);
        viewsWithIds.put(R.id.depositAmountPickerButtonsLayout, 10);
        viewsWithIds.put(R.id.depositRenameCancelButton, 11);
        viewsWithIds.put(R.id.depositRenameOkButton, 12);
    }

    /**
     * -1 is all ones, nonzero, so the binding is pending until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public DepositRenameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private DepositRenameBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are in DepositRenameBaseBinding's parameter order: slot 10 (the buttons
        // layout) first, slot 1 (the error layout) eleventh and slot 2 (the header) last. Slot 6
        // is cast to CheckBox and slot 9 to the font checkbox type, so changing either view's
        // class in the layout makes construction throw ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) views[10], (FibiFontTextView) views[11], (CheckBox) views[6],
                (FibiFontTextView) views[7], (FibiFontTextView) views[3], (ImageView) views[5],
                (FibiFontEditText) views[4], (FibiFontTextView) views[12], (LinearLayout) views[8],
                (FibiFontCheckBox) views[9], (View) views[1], (FibiHeader) views[2]);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x1 and calls requestRebind, so a rebind is scheduled as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
