/*
 * Ignores which view was tapped and sends the open-account action, with its constant name as the
 * label, to the adapter's child listener, which is read at click time.
 */
package app.navigation_drawer;

import android.view.View;

import app.navigation.NativeAction;

public final class OpenAccountClickListener implements android.view.View.OnClickListener {

    private final NavigationDrawerAdapter navigationCallback;

    public OpenAccountClickListener(NavigationDrawerAdapter navigationCallback) {   this.navigationCallback = navigationCallback;  }

    @Override
    public final void onClick(View it) {
        this.navigationCallback.childListener.onChildClick(NativeAction.ACTION_OPEN_ACCOUNT, "ACTION_OPEN_ACCOUNT");
    }
}
