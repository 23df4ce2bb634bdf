/*
 * Abstract binding that holds the message and title text views of an alert layout, with a static
 * bind that attaches a binding to a view that has already been inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class AlertPatternBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontTextView message;

  @NonNull
  public final FibiFontTextView title;

  public AlertPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView message, FibiFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static AlertPatternBinding bind(@NonNull View view) {
    // Goes through the data binding library with its default component and the alert dialog
    // pattern layout id, then casts the result, so the view passed in has to come from that
    // layout.
    return (AlertPatternBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.complex_validation_alert_dialog_pattern);
  }
}
