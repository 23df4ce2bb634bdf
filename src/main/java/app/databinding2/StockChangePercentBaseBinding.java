/*
 * Abstract ViewDataBinding base for a stock change row; the constructor passes the component, root
 * and local field count to the superclass and keeps the arrow image and the percent text as final
 * public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockChangePercentBaseBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final PercentTextView percentText;

    public StockChangePercentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView _arrowImage
        , PercentTextView _percentText
        , FibiFontTextView _stockChangePercentageTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = _arrowImage;
        this.percentText = _percentText;
    }
}
