/*
 * Binding for a signatures details screen with detail rows and divider lines (user, draft,
 * transfer, commission, tax, hriBank), a messages and balance area, and a terms section with a
 * checkbox and five link views. It also has the stopSnif row, line, title and details. mapBindings
 * fills a 30-slot array: slot 0 is the root LinearLayout and slots 1 to 29 are the ids in
 * VIEW_IDS. The private constructor passes each of slots 1 to 29 exactly once to
 * SignaturesDetailsBinding, in that class's parameter order. There are no includes, and
 * executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.signatures.views.SignaturesDetailsRowLayoutView;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesTransferSignDenyCommonBinding extends SignaturesDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Each id maps to its slot in the bindings array. Values must be unique and stay below the
        // 30 passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.stopSnifRLV, 1);
        VIEW_IDS.put(R.id.stopSnifLine, 2);
        VIEW_IDS.put(R.id.messagesLayout, 3);
        VIEW_IDS.put(R.id.userDetailsRLV, 4);
        VIEW_IDS.put(R.id.messagesLine, 5);
        VIEW_IDS.put(R.id.balanceLayout, 6);
        VIEW_IDS.put(R.id.balanceTV, 7);
        VIEW_IDS.put(R.id.userDetailsView, 8);
        VIEW_IDS.put(R.id.draftDetailsRLV, 9);
        VIEW_IDS.put(R.id.draftDetailsLine, 10);
        VIEW_IDS.put(R.id.transferDetailsRLV, 11);
        VIEW_IDS.put(R.id.transferDetailsLine, 12);
        VIEW_IDS.put(R.id.commissionRLV, 13);
        VIEW_IDS.put(R.id.commissionLine, 14);
        VIEW_IDS.put(R.id.taxRLV, 15);
        VIEW_IDS.put(R.id.taxLine, 16);
        VIEW_IDS.put(R.id.hriBankRLV, 17);
        VIEW_IDS.put(R.id.hriBankLine, 18);
        VIEW_IDS.put(R.id.termsAndCommentsLayout, 19);
        VIEW_IDS.put(R.id.termsOpeningText, 20);
        VIEW_IDS.put(R.id.termsCheckBox, 21);
        VIEW_IDS.put(R.id.specialTermsLinkView, 22);
        VIEW_IDS.put(R.id.commissionClarificationsLinkView, 23);
        VIEW_IDS.put(R.id.obvaRoTermsLinkView, 24);
        VIEW_IDS.put(R.id.quatevikTermsLinkView, 25);
        VIEW_IDS.put(R.id.addAndManageBeneficiariesTermsLink, 26);
        VIEW_IDS.put(R.id.termsEndingText, 27);
        VIEW_IDS.put(R.id.stopSnifTitle, 28);
        VIEW_IDS.put(R.id.stopSnifDetails, 29);
    }
    public final LinearLayout rootLayout;

    public SignaturesTransferSignDenyCommonBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the root plus 29 ids. Adding a view needs both a new VIEW_IDS entry and a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, INCLUDES, VIEW_IDS));
    }

    private SignaturesTransferSignDenyCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slots'. The first argument is slot 26
        // (addAndManageBeneficiariesTermsLink) and the last is slot 8 (userDetailsView). Moving
        // one cast shifts later views into the wrong parent fields, and a cast to the wrong type
        // throws ClassCastException while the binding is created.
        super(bindingComponent, root, 0
                , (LinkView) bindings[26], (LinearLayout) bindings[6]
                , (FibiFontTextView) bindings[7], (LinkView) bindings[23]
                , (View) bindings[14], (SignaturesDetailsRowLayoutView) bindings[13]
                , (View) bindings[10], (SignaturesDetailsRowLayoutView) bindings[9]
                , (LinkView) bindings[24], (View) bindings[18]
                , (SignaturesDetailsRowLayoutView) bindings[17], (LinkView) bindings[25]
                , (LinearLayout) bindings[3], (View) bindings[5]
                , (LinkView) bindings[22], (FibiFontTextView) bindings[29]
                , (View) bindings[2], (SignaturesInfoRowLayoutView) bindings[1]
                , (FibiFontTextView) bindings[28], (View) bindings[16]
                , (SignaturesDetailsRowLayoutView) bindings[15], (LinearLayout) bindings[19]
                , (FibiFontCheckBox) bindings[21], (FibiFontTextView) bindings[27]
                , (FibiFontTextView) bindings[20], (View) bindings[12]
                , (SignaturesDetailsRowLayoutView) bindings[11]
                , (SignaturesDetailsRowLayoutView) bindings[4], (DetailView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged with this binding so the library can find it from the view. Its own
        // tag is cleared first, on the line before.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because no local fields were counted in the constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the flag alone decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
