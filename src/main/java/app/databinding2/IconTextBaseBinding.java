/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding. The
 * icon and text arguments are accepted but not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  public IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FibiFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
