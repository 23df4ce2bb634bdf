package app.dialog.base;

/**
 * The summary screens' base under the name some of them use: FibiBaseFragment, which takes the
 * screenshot of the parts they list.
 */
public abstract class BaseScreenshotFragment extends FibiBaseFragment {
}
