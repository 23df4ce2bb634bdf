package app.ui.listeners2;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds no members to ViewPager.f_2, so implementers supply only its methods.
 */
public interface PagerChangeListener extends ViewPager.f_2 {
}
