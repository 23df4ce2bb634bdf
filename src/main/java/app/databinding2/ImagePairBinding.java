/*
 * Abstract binding that holds two image views, icon and iconNext, and stores them after passing
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNext;

  public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView iconNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconNext = iconNext;
  }
}
