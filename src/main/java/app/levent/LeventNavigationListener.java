package app.levent;

/**
 * The screen that hosts the Levent dashboard; NavigationHelper keeps it to reach that screen.
 */
public interface LeventNavigationListener {

    void onSearchAlertOpened();
}
