/*
 * Abstract binding for a buttons panel that forwards the component, root and local field count to
 * ViewDataBinding and keeps only rootLayout; the text view, divider and image arguments are not
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ButtonsPanelBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public ButtonsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FibiFontTextView openButton, FibiFontTextView investButton,
      FibiFontTextView activeTrader, FibiFontTextView services, View divider1, View divider2,
      View divider3, View divider4, View view, LinearLayout rootLayout, ImageView openAccount,
      ImageView services4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
