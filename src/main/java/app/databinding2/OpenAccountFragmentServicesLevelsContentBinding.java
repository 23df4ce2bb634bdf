/*
 * Abstract binding for the services-levels content layout. inflate() creates the view tree from
 * open_account_fragment_services_levels_content through the library, using the default binding
 * component, and returns the binding built for it. The constructor keeps the level rows, level
 * icon and texts, and the footer and content layouts as final public fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class OpenAccountFragmentServicesLevelsContentBinding extends ViewDataBinding {
    /**
     * Three level rows, set once by the constructor.
     */
    public final LinearLayout firstLevelLayout;
    public final LinearLayout secondLevelLayout;
    public final LinearLayout thirdLevelLayout;
    public final FibiFontTextView firstLevelText;
    public final ImageView levelIcon;
    public final FibiFontTextView levelText;
    public final LinearLayout footerLayout;
    public final LinearLayout contentLayout;

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root, false uses root
     * only for layout parameters.
     */
    public static OpenAccountFragmentServicesLevelsContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding the library creates for this layout extends this
        // class; otherwise it throws ClassCastException.
        return (OpenAccountFragmentServicesLevelsContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_services_levels_content, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
  }

    public OpenAccountFragmentServicesLevelsContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout _firstLevelLayout
        , LinearLayout _secondLevelLayout
        , LinearLayout _thirdLevelLayout
        , FibiFontTextView _firstLevelText
        , ImageView _levelIcon
        , FibiFontTextView _levelText
        , LinearLayout _footerLayout
        , LinearLayout _contentLayout
        , RalviLixScrollView _scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLevelLayout = _firstLevelLayout;
        this.secondLevelLayout = _secondLevelLayout;
        this.thirdLevelLayout = _thirdLevelLayout;
        this.firstLevelText = _firstLevelText;
        this.levelIcon = _levelIcon;
        this.levelText = _levelText;
        this.footerLayout = _footerLayout;
        this.contentLayout = _contentLayout;
    }
}
