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
    public final ImageView avatarImg;
    @NonNull
    public final FibiFontButton confirmBtn;
    @NonNull
    public final FibiErrorView errorLine;
    @NonNull
    public final FibiPatternInputView patternInputView;
    @NonNull
    public final FibiFontButton restartBtn;
    @NonNull
    public final FibiFontTextView subtitle;
    @NonNull
    public final FibiFontTextView title;

    public PatternAuthBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImg, ConstraintLayout buttonsLayout, FibiFontButton confirmBtn
        , FibiErrorView errorLine, FibiPatternInputView patternInputView
        , FibiFontButton restartBtn, FibiFontTextView subtitle, FibiFontTextView title
        , ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.confirmBtn = confirmBtn;
        this.errorLine = errorLine;
        this.patternInputView = patternInputView;
        this.restartBtn = restartBtn;
        this.subtitle = subtitle;
        this.title = title;
    }

}
