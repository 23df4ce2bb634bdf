/*
 * Holds a tab layout, its ViewPager and a tab icon as final fields, set by the constructor for
 * subclasses of this abstract binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenix.ui.views.FibiTabLayoutView;

public abstract class TabLayoutBinding2 extends ViewDataBinding {


    /**
     * tabBar is received with the other views but not kept; the other three each fill the field of
     * the same name.
     */
    public TabLayoutBinding2(Object collection, View root, int localFieldCount, FibiTabLayoutView tabLayout, ViewPager viewPager, View tabBar, ImageView tabIcon) {
        super(collection, root, localFieldCount);
        this.tabLayout = tabLayout;

        this.viewPager = viewPager;

        this.tabIcon = tabIcon;

    }

    public final FibiTabLayoutView tabLayout;
    public final ViewPager viewPager;

    public final ImageView tabIcon;

}
