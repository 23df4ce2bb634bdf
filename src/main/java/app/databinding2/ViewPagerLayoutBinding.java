/*
 * Abstract binding for a pager screen with a three-part top bar, a close control and a footer. The
 * constructor stores some views under more than one field name, so several fields are aliases of
 * the same view. Callers reach the bars, texts, close image and ViewPager through these public
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout topCenterBar;
    @NonNull
    public final RelativeLayout topRightBar;
    @NonNull
    public final RelativeLayout topLeftBar;
    @NonNull
    public final FibiFontTextView topLeftText;
    @NonNull
    public final LinearLayout topCenterText;
    @NonNull
    public final FibiFontTextView topRightText;
    @NonNull
    public final LinearLayout topRightLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ViewPager viewPager;

    public final FibiFontTextView footerText;

    public final RelativeLayout titleText;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout footerLayout;
    public final ImageView iconImage;

    public ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomArea
            , FibiFontTextView closeText
            , RelativeLayout closeTextLayout
            , ImageView closeImage
            , FibiFontTextView footerText
            , FibiFontTextView footerTextBottom
            , RelativeLayout topCenterBar
            , LinearLayout topCenterText
            , RelativeLayout topLeftBar
            , RelativeLayout topRightBar
            , ImageView topRightImageView
            , LinearLayout topRightLayout
            , FibiFontTextView topText
            , ViewPager viewPager
            , FibiFontTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // topText is stored as both footerText and topRightText, so setting text through either
        // changes the same view.
        this.footerText = topText;
        this.titleText = closeTextLayout;
        // leftLayout and topCenterBar, rightLayout and topLeftBar, centerLayout and topCenterText,
        // and footerLayout and topRightLayout each pair name one view.
        this.leftLayout = topCenterBar;
        this.rightLayout = topLeftBar;
        this.centerLayout = topCenterText;
        this.footerLayout = topRightLayout;
        this.iconImage = topRightImageView;
        this.topCenterBar = topCenterBar;
        this.topLeftBar = topLeftBar;
        this.topRightBar = topRightBar;
        // topLeftText holds the view passed as closeText, and titleText holds closeTextLayout.
        this.topLeftText = closeText;
        this.topCenterText = topCenterText;
        this.topRightLayout = topRightLayout;
        this.topRightText = topText;
        this.closeImage = closeImage;
        this.viewPager = viewPager;
    }
}
