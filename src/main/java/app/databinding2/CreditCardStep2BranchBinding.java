/*
 * Base for the branch-pattern row binding, keeping typed references to the row's title, value,
 * subtitle, content container and divider views. inflate builds the layout with no parent and does
 * not attach it. bind wraps a view that was already inflated from the same layout. Both use the
 * default binding component and return the concrete subclass for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardStep2BranchBinding extends ViewDataBinding {

    @NonNull
    public final FibiFontTextView titleText;

    @NonNull
    public final FibiFontTextView valueText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FibiFontTextView subtitleText;

    @NonNull
    public final View dividerView;

    public static CreditCardStep2BranchBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is given, the root gets no layout parameters from a container; a
        // caller that adds it to a parent must supply them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_credit_card_step2_branch_pattern, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CreditCardStep2BranchBinding bind(@NonNull View view) {
        return (CreditCardStep2BranchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_credit_card_step2_branch_pattern);
    }

    public CreditCardStep2BranchBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, FibiFontTextView titleText, FibiFontTextView valueText, LinearLayout contentLayout, FibiFontTextView subtitleText, View headerView, ImageView iconView, View dividerView) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

}
