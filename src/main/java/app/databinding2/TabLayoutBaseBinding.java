/*
 * Abstract ViewDataBinding base for a tab header: the constructor passes the component, root and
 * local field count to the superclass and stores the root layout, tab view, title, amount text,
 * close button and divider as final public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final FibiTabLayoutView tabLayout;
    public final View divider;
    public final FibiFontTextView titleText;
    public final AmountTextView amountText;
    public final ImageButton closeButton;

    /**
     * Parameters put the amount before the title, unlike the field order, so callers must pass
     * them in this order.
     */
    public TabLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout _rootLayout
        , FibiTabLayoutView _tabLayout
        , AmountTextView _amountText
        , FibiFontTextView _titleText
        , ImageButton _closeButton
        , View _divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = _rootLayout;
        this.tabLayout = _tabLayout;
        this.amountText = _amountText;
        this.titleText = _titleText;
        this.closeButton = _closeButton;
        this.divider = _divider;
    }
}
