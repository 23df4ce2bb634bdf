/*
 * Binds a credit card details layout of thirty views to the CreditCardsListItemBinding base, with
 * no includes and no bound expressions. Twenty-nine views are found by id into slots 1 to 29 of
 * the array from mapBindings, slot 0 is the root LinearLayout, and the constructor passes the
 * slots to the base in the base's parameter order rather than slot order. With no local fields and
 * no children, invalidation sets a single bit and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditCardDetailsBinding extends CreditCardsListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 29 without gaps; adding a view means a new slot and raising the 30
        // passed to mapBindings.
        sViewsWithIds.put(R.id.topMainLayout, 1);
        sViewsWithIds.put(R.id.leftDetailsLayout, 2);
        sViewsWithIds.put(R.id.localAmountsLayout, 3);
        sViewsWithIds.put(R.id.prevChargeDate, 4);
        sViewsWithIds.put(R.id.amountLocalPrev, 5);
        sViewsWithIds.put(R.id.nextChargeDate, 6);
        sViewsWithIds.put(R.id.amountLocalNext, 7);
        sViewsWithIds.put(R.id.localCurrentLayout, 8);
        sViewsWithIds.put(R.id.amountLocalCurrent, 9);
        sViewsWithIds.put(R.id.cardsTypeTitle, 10);
        sViewsWithIds.put(R.id.foreignBusinessesTitle, 11);
        sViewsWithIds.put(R.id.abroadTitleSeperator, 12);
        sViewsWithIds.put(R.id.foreignBusinessesLayout, 13);
        sViewsWithIds.put(R.id.strut, 14);
        sViewsWithIds.put(R.id.lastLayout, 15);
        sViewsWithIds.put(R.id.nextLayout, 16);
        sViewsWithIds.put(R.id.rightTitlePanel, 17);
        sViewsWithIds.put(R.id.creditCardImage, 18);
        sViewsWithIds.put(R.id.moreInfoImage, 19);
        sViewsWithIds.put(R.id.issuerName, 20);
        sViewsWithIds.put(R.id.cardNumber, 21);
        sViewsWithIds.put(R.id.cardHolderLayout, 22);
        sViewsWithIds.put(R.id.cardHolderTitle, 23);
        sViewsWithIds.put(R.id.cardHolderNameText, 24);
        sViewsWithIds.put(R.id.totalFutureCommitmentsLayout, 25);
        sViewsWithIds.put(R.id.totalFutureCommitmentsTitle, 26);
        sViewsWithIds.put(R.id.totalFutureCommitmentsAmount, 27);
        sViewsWithIds.put(R.id.totalFutureCommitmentsEnd, 28);
        sViewsWithIds.put(R.id.noticeNotes, 29);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public CreditCardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one slot for the root plus the 29 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private CreditCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout: slot 12, the abroad title
        // separator, is read as a plain View while slot 9 is an AmountTextView, and a mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (AmountTextView) bindings[9]
            , (AmountTextView) bindings[7]
            , (AmountTextView) bindings[5]
            , (LinearLayout) bindings[22]
            , (FibiFontTextView) bindings[24]
            , (FibiFontTextView) bindings[23]
            , (FibiFontTextView) bindings[21]
            , (FibiFontTextView) bindings[10]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[13]
            , (FibiFontTextView) bindings[11]
            , (FibiFontTextView) bindings[20]
            , (View) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[19]
            , (FibiFontTextView) bindings[6]
            , (View) bindings[16]
            , (FibiFontTextView) bindings[29]
            , (FibiFontTextView) bindings[4]
            , (RelativeLayout) bindings[17]
            , (View) bindings[14]
            , (LinearLayout) bindings[1]
            , (FibiFontTextView) bindings[27]
            , (FibiFontTextView) bindings[28]
            , (RelativeLayout) bindings[25]
            , (FibiFontTextView) bindings[26]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has used it to fill slot 0.
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields the invalidate-all bit is 1L << 0 = 0x1.
                mDirtyFlags = 0x1L;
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
            // Clearing the flags is the whole rebind, since this layout has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
