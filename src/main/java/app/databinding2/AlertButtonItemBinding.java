/*
 * Abstract binding for an alert button list row that exposes its text view and image view, and can
 * attach itself to a row view that is already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AlertButtonItemBinding extends ViewDataBinding {
  public final FibiFontTextView textView;

  public final ImageView imageView;

  public AlertButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView textView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Looks up the binding for buttons_alert_list_item through the default component. The cast only
   * succeeds when the binding created for that layout extends this class.
   */
  public static AlertButtonItemBinding bind(View root) {
    return (AlertButtonItemBinding) androidx.databinding.ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, com.evnenix.R.layout.buttons_alert_list_item);
  }
}
