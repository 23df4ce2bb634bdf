package app.ui.listeners2;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds no members to ViewPager.OnPageChangeListener, so implementers supply only its methods.
 */
public interface PagerChangeListener extends ViewPager.OnPageChangeListener {
}
