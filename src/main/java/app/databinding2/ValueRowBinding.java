/*
 * Abstract ViewDataBinding base for a title and value row. It stores a LinearLayout container and
 * two text views in final fields after the superclass constructor runs. Subclasses pass a Barrier
 * first, then the container, title and value.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ValueRowBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final FibiFontTextView titleText;
  public final FibiFontTextView valueText;

  public ValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Barrier barrier
    , LinearLayout container
    , FibiFontTextView titleText
    , FibiFontTextView valueText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
