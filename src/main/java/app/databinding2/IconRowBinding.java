/*
 * Abstract binding that keeps an icon image, a container layout and a title text of one row, each
 * set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class IconRowBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;
  public final ImageView iconView;
  public final FibiFontTextView titleText;
  public IconRowBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, FibiFontTextView fibiFontTextView) {
    super(obj, view, i);
    this.iconView=imageView;
    this.containerLayout=linearLayout;
    this.titleText=fibiFontTextView;
  }
}
