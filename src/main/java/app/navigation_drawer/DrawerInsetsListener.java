/*
 * A single stateless window-insets listener. It hands each inset pass to the presenter's
 * header-padding routine and returns the insets unchanged.
 */
package app.navigation_drawer;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DrawerInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * The private constructor makes this the only instance, and it keeps no state.
     */
    public static final DrawerInsetsListener INSTANCE = new DrawerInsetsListener();

    private DrawerInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        NavigationDrawerPresenter.applyInsets(v, insets);
        return insets;
    }
}
