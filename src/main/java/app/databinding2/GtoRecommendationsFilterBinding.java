/*
 * Declares the binding for a recommendations filter screen: fields for its title, apply button,
 * filter layout and filter views, plus an inflate factory. The constructor receives every view of
 * the layout and keeps six of them as final fields. The factory builds the concrete binding by
 * inflating gto_recommendations_filter_fragment with the library's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockStarRatingView;
import com.evnenix.ui.views.FibiFilterView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoRecommendationsFilterBinding extends ViewDataBinding {


    /**
     * Of the nine views passed in, the six assigned below become fields; bar3, bar8 and bar9 are
     * only received.
     */
    public GtoRecommendationsFilterBinding(Object collection, View root, int localFieldCount, FibiFontTextView titleText, View bar3, FibiFontButton applyButton, LinearLayout filterLayout, FibiFilterView filterView, FibiGTOStockMultiSwitchView multiSwitchView, FibiGTOStockStarRatingView starRatingView, FibiFontTextView bar8, FibiFontTextView bar9) {
        super(collection, root, localFieldCount);
        this.titleText = titleText;

        this.applyButton = applyButton;
        this.filterLayout = filterLayout;
        this.filterView = filterView;
        this.multiSwitchView = multiSwitchView;
        this.starRatingView = starRatingView;

    }

    public final FibiFontTextView titleText;

    public final FibiFontButton applyButton;
    public final LinearLayout filterLayout;
    public final FibiFilterView filterView;

    public final FibiGTOStockMultiSwitchView multiSwitchView;
    public final FibiGTOStockStarRatingView starRatingView;

    /**
     * Adds the inflated view to root only when attachToRoot is true; the cast throws
     * ClassCastException if the layout produces a binding of another type.
     */
    public static GtoRecommendationsFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GtoRecommendationsFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gto_recommendations_filter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
