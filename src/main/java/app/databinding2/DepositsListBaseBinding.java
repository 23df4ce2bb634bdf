/*
 * Abstract binding base for a deposits list. It stores an icon, a recycler list, an action button,
 * title and subtitle views, and an included personal-details binding in public final fields. The
 * header icon argument is not kept. The constructor calls ViewDataBinding first and only then
 * assigns the fields, so every field is set before the contained binding is registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositsListBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView recyclerList;

  public final FibiFontButton actionButton;

  public final FibiFontTextView titleView;

  public final FibiFontTextView subtitleView;

  public final PersonalDetailsBaseBinding detailBinding;

  public DepositsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, RecyclerView recyclerList, ImageView iconView,
      FibiFontTextView titleView, FibiFontButton actionButton, FibiFontTextView subtitleView,
      PersonalDetailsBaseBinding detailBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerList = recyclerList;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.detailBinding = detailBinding;
    // The included personal-details binding may be null. Only a non-null one is registered through
    // setContainedBinding, which ties it to this parent binding's lifecycle.
    if (this.detailBinding != null) {
        setContainedBinding(this.detailBinding);
    }
  }
}
