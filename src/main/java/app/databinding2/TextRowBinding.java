/*
 * Abstract binding for a label and value row inside a LinearLayout, with three views set once in
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TextRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FibiFontTextView labelText;

  @NonNull
  public final FibiFontTextView valueText;

  public TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout divider, FibiFontTextView key, FibiFontTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    // The divider argument is stored as containerLayout and key as labelText.
    this.containerLayout = divider;
    this.labelText = key;
    this.valueText = value;
  }
}
