/*
 * Abstract binding that holds two text views, storing the primary argument as primaryText and the
 * secondary argument as secondaryText after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final FibiFontTextView primaryText;

  @NonNull
  public final FibiFontTextView secondaryText;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView primary, FibiFontTextView secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primary;
    this.secondaryText = secondary;
  }
}
