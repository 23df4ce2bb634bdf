/*
 * Holds the views of the open_account_fragment_choose_club layout and inflates that layout.
 * inflate passes the layout to ViewDataBinding.inflateInternal with the default binding component.
 * The library builds the binding class registered for that layout, and the result is cast to this
 * type. The constructor keeps six of the passed views, among them the club list layout, continue
 * button and scroll view, in final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class ChooseClubBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout clubListLayout;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final FibiFontTextView headerText;
    @NonNull
    public final RalviLixScrollView scrollView;

    public ChooseClubBinding(Object bindingComponent, View root,
                             int localFieldCount,
                             LinearLayout contentLayout,
                             LinearLayout buttonLayout,
                             FibiFontTextView clubName,
                             LinearLayout clubListLayout,
                             Button continueButton,
                             FibiFontTextView headerText,
                             FibiFontTextView titleText,
                             RalviLixScrollView scrollView,
                             StepTitleView stepTitle,
                             FibiFontTextView subTitleText) {

        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.clubListLayout = clubListLayout;
        this.continueButton = continueButton;
        this.headerText = headerText;
        this.scrollView = scrollView;
    }


    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters and the caller adds the view. If the layout were registered to a binding
     * class outside this hierarchy, the cast would throw ClassCastException.
     */
    public static ChooseClubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChooseClubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_choose_club, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
