/*
 * Abstract ViewDataBinding base for a panel layout with an included header binding, an included
 * footer binding and a submit button, which it stores in final fields. Each non-null included
 * binding is registered as contained in this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PanelsBinding extends ViewDataBinding {

  public final TitleBinding headerInclude;
  public final TextOnlyBase footerInclude;
  public final FibiFontButton submitButton;

  public PanelsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout container
    , TitleBinding headerInclude
    , TextOnlyBase footerInclude
    , FibiFontButton submitButton
    , FibiFontTextView sensitive_data_text_1
    , FibiFontTextView sensitive_data_text_2
    , FibiFontTextView sensitive_data_text_3
    , FibiFontTextView sensitive_data_text_4
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // the included bindings point back to this containing binding
    ViewDataBinding headerBinding = this.headerInclude;
    // The null check skips registration when null is passed for the header, so setContainedBinding
    // never receives null.
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }
    this.footerInclude = footerInclude;
    ViewDataBinding footerBinding = this.footerInclude;
    // The footer gets the same null-guarded registration.
    if (footerBinding != null) {
      setContainedBinding(footerBinding);
    }
    this.submitButton = submitButton;
  }

}
