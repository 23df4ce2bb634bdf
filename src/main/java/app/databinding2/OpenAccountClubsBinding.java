/*
 * Base binding for an open-account clubs screen that keeps a list container, a root layout and two
 * texts out of the ten views its constructor receives. The static inflate builds the
 * open_account_fragment_clubs_content layout with the default binding component and returns its
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class OpenAccountClubsBinding extends ViewDataBinding {
    public final LinearLayout listContainer;
    public final LinearLayout rootLayout;
    public final FibiFontTextView subtitleText;
    public final FibiFontTextView titleText;

    public OpenAccountClubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout listContainer, LinearLayout openAccountClubsAction, LinearLayout rootLayout,
        FibiFontTextView subtitle1, FibiFontTextView subtitle2, ImageView subtitleImage,
        FibiFontTextView subtitleText, LinearLayout subtitleTextLayout,
        LinearLayout topAppBarLayout, RalviLixScrollView totalScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled from the arguments shown, not by matching names: rootLayout gets
        // topAppBarLayout, subtitleText gets subtitle1 and titleText gets subtitle2.
        this.listContainer = listContainer;
        this.rootLayout = topAppBarLayout;
        this.subtitleText = subtitle1;
        this.titleText = subtitle2;
    }

    public static OpenAccountClubsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (OpenAccountClubsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_clubs_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
