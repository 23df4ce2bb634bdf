/*
 * Base binding for the home screen layout that holds the carousel, the card view and the title
 * text as final fields, so callers reach them directly. The constructor hands the component, root
 * and field count to ViewDataBinding first.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    @NonNull
    public final HomeScreenCarousel carousel;

    @NonNull
    public final HomeScreenCard card;

    @NonNull
    public final FibiFontTextView titleView;

    public HomeScreenBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, HomeScreenCarousel carousel, HomeScreenCard card, FibiFontTextView titleView) {
        super(_bindingComponent, root, localFieldCount);
        this.carousel = carousel;
        this.card = card;
        this.titleView = titleView;
    }

}
