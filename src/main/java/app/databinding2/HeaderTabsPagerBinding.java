/*
 * Abstract binding for a screen with a header, toolbar buttons, a tab layout and a view pager. It
 * stores the views it is given and registers the nested header bar binding as a child of this
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public abstract class HeaderTabsPagerBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final HeaderBarBinding headerBar;
    public final FibiHeader header;
    public final ViewPager contentPager;
    public final ImageButton menuButton;
    public final ImageButton searchButton;
    public final ImageButton shareButton;
    public final FibiTabLayoutView tabLayout;
    public final ConstraintLayout toolbarLayout;

    /**
     * Button fields come from differently named parameters: searchButton from menuAction,
     * shareButton from hdImage and menuButton from backAction, while backButton keeps its own
     * name. tabLayout is the showHideOrdersView argument and headerBar is header2.
     */
    public HeaderTabsPagerBinding(Object bindingComponent, View root, int localFieldCount, FibiHeader header, LinearLayout toolbarBarLayout, ImageButton backButton, ImageButton menuAction, ImageButton hdImage, ConstraintLayout toolbarLayout, ImageButton backAction, FibiTabLayoutView showHideOrdersView, HeaderBarBinding header2, ViewPager contentPager) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.backButton = backButton;
        this.searchButton = menuAction;
        this.shareButton = hdImage;
        this.toolbarLayout = toolbarLayout;
        this.menuButton = backAction;
        this.tabLayout = showHideOrdersView;
        this.headerBar = header2;
        // setContainedBinding makes this binding the container of header2, so rebinds the header
        // bar requests are routed through this binding. The null check lets a layout without the
        // included header still construct.
        if (header2 != null) {
            setContainedBinding(header2);
        }
        this.contentPager = contentPager;
    }
}
