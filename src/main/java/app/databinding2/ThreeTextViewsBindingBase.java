/*
 * Abstract binding base that forwards only the binding component, root view and local field count
 * to ViewDataBinding; the three text views it receives are not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ThreeTextViewsBindingBase extends ViewDataBinding {
  public ThreeTextViewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView title, FibiFontTextView textView1, FibiFontTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
