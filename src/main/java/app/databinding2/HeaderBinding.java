/*
 * Abstract ViewDataBinding base for a header with image, back, subtitle, title and close views. It
 * exposes closeButton as a final field, set after the superclass constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class HeaderBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView headerImage
    , ImageView imageBack
    , FibiFontTextView subtitle
    , FibiFontTextView title
    , ImageView closeButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

}
