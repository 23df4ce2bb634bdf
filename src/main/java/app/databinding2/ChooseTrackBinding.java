/*
 * Holds typed references to the views of the open-account track-choice layout. It is built either
 * through inflate or by a subclass constructor that hands over the views it looked up. Callers
 * reach the two option texts, the subtitle, three option layouts and the next button through final
 * fields, plus the header text, which the constructor stores as titleText.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class ChooseTrackBinding extends androidx.databinding.ViewDataBinding {

    public final com.evnenix.ui.views.fonts.FibiFontTextView subTextView;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.Button nextButton;
    public final android.widget.LinearLayout thirdLayout;
    public final com.evnenix.ui.views.fonts.FibiFontTextView firstText;
    public final com.evnenix.ui.views.fonts.FibiFontTextView secondText;

    /**
     * Inflates the choose-track layout with the default binding component; with attachToParent
     * true, the inflated view is added to container. The cast holds only when that layout's
     * generated binding extends this class.
     */
    public static ChooseTrackBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return (ChooseTrackBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.open_account_fragment_choose_track, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public final com.evnenix.ui.views.fonts.FibiFontTextView titleText;

    /**
     * startButton is stored as nextButton and headerTextView as titleText, so callers must use the
     * field names, not the parameter names.
     */
    public ChooseTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evnenix.ui.views.fonts.FibiFontTextView subTextView, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.Button startButton, com.evnenix.ui.views.fonts.FibiFontTextView headerTextView, android.widget.LinearLayout thirdLayout, android.widget.ScrollView scrollView, com.ralvilix.ui.custom_views.StepTitleView toolbar, com.evnenix.ui.views.fonts.FibiFontTextView firstText, com.evnenix.ui.views.fonts.FibiFontTextView secondText) {
        super(_bindingComponent, _root , _localFieldCount);
        this.titleText = headerTextView;
        this.subTextView = subTextView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.nextButton = startButton;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
