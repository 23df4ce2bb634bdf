package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.credit_cards.CreditCardsListView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CirclePageIndicator;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

// The binding the mapper builds for credit_card_details_fragment. Its views are the ones tagged "binding_1" to
// "binding_38" in that layout, in the order of the base constructor.
public class CreditCardDetailsFragmentBinding extends AbstractOverviewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public CreditCardDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private CreditCardDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AmountTextView) bindings[1], (AmountTextView) bindings[2], (AmountTextView) bindings[3], (FibiFontTextView) bindings[4], (AmountTextView) bindings[5], (FibiFontTextView) bindings[6], (ImageView) bindings[7], (FibiFontTextView) bindings[8], (CirclePageIndicator) bindings[9], (LinearLayout) bindings[10], (CommentsAndClarificationsView) bindings[11], (LinearLayout) bindings[12], (AmountTextView) bindings[13], (AmountTextView) bindings[14], (AmountTextView) bindings[15], (AmountTextView) bindings[16], (FibiFontTextView) bindings[17], (FibiFontTextView) bindings[18], (FibiFontTextView) bindings[19], (FibiFontTextView) bindings[20], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (FrameLayout) bindings[23], (FibiFontTextView) bindings[24], (FibiFontTextView) bindings[25], (LinearLayout) bindings[26], (FibiFontTextView) bindings[27], (CreditCardsListView) bindings[28], (FibiFontTextView) bindings[29], (FibiFontTextView) bindings[30], (FrameLayout) bindings[31], (LinearLayout) bindings[32], (NGObservableScrollView) bindings[33], (FibiFontCheckBox) bindings[34], (FibiFontCheckBox) bindings[35], (LinearLayout) bindings[36], (FibiFontTextView) bindings[37], (ViewPager) bindings[38]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
