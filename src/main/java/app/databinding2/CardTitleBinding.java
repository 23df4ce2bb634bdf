/*
 * Abstract ViewDataBinding base that exposes a card's title text view, set once in the constructor
 * after the binding component, root and local field count go to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CardTitleBinding extends ViewDataBinding {

  public final FibiFontTextView lastSearchViewTitle;

  public CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FibiFontTextView lastSearchViewTitle
    , CardView outer_card
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSearchViewTitle = lastSearchViewTitle;
  }

}
