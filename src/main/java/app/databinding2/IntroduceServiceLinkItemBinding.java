/*
 * Binding type for the fibipay_introduce_service_link_item layout; its bind method wraps an
 * existing view of that layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class IntroduceServiceLinkItemBinding extends ViewDataBinding {


    public IntroduceServiceLinkItemBinding(Object collection, View root, int localFieldCount, FibiFontTextView rightTitleTextView, ImageView introduceServiceArrowIcon, ImageView introduceServiceModuleIcon, FibiFontTextView leftTitleTextView) {
        super(collection, root, localFieldCount);
    }

    /**
     * Gets the binding for root through the default component and this layout id; root must come
     * from this layout, or the cast fails.
     */
    public static IntroduceServiceLinkItemBinding bind(View root) {
        return (IntroduceServiceLinkItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.fibipay_introduce_service_link_item);
    }

}
