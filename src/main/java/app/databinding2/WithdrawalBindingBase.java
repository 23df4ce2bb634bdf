package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class WithdrawalBindingBase extends ViewDataBinding {
    public final FibiFontTextView amountTitle;
    public final View blueDivider;
    public final View grayDivider;
    public final FibiFontTextView nisSymbol;
    public final FibiFontEditText withdrawalAmountEditText;
    public final LinearLayout withdrawalAmountLayout;
    public final DetailView withdrawalDetailView;
    public final ImageView withdrawalInfoIcon;
    public final LinearLayout withdrawalInfoLayout;
    public final FibiFontTextView withdrawalTextFour;
    public final FibiFontTextView withdrawalTextOne;
    public final FibiFontTextView withdrawalTextThree;
    public final FibiFontTextView withdrawalTextTwo;
    public final FibiFontTextView withdrawalValue;

    public WithdrawalBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView amountTitle, View blueDivider, View grayDivider, FibiFontTextView nisSymbol, FibiFontEditText withdrawalAmountEditText, LinearLayout withdrawalAmountLayout, DetailView withdrawalDetailView, ImageView withdrawalInfoIcon, LinearLayout withdrawalInfoLayout, FibiFontTextView withdrawalTextFour, FibiFontTextView withdrawalTextOne, FibiFontTextView withdrawalTextThree, FibiFontTextView withdrawalTextTwo, FibiFontTextView withdrawalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTitle = amountTitle;
        this.blueDivider = blueDivider;
        this.grayDivider = grayDivider;
        this.nisSymbol = nisSymbol;
        this.withdrawalAmountEditText = withdrawalAmountEditText;
        this.withdrawalAmountLayout = withdrawalAmountLayout;
        this.withdrawalDetailView = withdrawalDetailView;
        this.withdrawalInfoIcon = withdrawalInfoIcon;
        this.withdrawalInfoLayout = withdrawalInfoLayout;
        this.withdrawalTextFour = withdrawalTextFour;
        this.withdrawalTextOne = withdrawalTextOne;
        this.withdrawalTextThree = withdrawalTextThree;
        this.withdrawalTextTwo = withdrawalTextTwo;
        this.withdrawalValue = withdrawalValue;
    }
}
