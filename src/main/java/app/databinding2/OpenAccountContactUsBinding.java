/*
 * Base binding for the open-account contact-us screen, holding five contact card views and a link
 * view for callers. The static inflate method builds the binding by inflating the fragment layout
 * with the default component, and the constructor stores the views a subclass maps from that
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.ralvilix.ui.custom_views.StepTitleView;
import com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView;

public abstract class OpenAccountContactUsBinding extends ViewDataBinding {
    public final RalviLixContactUsCardView firstContactCard;
    public final RalviLixContactUsCardView secondContactCard;
    public final LinkView linkView;
    public final RalviLixContactUsCardView thirdContactCard;
    public final RalviLixContactUsCardView fourthContactCard;
    public final RalviLixContactUsCardView fifthContactCard;

    /**
     * Inflates open_account_contact_us_fragment and returns its binding; when attachToParent is
     * true the inflated root is added to parent.
     */
    public static OpenAccountContactUsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only because the binding the library creates for this layout extends this
        // class.
        return (OpenAccountContactUsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.open_account_contact_us_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Cards arrive in the order first, second, then the link view, then third, fourth and fifth,
     * with titleLayout placed before the fifth card.
     */
    public OpenAccountContactUsBinding(Object bindingComponent, View rootView, int localFieldCount, LinearLayout contentLayout, RalviLixContactUsCardView firstContactCard, RalviLixContactUsCardView secondContactCard, LinkView linkView, RalviLixContactUsCardView thirdContactCard, RalviLixContactUsCardView fourthContactCard, StepTitleView titleLayout, RalviLixContactUsCardView fifthContactCard) {
        super(bindingComponent, rootView, localFieldCount);
        this.firstContactCard = firstContactCard;
        this.secondContactCard = secondContactCard;
        this.linkView = linkView;
        this.thirdContactCard = thirdContactCard;
        this.fourthContactCard = fourthContactCard;
        this.fifthContactCard = fifthContactCard;
    }
}
