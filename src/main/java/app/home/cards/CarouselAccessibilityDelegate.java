package app.home.cards;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evnenix.ui.home_screen.HomeScreenCarousel;

/**
 * Makes screen readers reach the carousel's disclosure link after the carousel items, whatever
 * their order in the layout.
 */
public class CarouselAccessibilityDelegate extends View.AccessibilityDelegate {

    public final HomeScreenCarousel carousel;
    public final View rootView;

    public CarouselAccessibilityDelegate(HomeScreenCarousel carousel, View rootView) {
        this.carousel = carousel;
        this.rootView = rootView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setTraversalAfter(carousel.carousel);
    }
}
