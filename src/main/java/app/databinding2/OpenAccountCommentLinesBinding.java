/*
 * Abstract binding base for the fragment_open_account_commnlines layout. Its static inflate
 * creates the concrete binding through ViewDataBinding.inflateInternal, using the default binding
 * component. The constructor stores four views under names that differ from their parameters:
 * topLayout from activities, okButton from backButton, bottomLayout from bottom, and contentLayout
 * from cardTitle.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountCommentLinesBinding extends ViewDataBinding {

    public final LinearLayout topLayout;
    
    public final Button okButton;
    
    public final LinearLayout bottomLayout;
    
    public final LinearLayout contentLayout;
    
    public OpenAccountCommentLinesBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout activities
        , LinearLayout body
        , Button backButton
        , LinearLayout bottom
        , FibiFontTextView bottombutton
        , FibiFontTextView card
        , ScrollView cardContainer
        , LinearLayout cardTitle
        , FibiFontTextView cardView
        , FibiFontTextView note
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = activities;
        this.okButton = backButton;
        this.bottomLayout = bottom;
        this.contentLayout = cardTitle;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. When it is false, a
     * non-null root still supplies layout params, as LayoutInflater does.
     */
    public static OpenAccountCommentLinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OpenAccountCommentLinesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_account_commnlines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
