/*
 * Abstract binding for a deposit row in a new-deposits overview list. inflate creates the row from
 * its layout through the data binding runtime. The matching subclass hands the row's views to the
 * constructor, which keeps them in public final fields. Callers fill the title, amount, detail,
 * date, percent text, progress bar and the two title-with-value items through those fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsProgressBarView;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NewDepositsOverviewItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PercentTextView percentText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final FibiFontTextView titleText;
    @NonNull
    public final FibiFontTextView dateText;
    @NonNull
    public final FibiFontTextView amountText;
    @NonNull
    public final FibiFontTextView detailText;
    @NonNull
    public final FibiNewDepositsProgressBarView progressBar;
    @NonNull
    public final FibiGTOTitleWithValueItemView titleWithValueOne;
    @NonNull
    public final FibiGTOTitleWithValueItemView titleWithValueTwo;

    /**
     * Parameters come in a different order from the fields and are matched by name, not position.
     * Any change to this list must be mirrored in the subclass call.
     */
    public NewDepositsOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowImage
            , ImageView iconImage
            , FibiFontTextView titleText
            , FibiGTOTitleWithValueItemView titleWithValueOne
            , FibiNewDepositsProgressBarView progressBar
            , FibiFontTextView amountText
            , FibiFontTextView detailText
            , LinearLayout detailsLayout
            , FibiGTOTitleWithValueItemView titleWithValueTwo
            , LinearLayout dateLayout
            , FibiFontTextView dateText
            , ConstraintLayout rootLayout
            , PercentTextView percentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.titleWithValueOne = titleWithValueOne;
        this.progressBar = progressBar;
        this.amountText = amountText;
        this.detailText = detailText;
        this.titleWithValueTwo = titleWithValueTwo;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.percentText = percentText;
    }

    @NonNull
    public static NewDepositsOverviewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToParent decides whether the row is added to container now. Adapters usually pass
        // false and let the list attach it, with container still supplying layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_deposits_overview_list_deposit_item, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
