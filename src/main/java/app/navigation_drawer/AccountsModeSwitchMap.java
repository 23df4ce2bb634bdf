/*
 * Static table that maps each NavigationDrawerPresenter.AccountMode ordinal to a case number: 1
 * for WITH_ACCOUNTS, 2 for NO_ACCOUNTS_MODE, and 0 for any other ordinal, so a switch can branch
 * on fixed numbers.
 */
package app.navigation_drawer;

/**
 * Ordinal table used when switching over {@link NavigationDrawerPresenter.AccountsMode}.
 */
public class AccountsModeSwitchMap {
    public static final int[] $SwitchMap$app$navigation_drawer$NavigationDrawerPresenter$AccountsMode =
            new int[NavigationDrawerPresenter.AccountMode.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the class still loads.
        try {
            $SwitchMap$app$navigation_drawer$NavigationDrawerPresenter$AccountsMode[NavigationDrawerPresenter.AccountMode.WITH_ACCOUNTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$navigation_drawer$NavigationDrawerPresenter$AccountsMode[NavigationDrawerPresenter.AccountMode.NO_ACCOUNTS_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
