/*
 * Binds an approval screen whose scrolling root holds a title area, dates, notes, comment views, a
 * terms checkbox, action buttons and one included details-table layout. The constructor maps
 * fourteen slots, hands twelve of them, including the included ListBinding, to
 * ApproveRequestBindingBase, and tags itself on the root. Unlike the single-layout bindings,
 * invalidateAll, hasPendingBindings and executeBindings each also reach the included binding, so
 * marking, checking and running updates covers both levels.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.HeightScrollView;

public class ApproveRequestBinding extends ApproveRequestBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final HeightScrollView scrollView;

    static {
        // Fourteen entries, matching the slot count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Passes the credit_line_details_table layout as included under slot 1 at slot 2, together
        // with its layout resource, and keeps the returned id map, which the lines below fill for
        // slots 3 to 13.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"credit_line_details_table"}, new int[] {2}, new int[] {R.layout.credit_line_details_table});
        sViewsWithIds.put(R.id.done_title_layout, 3);
        sViewsWithIds.put(R.id.approveRequestSuccess, 4);
        sViewsWithIds.put(R.id.startDate, 5);
        sViewsWithIds.put(R.id.specialCreditLineText, 6);
        sViewsWithIds.put(R.id.attentionTV, 7);
        sViewsWithIds.put(R.id.CommentsAndClarificationsApprove, 8);
        sViewsWithIds.put(R.id.termsCheckBox, 9);
        sViewsWithIds.put(R.id.done_btn, 10);
        sViewsWithIds.put(R.id.cancelAgreement, 11);
        sViewsWithIds.put(R.id.CommentsAndClarificationsCancel, 12);
        sViewsWithIds.put(R.id.screenshotButton, 13);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public ApproveRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ApproveRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 here, where the other bindings pass 0. Slot 2 arrives as the
        // included ListBinding rather than a plain view, and slots 8 and 12 become the approve and
        // cancel comment views.
        super(bindingComponent, root, 1
                , (com.evnenix.ui.views.CommentsAndClarificationsView) bindings[8]
                , (com.evnenix.ui.views.CommentsAndClarificationsView) bindings[12]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[11]
                , (ListBinding) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (com.evnenix.ui.shared.screenshot.ScreenshotButton2) bindings[13]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[6]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontCheckBox) bindings[9]
        );
        // Slot 0 is the scroll view root and slot 1 a linear layout; both have their tags cleared.
        this.scrollView = (com.evnenix.ui.views.HeightScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 where the other bindings use 1; any nonzero value makes
            // hasPendingBindings return true.
            dirtyFlags = 2;
        }
        // The included table is invalidated too, so it is rebound whenever this screen is.
        agreementInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (agreementInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared;
        // this binding writes no view values itself.
        executeBindingsOn(agreementInclude);
    }
}
