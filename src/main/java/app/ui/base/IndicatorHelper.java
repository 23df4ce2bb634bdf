/*
 * A static helper taking an account spinner view and an index; its method body performs no action.
 */
package app.ui.base;

public final class IndicatorHelper {

    public static void indicateStatus(AccountSpinnerPresenter.AccountSpinnerView view, final int index) {

    }
}
