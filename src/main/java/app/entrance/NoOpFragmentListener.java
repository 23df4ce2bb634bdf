/*
 * Implements the indicator listener with a method that ignores every change.
 */
package app.entrance;

import app.auth.session.AuthUIHandler;

public class NoOpFragmentListener implements AuthUIHandler.IndicatorListener {
    @Override
    public void onIndicatorChanged(boolean active) {
    }
}
