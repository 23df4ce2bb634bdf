/*
 * Abstract binding base that passes the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TitleBinding extends ViewDataBinding {

  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
