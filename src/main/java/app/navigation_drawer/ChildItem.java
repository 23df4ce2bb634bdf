package app.navigation_drawer;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import app.navigation.NativeAction;

/**
 * Wraps a child menu item, all the data required to configure the
 * {@link ChildItemViewHolder}
 */
public class ChildItem extends NavigationItem {
    /**
     * May be null. Binding checks it before calling isNewAction.
     */
    public final NativeAction action;
    /**
     * R.id.none means no icon, and the row hides its icon view.
     */
    @IdRes
    @DrawableRes
    public int iconRes;

    public ChildItem(String title, NativeAction action, @DrawableRes @IdRes int iconRes) {
        super(title);

        this.action = action;
        this.iconRes = iconRes;
    }
}
