/*
 * Binds a password details screen with a constraint-layout root and twenty-two ID-mapped views:
 * header, account and branch rows, a password block with copy and more-info controls, bottom
 * notes, a continue button and a more-info panel. The public constructor lets mapBindings fill a
 * 23-slot array, passes slots 1 to 22 to the base constructor in the base's parameter order, which
 * differs from slot order, and keeps slot 0 as the root. Rebinding state is one dirty-flag word
 * that invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class PasswordDetailsBinding extends ResetPasswordStep2FragmentBinding
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each registered view ID maps to a fixed slot from 1 to 22, and the constructor's casts
     * depend on these numbers, so changing a slot here means changing the matching cast in the
     * private constructor.
     */
    public static final SparseIntArray viewsWithIds;
    
    public final ConstraintLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        PasswordDetailsBinding.viewsWithIds.put(R.id.headerDetails, 1);
        PasswordDetailsBinding.viewsWithIds.put(R.id.account, 2);
        PasswordDetailsBinding.viewsWithIds.put(R.id.accountValue, 3);
        PasswordDetailsBinding.viewsWithIds.put(R.id.branch, 4);
        PasswordDetailsBinding.viewsWithIds.put(R.id.branchValue, 5);
        PasswordDetailsBinding.viewsWithIds.put(R.id.body, 6);
        PasswordDetailsBinding.viewsWithIds.put(R.id.passwordTitle, 7);
        PasswordDetailsBinding.viewsWithIds.put(R.id.passwordTitleNote, 8);
        PasswordDetailsBinding.viewsWithIds.put(R.id.moreInfoIcon, 9);
        PasswordDetailsBinding.viewsWithIds.put(R.id.passwordNote, 10);
        PasswordDetailsBinding.viewsWithIds.put(R.id.password, 11);
        PasswordDetailsBinding.viewsWithIds.put(R.id.copyLayout, 12);
        PasswordDetailsBinding.viewsWithIds.put(R.id.past_text, 13);
        PasswordDetailsBinding.viewsWithIds.put(R.id.copyIcon, 14);
        PasswordDetailsBinding.viewsWithIds.put(R.id.bottomNoteTitle, 15);
        PasswordDetailsBinding.viewsWithIds.put(R.id.bottomNote, 16);
        PasswordDetailsBinding.viewsWithIds.put(R.id.bottomLayout, 17);
        PasswordDetailsBinding.viewsWithIds.put(R.id.bottom, 18);
        PasswordDetailsBinding.viewsWithIds.put(R.id.continueButton, 19);
        PasswordDetailsBinding.viewsWithIds.put(R.id.moreInfoLayout, 20);
        PasswordDetailsBinding.viewsWithIds.put(R.id.moreInfoExitIcon, 21);
        PasswordDetailsBinding.viewsWithIds.put(R.id.moreInfo, 22);
    }
    
    public PasswordDetailsBinding(final DataBindingComponent component, final View view) {
        // 23 is slot 0 for the root plus the 22 ID slots filled in the static block.
        this(component, view, mapBindings(component, view, 23, PasswordDetailsBinding.includes, PasswordDetailsBinding.viewsWithIds));
    }

    private PasswordDetailsBinding(DataBindingComponent component, View view, Object[] array) {
        // Slots are not passed in order. The account text (slot 2) and its value (slot 3) come
        // first and the body layout (slot 6) third, the continue Button comes from slot 19, and
        // the last argument is the text in slot 13. Each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(component, view, 0, (FibiFontTextView)array[2], (FibiFontTextView)array[3], (LinearLayout)array[6], (FrameLayout)array[18], (LinearLayout)array[17], (FibiFontTextView)array[16], (FibiFontTextView)array[15], (FibiFontTextView)array[4], (FibiFontTextView)array[5], (Button)array[19], (ImageView)array[14], (LinearLayout)array[12], (LinearLayout)array[1], (FibiFontTextView)array[22], (ImageView)array[21], (ImageView)array[9], (LinearLayout)array[20], (FibiFontTextView)array[11], (FibiFontTextView)array[10], (FibiFontTextView)array[7], (FibiFontTextView)array[8], (FibiFontTextView)array[13]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
