/*
 * Abstract binding for a row with a left text, a right text and a separator view between them,
 * each stored once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SeparatorRowBinding extends ViewDataBinding {
  public final FibiFontTextView leftText;
  public final FibiFontTextView rightText;
  public final View separatorView;
  /**
   * The separator comes first in the arguments, then the left text and then the right text.
   */
  public SeparatorRowBinding(Object obj, View view, int i, View view2, FibiFontTextView fibiFontTextView, FibiFontTextView fibiFontTextView2) {
    super(obj, view, i);
    this.separatorView=view2;
    this.leftText=fibiFontTextView;
    this.rightText=fibiFontTextView2;
  }
}
