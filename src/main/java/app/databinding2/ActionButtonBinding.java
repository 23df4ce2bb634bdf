package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final FibiFontButton actionButton;

  public final ImageView iconImage;

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView titleText, FibiFontButton actionButton, FibiFontTextView subTitleText,
      FibiFontTextView valueText, FibiFontTextView descriptionText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

}
