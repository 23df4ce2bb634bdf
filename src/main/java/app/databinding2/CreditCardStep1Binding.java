/*
 * Abstract binding for the first step of the credit card order layout, holding its views as public
 * fields. bind wraps a view of that layout that has already been inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CreditCardStep1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final FibiFontTextView title;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinkView link;

    @NonNull
    public final FibiFontButton button;

    public CreditCardStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            FibiFontTextView title, ImageView arrow, ProgressBar progressBar, FrameLayout frameLayout, LinkView link,
            FibiFontButton button) {
        // The frameLayout argument is not kept; only icon, title, arrow, progressBar, link and
        // button become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.progressBar = progressBar;
        this.link = link;
        this.button = button;
    }

    @NonNull
    public static CreditCardStep1Binding bind(@NonNull View view) {
        // The layout id tells the library which binding to build, so the view must come from that
        // layout for the cast to hold.
        return (CreditCardStep1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.order_credit_card_step1_pattern);
    }
}
