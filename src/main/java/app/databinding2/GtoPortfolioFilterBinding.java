/*
 * Abstract base binding for a portfolio filter screen; it exposes a nested filter binding, an
 * apply button and a title, and offers a static inflate for the gto_my_portfolio_filter_fragment
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoPortfolioFilterBinding  extends ViewDataBinding {

    public final FilterViewsBinding filterBinding;
    public final FibiFontButton applyButton;
    public final FibiFontTextView titleText;

    public static GtoPortfolioFilterBinding inflate(LayoutInflater inflater, ViewGroup root,boolean attachToRoot) {
        // inflateInternal inflates the layout with the default component and returns the binding
        // the library generates for it; the cast holds only when that binding extends this class.
        return ((GtoPortfolioFilterBinding)inflateInternal(inflater, R.layout.gto_my_portfolio_filter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent()));
    }

    public GtoPortfolioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FibiFontTextView titleText,
                                        FibiFontButton doneFontButton,
                                        FilterViewsBinding filterViewsBinding,
                                        FibiFontTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments bind by position; doneFontButton becomes applyButton.
        this.titleText = titleText;
        this.applyButton = doneFontButton;
        this.filterBinding = filterViewsBinding;
        // Only a non-null nested binding is registered as a child through setContainedBinding.
        if( this.filterBinding != null) {
            setContainedBinding(this.filterBinding);
        }
    }
}
