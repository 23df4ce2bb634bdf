package app.ui.base;

/**
 * A "world" screen: the drawer screen with its header, context menu and action (BaseActivity of
 * this package) under the name its subclasses extend.
 */
public abstract class BaseWorldActivity extends BaseActivity {
}
