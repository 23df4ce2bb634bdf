/*
 * Screen kinds that NavigationHelper hands to DashboardFragment under SCREEN_TYPE_EXTRA.
 */
package app.levent;

public enum ScreenType {
    Dashboard, Notification, SearchAlert
}
