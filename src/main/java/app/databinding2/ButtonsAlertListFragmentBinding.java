/*
 * Abstract binding for a list alert with a root layout, an image, a title, a RecyclerView, a
 * content layout and an included ErrorButtonsBinding. All six arguments become public fields. The
 * included binding is also registered as contained by this binding when it is non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ButtonsAlertListFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final FibiFontTextView titleView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  /**
   * May be null; only a non-null value is passed to setContainedBinding.
   */
  public final ErrorButtonsBinding listBinding;

  public ButtonsAlertListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, FibiFontTextView titleView,
      RecyclerView recyclerView, ConstraintLayout contentLayout, ErrorButtonsBinding listBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.listBinding = listBinding;
    if (this.listBinding != null) {
      setContainedBinding(this.listBinding);
    }
  }
}
