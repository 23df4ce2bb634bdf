/*
 * Holds the views of the fragment_open_account_step2 layout and inflates it. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type. The constructor exposes seventeen views as final fields: title and subtitle texts, a next
 * button, five option check boxes, five section layouts, a link view, a divider, a footer text and
 * a close button. Every field is set once in the constructor and never reassigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountStep2Binding extends ViewDataBinding {

    /**
     * Each field is final and marked non-null, so callers can use it without a null check once the
     * binding exists.
     */
    @NonNull
    public final FibiFontTextView titleText;
    @NonNull
    public final FibiFontTextView subtitleText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final CheckBox option1CheckBox;
    @NonNull
    public final CheckBox option2CheckBox;
    @NonNull
    public final CheckBox option3CheckBox;
    @NonNull
    public final CheckBox option4CheckBox;
    @NonNull
    public final CheckBox option5CheckBox;
    @NonNull
    public final LinearLayout section1Layout;
    @NonNull
    public final LinearLayout section2Layout;
    @NonNull
    public final LinearLayout section3Layout;
    @NonNull
    public final LinearLayout section4Layout;
    @NonNull
    public final LinearLayout section5Layout;
    @NonNull
    public final LinkView linkView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FibiFontTextView footerText;
    @NonNull
    public final ImageButton closeButton;

    /**
     * Arguments arrive by position, and many share a type: five CheckBoxes, several LinearLayouts
     * and several FibiFontTextViews. A swap between two of the same type compiles but fills the
     * wrong field, so the order must match what the concrete binding passes.
     */
    public OpenAccountStep2Binding(Object bindingComponent, View root,
                                   int localFieldCount,
                                   FibiFontTextView titleText,
                                   FibiFontTextView subtitleText,
                                   LinearLayout errorCardView,
                                   LinearLayout titleLayout,
                                   Button nextButton,
                                   CheckBox option1CheckBox,
                                   CheckBox option2CheckBox,
                                   CheckBox option3CheckBox,
                                   CheckBox option4CheckBox,
                                   CheckBox option5CheckBox,
                                   FibiFontTextView section1Text,
                                   LinearLayout section1Layout,
                                   FibiFontTextView section2Text,
                                   LinearLayout section2Layout,
                                   FibiFontTextView textView5,
                                   LinearLayout section3Layout,
                                   FibiFontTextView textView6,
                                   LinearLayout section4Layout,
                                   FibiFontTextView textView8,
                                   LinearLayout section5Layout,
                                   LinkView linkView,
                                   ScrollView scrollView,
                                   View dividerView,
                                   FibiFontTextView footerText,
                                   ImageButton closeButton) {

        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nextButton = nextButton;
        this.option1CheckBox = option1CheckBox;
        this.option2CheckBox = option2CheckBox;
        this.option3CheckBox = option3CheckBox;
        this.option4CheckBox = option4CheckBox;
        this.option5CheckBox = option5CheckBox;
        this.section1Layout = section1Layout;
        this.section2Layout = section2Layout;
        this.section3Layout = section3Layout;
        this.section4Layout = section4Layout;
        this.section5Layout = section5Layout;
        this.linkView = linkView;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.closeButton = closeButton;
    }


    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters and the caller adds the view itself. The cast assumes the library maps
     * fragment_open_account_step2 to a subclass of this type; otherwise it throws
     * ClassCastException.
     */
    public static OpenAccountStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OpenAccountStep2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_account_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
