/*
 * Abstract binding for the stake holders header layout; inflate builds that layout through the
 * data binding runtime and returns its matching subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockStakeHoldersHeaderBinding extends ViewDataBinding {

    @NonNull
    public static StockStakeHoldersHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup vg, boolean flag) {
        // flag is attachToParent: true adds the header to vg at once, while false only uses vg for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.stock_stake_holders_header_layout, vg, flag, DataBindingUtil.getDefaultComponent());
    }

    public StockStakeHoldersHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FibiFontTextView firstText
            , FibiFontTextView secondText
            , FibiFontTextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
