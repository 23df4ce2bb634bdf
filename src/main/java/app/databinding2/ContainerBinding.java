/*
 * Abstract ViewDataBinding base exposing one FrameLayout container, stored in a final field after
 * the superclass constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
