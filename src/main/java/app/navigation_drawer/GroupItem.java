/*
 * Data for one top-level drawer row, in two forms: an expandable group whose children come from
 * string-array and icon-array resources, and a plain row that runs one NativeAction. When an
 * expandable group is expanded, NavigationDrawerAdapter builds ChildItem rows from titlesRes,
 * actionNamesRes and iconsArrayRes; for a plain row it passes action to the child listener.
 * expanded is the only mutable field, and the adapter flips it on each toggle.
 */
package app.navigation_drawer;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import app.navigation.NativeAction;

import com.evnenix.R;

/**
 * Wraps a group menu item, all the data required to configure the
 * {@link GroupViewHolder} and collapsible {@link ChildItem}.
 */
public class GroupItem extends NavigationItem {
    @IdRes
    @DrawableRes
    public final int iconRes;
    public final NativeAction action;
    public final int titlesRes;
    public final int actionNamesRes;
    @IdRes
    public final int iconsArrayRes;
    public final boolean expandable;
    /**
     * Starts false; onGroupClick flips it after expanding or collapsing, and onBindViewHolder uses
     * it for the bold style, the accessibility hint and the arrow frame.
     */
    public boolean expanded;
    public final boolean isNew;

    /**
     * Expandable {@link GroupItem}
     */
    public GroupItem(String title, @DrawableRes int iconRes, int titlesRes, int actionNamesRes,
              @IdRes int iconsArrayRes, boolean isNew) {
        super(title);

        this.iconRes = iconRes;
        this.titlesRes = titlesRes;
        this.actionNamesRes = actionNamesRes;
        this.iconsArrayRes = iconsArrayRes;
        this.expandable = true;
        // Expandable groups carry no action; the adapter expands them instead of passing an action
        // on.
        this.action = null;
        this.isNew = isNew;
    }

    /**
     * No expandable {@link GroupItem}
     */
    public GroupItem(String title, @DrawableRes int dividerIcon, NativeAction action, boolean isNew) {
        super(title);

        this.action = action;
        this.iconRes = dividerIcon;
        // R.id.none marks the three resource fields as absent; the adapter checks iconsArrayRes
        // against it before loading icons.
        this.titlesRes = R.id.none;
        this.actionNamesRes = R.id.none;
        this.iconsArrayRes = R.id.none;
        this.expandable = false;
        this.isNew = isNew;
    }
}
