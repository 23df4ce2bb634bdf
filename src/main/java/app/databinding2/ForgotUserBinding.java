/*
 * Abstract binding for a forgot-user form that keeps three of its seven view arguments as fields
 * and registers the included form binding as contained when it is non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView;

public abstract class ForgotUserBinding extends ViewDataBinding {
  /**
   * Holds the constructor's titleView argument, not a separately named view.
   */
  public final FibiFontTextView backToStartBtn;

  public final LinearContainerBinding formBinding;

  public final FibiFontButton submitButton;

  public ForgotUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView titleView, LinearLayout rootLayout, LinearContainerBinding formBinding,
      LinearLayout registrationNumberLayout, FibiFontButton submitButton,
      FibiFontTextView subtitleText, ForgotUserTitleView forgotUserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToStartBtn = titleView;
    this.formBinding = formBinding;
    // Registration is skipped for a null formBinding, so the field may be null.
    if (this.formBinding != null) {
      setContainedBinding(this.formBinding);
    }
    this.submitButton = submitButton;
  }
}
