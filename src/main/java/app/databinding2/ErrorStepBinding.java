/*
 * Abstract data-binding base for a step screen with a title, icon, subtitle, submit button, error
 * view and divider, plus five included sub-layout bindings. The constructor stores each view
 * argument in a public final field. It registers each non-null included binding with
 * setContainedBinding, so a rebind request from that child is forwarded to this binding instead of
 * running on its own. Field declaration order differs from parameter order; only the parameter
 * names tie each argument to its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ErrorStepBinding extends ViewDataBinding {
    public final FibiFontButton submitButton;
    public final AbstractTextViewsBinding titleBinding;
    public final ImageView iconImage;
    public final View dividerView;
    public final FibiErrorView errorView;
    public final FourBoxesPickerBaseBinding detailsBinding;
    public final AmountActionsBinding statusBinding;
    public final FibiFontTextView subtitleText;
    public final EditFieldsBinding footerBinding;
    public final FourBoxesBaseBinding amountBinding;
    public final TextTripleBindingBase actionsBinding;

    public ErrorStepBinding(Object bindingComponent
            , View root, int localFieldCount
            , AbstractTextViewsBinding titleBinding
            , ImageView iconImage
            , FibiFontTextView subtitleText
            , FourBoxesPickerBaseBinding detailsBinding
            , FourBoxesBaseBinding amountBinding
            , AmountActionsBinding statusBinding
            , TextTripleBindingBase actionsBinding
            , FibiFontButton submitButton
            , FibiErrorView errorView
            , View dividerView
            , EditFieldsBinding footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = titleBinding;
        // Any included binding may be absent from a given layout variant, so each one is
        // null-checked before being registered as a contained child, while plain views are stored
        // without checks.
        if (this.titleBinding != null) {
            setContainedBinding(this.titleBinding);
        }
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailsBinding = detailsBinding;
        if (this.detailsBinding != null) {
            setContainedBinding(this.detailsBinding);
        }
        this.amountBinding = amountBinding;
        if (this.amountBinding != null) {
            setContainedBinding(this.amountBinding);
        }
        this.statusBinding = statusBinding;
        if (this.statusBinding != null) {
            setContainedBinding(this.statusBinding);
        }
        this.actionsBinding = actionsBinding;
        if (this.actionsBinding != null) {
            setContainedBinding(this.actionsBinding);
        }
        this.submitButton = submitButton;
        this.errorView = errorView;
        this.dividerView = dividerView;
        // The footer follows the same rule as the other includes: it is stored even when null and
        // registered only when present.
        this.footerBinding = footerBinding;
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }
    }


}
