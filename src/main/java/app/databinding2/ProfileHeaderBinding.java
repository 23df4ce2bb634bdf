/*
 * Abstract binding for a profile header that keeps the avatar, name, email, phone and root views
 * as fields; the divider4 and cameraIconView arguments are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor, from the argument of the same name.
   */
  public final ImageView avatarView;

  public final FibiFontTextView nameView;

  public final FibiFontTextView emailView;

  public final FibiFontTextView phoneView;

  public final ConstraintLayout rootLayout;

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, FibiFontTextView nameView, FibiFontTextView emailView,
      FibiFontTextView phoneView, ConstraintLayout rootLayout, View divider4,
      ImageView cameraIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.rootLayout = rootLayout;
  }
}
