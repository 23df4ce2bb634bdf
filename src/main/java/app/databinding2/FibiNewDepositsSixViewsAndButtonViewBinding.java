/*
 * Abstract base binding for a deposits overview with six title-with-value items, a title,
 * separators and containers. It has no inflate or bind factory, so instances come only from
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibiNewDepositsSixViewsAndButtonViewBinding extends ViewDataBinding {
    public FibiNewDepositsSixViewsAndButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView separator,
            LinearLayout container, FibiGTOTitleWithValueItemView overviewOne, FibiGTOTitleWithValueItemView overviewTwo,
            FibiGTOTitleWithValueItemView overviewThree, FibiGTOTitleWithValueItemView overviewFour,
            FibiGTOTitleWithValueItemView overviewFive, FibiGTOTitleWithValueItemView overviewSix, LinearLayout gtoMainOverview,
            LinearLayout separatorContainerOne, LinearLayout separatorContainerTwo, FibiFontTextView gtoIncomeTitle) {
        // None of the twelve view arguments is stored; only the component, root and field count
        // reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
