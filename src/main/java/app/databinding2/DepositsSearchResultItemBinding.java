/*
 * Abstract binding for a deposits search result item, exposing a container and several text views
 * taken from constructor arguments. The static bind attaches to an already inflated view, using
 * the default DataBindingComponent and the new_deposits_all_deposits_search_results_item layout,
 * and casts the result to this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DepositsSearchResultItemBinding extends ViewDataBinding {

    public final FibiFontTextView periodContent;
    public final LinearLayout container;
    public final FibiFontTextView subtitleText;
    public final FibiFontTextView title;
    public final FibiFontTextView interestContent;

    public DepositsSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, FibiFontTextView name, FibiFontTextView nickName, FibiFontTextView amountText, FibiFontTextView amountText2, FibiFontTextView amountText3, FibiFontTextView subtitleText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.periodContent = amountText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.title = subtitleText;
        this.interestContent = name;
    }

    /**
     * The cast succeeds only when the view was inflated from that layout, so that its binding is a
     * subtype of this class.
     */
    public static DepositsSearchResultItemBinding bind(View view) {
        return (DepositsSearchResultItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_deposits_all_deposits_search_results_item);
    }
}
