/*
 * Abstract binding for a credit card item layout. bind() attaches a binding to an already inflated
 * view of that layout. The constructor keeps six of the eight views it receives as public fields,
 * and the abstract ViewDataBinding methods are left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibipayCreditCardItemBinding extends ViewDataBinding {
//region DataBinding
    @NonNull
    public static FibipayCreditCardItemBinding bind(View view) {
        // Uses the app-wide default DataBindingComponent.
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The layout id tells ViewDataBinding which binding to create for the view. The cast holds
        // only when that layout maps to a subtype of this class.
        return (FibipayCreditCardItemBinding) ViewDataBinding.bind(component, view, R.layout.fibipay_credit_card_item);
    }
//endregion
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FibiFontTextView titleText;

    @NonNull
    public final FibiFontTextView subtitleText;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ProgressBar progressBar;


    public FibipayCreditCardItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout arrowLayout, ImageView arrowRightImage, FibiFontTextView cardBalance, FibiFontTextView cardInformation, ImageView cardMastercardIcon, ConstraintLayout cardMastercardIconLayout, ProgressBar creditCardProgressBar, ConstraintLayout items) {
        super(bindingComponent, root, localFieldCount);
        // Fields are filled by argument position, not by parameter name. The 1st through 5th views
        // become rootLayout, logoImage, titleText, subtitleText and cardImage, and the 7th becomes
        // progressBar. The 6th and 8th views are not kept.
        this.rootLayout = arrowLayout;
        this.logoImage = arrowRightImage;
        this.titleText = cardBalance;
        this.subtitleText = cardInformation;
        this.cardImage = cardMastercardIcon;
        this.progressBar = creditCardProgressBar;
    }
}
