/*
 * Abstract ViewDataBinding base for a new-deposits screen. Its constructor passes the component,
 * root and local field count to the superclass and records the included three-option binding as a
 * contained child when one is present. It keeps the screen's views in final public fields for
 * subclasses and callers.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsBaseBinding extends ViewDataBinding {

    public NewDepositsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThreeOptionBinding _includedLayout
        , FibiErrorView _errorView
        , FibiFontTextView _titleText
        , FibiFontTextView _subtitleText
        , FibiFontButton _retryButton
        , FibiNewDepositsStepProgressView _stepProgress
        , FibiFontTextView _extraText
        , ConstraintLayout _rootLayout
        , FibiFontTextView _bodyText
        , FibiNewDepositsDeposingAmountView _amountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = _includedLayout;
        // The included binding may be null; only a present one is passed to setContainedBinding,
        // which records this binding as its container.
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        this.errorView = _errorView;
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
        this.retryButton = _retryButton;
        this.stepProgress = _stepProgress;
        this.rootLayout = _rootLayout;
        this.bodyText = _bodyText;
        this.amountView = _amountView;
    }
    /**
     * Child binding of the included layout, or null when none was passed.
     */
    public final ThreeOptionBinding includedLayout;
    public final FibiErrorView errorView;
    public final FibiFontTextView titleText;
    public final FibiFontTextView subtitleText;
    public final FibiFontButton retryButton;
    public final FibiNewDepositsStepProgressView stepProgress;
    public final ConstraintLayout rootLayout;
    public final FibiFontTextView bodyText;
    public final FibiNewDepositsDeposingAmountView amountView;
}
