/*
 * Base binding for a screen that lists credit cards with a title, footer text and two switch
 * icons. The constructor stores seven of the views passed in as fields for callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class FibiPayManageCreditCardsFragmentBinding extends ViewDataBinding {

    public final LinearLayout lockedWalletLayout;

    public final FibiFontTextView footerText;

    public final ImageView switchOff;

    public final RecyclerView creditCardList;

    public final ConstraintLayout rootLayout;

    public final ImageView switchOn;

    public final FibiFontTextView titleText;

    public LinearLayout addCard;

    /**
     * Parameter names differ from field names: contentLayout becomes lockedWalletLayout, itemsList
     * becomes creditCardList, leftIcon becomes switchOff and rightIcon becomes switchOn. Keep the
     * positional order when a subclass calls this.
     */
    public FibiPayManageCreditCardsFragmentBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView titleText, LinearLayout contentLayout, ImageView headerIcon, RecyclerView itemsList, FibiErrorView errorView, FibiFontTextView footerText, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.lockedWalletLayout = contentLayout;
        this.creditCardList = itemsList;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.switchOff = leftIcon;
        this.switchOn = rightIcon;
    }

}
