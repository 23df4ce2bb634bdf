/*
 * Binds a home-screen layout whose root FrameLayout holds a card, a portfolio-change text view and
 * a carousel, and passes them to the HomeScreenBinding constructor. mapBindings fills a four-slot
 * array from the root, and the private constructor casts the slots, tags the root with this
 * binding and marks it dirty. No expressions are bound, so executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class HomeScreenCarouselBinding extends HomeScreenBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds ;
    static {
        // Ids map to slots 1 to 3; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.homeScreenCard, 1);
        viewsWithIds.put(R.id.protfolioChange, 2);
        viewsWithIds.put(R.id.carousel, 3);
    }
    public final android.widget.FrameLayout mboundView0;

    public HomeScreenCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private HomeScreenCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the carousel (slot 3) first, then the card (slot 1) and the text
        // view (slot 2).
        super(bindingComponent, root, 0
            , (com.evnenix.ui.home_screen.HomeScreenCarousel) bindings[3]
            , (com.evnenix.ui.home_screen.HomeScreenCard) bindings[1]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a first binding pass by setting dirtyFlags to 1 and calling requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing else to bind, so clearing the flag under the lock completes the pass.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if a flag is enabled.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag reads as pending; 1 is the only value set here.
                this.dirtyFlags = 1;

        }

        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = -1;
}
