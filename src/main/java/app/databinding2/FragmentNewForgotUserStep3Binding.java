/*
 * Abstract binding that exposes the views of a code-display step. It holds a button, a copy
 * control and its layout, an included toolbar binding, an icon, a time-over error label, timer
 * dots, and a title and value for the code. The constructor stores the views under field names
 * that differ from the parameter names. It also registers the included toolbar binding as
 * contained, so it is managed together with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView;
import com.evnenix.ui.views.new_forgot_user.TimerDotsView;

public abstract class FragmentNewForgotUserStep3Binding extends ViewDataBinding {
    public final com.evnenix.ui.views.fonts.FibiFontButton button;
    public final com.evnenix.ui.views.fonts.FibiFontTextView copy;
    public final androidx.constraintlayout.widget.ConstraintLayout copyButtonLayout;
    /**
     * Binding of the included layout; it is registered as contained only when it is not null.
     */
    public final LinearContainerBinding toolbarInclude;
    public final android.widget.ImageView iconView;
    public final com.evnenix.ui.views.fonts.FibiFontTextView timeOverError;
    public final TimerDotsView timerDots;
    public final com.evnenix.ui.views.fonts.FibiFontTextView yourCodeTitle;
    public final com.evnenix.ui.views.fonts.FibiFontTextView yourCodeValue;

    /**
     * Eleven views arrive and nine are kept. layoutContainer and title are accepted but not
     * stored, yet subclasses must still pass them in position.
     */
    public FragmentNewForgotUserStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
                                 , com.evnenix.ui.views.fonts.FibiFontButton button
                                 , com.evnenix.ui.views.fonts.FibiFontTextView forgotUserButton
                                 , androidx.constraintlayout.widget.ConstraintLayout layoutContainer3
                                 , LinearContainerBinding toolbarInclude
                                 , android.widget.ImageView forgotUserLogo
                                 , android.widget.LinearLayout layoutContainer
                                 , com.evnenix.ui.views.fonts.FibiFontTextView linearContainerTitle
                                 , TimerDotsView fpDots
                                 , ForgotUserTitleView title
                                 , com.evnenix.ui.views.fonts.FibiFontTextView progressBarNote
                                 , com.evnenix.ui.views.fonts.FibiFontTextView title1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // Field names do not follow parameter names: forgotUserButton becomes copy,
        // linearContainerTitle becomes timeOverError, and progressBarNote and title1 become the
        // code title and value.
        this.copy = forgotUserButton;
        this.copyButtonLayout = layoutContainer3;
        this.toolbarInclude = toolbarInclude;
        ViewDataBinding containedBinding = this.toolbarInclude;
        if (containedBinding != null) {
            // the included layout's binding points back to this one
            setContainedBinding(containedBinding);
        }
        this.iconView = forgotUserLogo;
        this.timeOverError = linearContainerTitle;
        this.timerDots = fpDots;
        this.yourCodeTitle = progressBarNote;
        this.yourCodeValue = title1;
    }
}
