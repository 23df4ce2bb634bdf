/*
 * Base for drawer entries, holding the title text the adapter shows and compares against resource
 * strings.
 */
package app.navigation_drawer;

public abstract class NavigationItem {

    public final String title;

    public NavigationItem(String title) {
        this.title = title;
    }
}
