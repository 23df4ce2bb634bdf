/*
 * Rebinds an already inflated instructions item view to its binding through the default binding
 * component.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibipayInstructionsItemBinding extends ViewDataBinding {
  public static FibipayInstructionsItemBinding bind(@NonNull View view) {
    return (FibipayInstructionsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_instructions_item);
  }

  public FibipayInstructionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view2, FibiFontTextView message,
      FibiFontTextView instructionsTitleTV) {
    // Only the root and the local field count reach the superclass; the view2, message and
    // instructionsTitleTV arguments are not stored in any field.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
