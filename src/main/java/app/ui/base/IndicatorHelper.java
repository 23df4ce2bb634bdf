package app.ui.base;

public final class IndicatorHelper {

    public static void update(AccountSpinnerPresenter.AccountSpinnerView view, final int index) {

    }
}
