/*
 * Abstract binding that keeps one linear layout reference for an inflated row, set once in the
 * constructor after the base binding is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  public ButtonRowBinding(Object obj, View view, int i, FibiFontButton fibiFontButton, LinearLayout linearLayout) {
    super(obj, view, i);
    this.contentLayout=linearLayout;
  }
}
