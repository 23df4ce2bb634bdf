/*
 * Base for a pattern-authentication screen binding. It keeps an avatar image, a title and
 * subtitle, the pattern input view, an error view, and confirm and restart buttons as final
 * fields. A subclass maps the layout and passes the views in parameter order, and the constructor
 * stores each under a field name that differs from its parameter name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.authentication_methods.pattern.FibiPatternInputView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PatternAuthBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final FibiFontButton confirmButton;
    @NonNull
    public final FibiErrorView errorView;
    @NonNull
    public final FibiPatternInputView patternInputView;
    @NonNull
    public final FibiFontButton restartButton;
    @NonNull
    public final FibiFontTextView subtitleView;
    @NonNull
    public final FibiFontTextView titleView;

    public PatternAuthBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImg, ConstraintLayout buttonsLayout, FibiFontButton confirmBtn
        , FibiErrorView errorLine, FibiPatternInputView patternInputView
        , FibiFontButton restartBtn, FibiFontTextView subtitle, FibiFontTextView title
        , ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImg;
        // Both buttons share the type FibiFontButton, so only the parameter position keeps
        // confirmBtn and restartBtn apart; the same holds for subtitle and title, which are both
        // FibiFontTextView.
        this.confirmButton = confirmBtn;
        this.errorView = errorLine;
        this.patternInputView = patternInputView;
        this.restartButton = restartBtn;
        this.subtitleView = subtitle;
        this.titleView = title;
    }

}
