/*
 * Abstract ViewDataBinding base for an input field. It stores the EditText, clear button, hint
 * text and error text in final fields. Subclasses pass the views in the order input, clear button,
 * bottom line, hint, error.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class InputFieldBinding extends ViewDataBinding {

  public final EditText input;
  public final ImageView clearButton;
  public final FibiFontTextView hintText;
  public final FibiFontTextView errorText;

  public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText input
    , ImageView clearButton
    , View bottomLine
    , FibiFontTextView hintText
    , FibiFontTextView errorText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.clearButton = clearButton;
    this.hintText = hintText;
    this.errorText = errorText;
  }

}
