/*
 * Abstract header binding with subtitle, fund sum and value text views, plus a static inflate
 * helper for its layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class NewDepositsOverviewListHeaderBinding extends ViewDataBinding {

    public final FibiFontTextView subTitleView;
    public final FibiFontTextView fundSumView;
    public final FibiFontTextView valueView;

    /**
     * Inflates new_deposits_overview_list_header through the library's default component and casts
     * the result. With attachToRoot true the view is added to root, and root may be null, in which
     * case nothing is attached.
     */
    public static NewDepositsOverviewListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                               @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return (NewDepositsOverviewListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_deposits_overview_list_header, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NewDepositsOverviewListHeaderBinding(Object component, View root, int localFieldCount, FibiFontTextView subTitle,
                                                FibiFontTextView fundSum, FibiFontTextView value) {
        super(component, root, localFieldCount);
        // Subclasses pass these three views in this order, for example slots 1, 2 and 3.
        this.subTitleView = subTitle;
        this.fundSumView = fundSum;
        this.valueView = value;

    }

}
