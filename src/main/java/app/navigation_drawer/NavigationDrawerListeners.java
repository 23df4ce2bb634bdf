/*
 * Each method takes the drawer view plus an event's arguments and ignores all of them. None
 * touches the view, so any call, in any order or with null arguments, changes nothing.
 */
package app.navigation_drawer;

import android.view.View;

/**
 * Static no-op stubs for {@link NavigationDrawerPresenter.NavigationDrawerView} callbacks.
 */
public final class NavigationDrawerListeners {
    public static void onDrawerSlide(NavigationDrawerPresenter.NavigationDrawerView listener, View drawerView, float slideOffset) {
    }

    public static void onDrawerStateChanged(NavigationDrawerPresenter.NavigationDrawerView listener, int index) {

    }

    public static void onDrawerClosedStub(NavigationDrawerPresenter.NavigationDrawerView listener) {
    }
}
