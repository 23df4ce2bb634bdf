/*
 * Abstract binding for a card with buy, sell, notification and write-option buttons, a show-graph
 * text view and two included AbstractGtoTitleItemsBinding layouts. The constructor stores every
 * view except cardView as a public field. It also registers each non-null included binding as
 * contained by this one. GtoCardBindingImpl then forwards invalidateAll, hasPendingBindings and
 * executeBindings to those two bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoCardBinding extends ViewDataBinding {
  public final ImageButton buyButton;

  public final CoordinatorLayout rootLayout;

  /**
   * Included layout binding; it is null if none was passed, and is then not registered.
   */
  public final AbstractGtoTitleItemsBinding buyBinding;

  public final AbstractGtoTitleItemsBinding sellBinding;

  public final ImageButton notificationsButton;

  public final ImageButton sellButton;

  public final FibiFontTextView showGraphView;

  public final ImageButton writeOptionButton;

  public GtoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton buyButton, CoordinatorLayout rootLayout,
      AbstractGtoTitleItemsBinding buyBinding, AbstractGtoTitleItemsBinding sellBinding,
      ImageButton notificationsButton, ImageButton sellButton, FibiFontTextView showGraphView,
      ImageButton writeOptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.rootLayout = rootLayout;
    this.buyBinding = buyBinding;
    if (this.buyBinding != null) {
      setContainedBinding(this.buyBinding);
    }
    this.sellBinding = sellBinding;
    if (this.sellBinding != null) {
      setContainedBinding(this.sellBinding);
    }
    this.notificationsButton = notificationsButton;
    this.sellButton = sellButton;
    this.showGraphView = showGraphView;
    this.writeOptionButton = writeOptionButton;
  }
}
