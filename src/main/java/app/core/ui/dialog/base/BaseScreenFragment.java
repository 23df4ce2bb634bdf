package app.core.ui.dialog.base;

import app.dialog.base.FibiBaseFragment;

/**
 * The summary screens' base under the name some of them use: FibiBaseFragment, which takes the
 * screenshot of the parts they list.
 */
public abstract class BaseScreenFragment extends FibiBaseFragment {
}
