/*
 * Holds no view references of its own: an abstract ViewDataBinding base whose constructor accepts
 * a spinner, layouts, text views and images for an account and branch row, but hands only the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

public abstract class AccountBranchSpinnerBindingBase extends ViewDataBinding {

    /**
     * Subclasses pass their views in this parameter order; this class keeps none of them.
     */
    public AccountBranchSpinnerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AccountAndBranchSpinner spinner
            , RelativeLayout mainLayout
            , FibiFontTextView branchName
            , FibiFontTextView branchNumber
            , ImageView bulletImage1
            , FrameLayout bulletImageFrame
            , FibiFontTextView account
            , LinearLayout accountLayout
            , ImageView bulletImage2
            , FibiFontTextView branchNumber2
            , FibiFontTextView line
            , ImageView mastercardLogo
            , LinearLayout validCredit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
