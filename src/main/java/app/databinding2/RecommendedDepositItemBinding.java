/*
 * Abstract binding for a recommended deposit row that keeps its title, subtitle and root layout,
 * and can bind a view that is already inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RecommendedDepositItemBinding extends ViewDataBinding {
    public final com.evnenix.ui.views.fonts.FibiFontTextView subtitleView;
    public final com.evnenix.ui.views.fonts.FibiFontTextView titleView;
    public final android.widget.LinearLayout rootLayout;

    /**
     * The icon and second text view are accepted, but only the subtitle, title and root layout
     * become fields, so the parameter order must still be kept.
     */
    public RecommendedDepositItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, com.evnenix.ui.views.fonts.FibiFontTextView subtitleView, com.evnenix.ui.views.fonts.FibiFontTextView secondTextView, com.evnenix.ui.views.fonts.FibiFontTextView titleView, android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    /**
     * Resolves the binding for new_deposits_all_deposits_recommended_item through the default
     * component. The cast requires that binding to extend this class.
     */
    public static RecommendedDepositItemBinding bind(View root) {
        return (RecommendedDepositItemBinding) androidx.databinding.ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, com.evnenix.R.layout.new_deposits_all_deposits_recommended_item);
    }
}
