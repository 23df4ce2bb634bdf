/*
 * Maps an action code string to the drawable resource id shown beside that action in the welcome
 * screen's list. The code is first turned into a NativeAction, and related actions share one icon
 * through case groups that fall through. Codes that resolve to null, and actions with no case, get
 * the personal-settings-and-services icon, so every call returns a drawable id.
 */
package app.home.welcome;

import app.navigation.NativeAction;

import com.evnenix.R;

public final class ActionIcons {

    /**
     * The result is an R.drawable resource id, not a Drawable, so the caller must load or bind it
     * itself.
     */
    public static final int getActionIcon( String actionCode ) {

        NativeAction actionByCode = NativeAction.getActionByCode( actionCode );
        // Switching on a null enum would throw NullPointerException, so a code that does not
        // resolve skips the switch and takes the fallback at the end.
        if ( actionByCode != null ) {
            switch ( actionByCode ) {
                case ACTION_CHECK_DEPOSIT:
                case ACTION_CHEQUES_ORDER:
                case ACTION_CHECK_DEPOSIT_TERMS:
                    // All cheque-related actions, deposit and order alike, share the checks icon.
                    return R.drawable.navigation_menu_checks;
                case ACTION_HISTORY_TRANSFERS_TO_CONTACTS:
                case ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS:
                case ACTION_TRANSFER_TO_DEFINED_BENEFICIARY:
                case ACTION_TRANSFER_TO_BANK_ACCOUNT:
                case ACTION_TRANSFER_TO_CONTACT:
                case ACTION_TRANSFER_BETWEEN_ACCOUNTS:
                    // Transfer history is grouped with the transfer actions themselves, so it gets
                    // the same icon.
                    return R.drawable.navigation_menu_transfers;
                case ACTION_PENSION:
                    return R.drawable.navigation_menu_pension;
                case ACTION_SECURITY_DETAILS_GTO:
                case ACTION_GTO_MY_PORTFOLIO:
                case ACTION_GTO_PAPER_SEARCH:
                case ACTION_GTO_MY_PORTFOLIO_ORDERS:
                case ACTION_GTO_CAPITAL_MARKET:
                case ACTION_SECURITY_DETAILS:
                case ACTION_OBLANIA_RECOMMENDATION:
                case ACTION_FOREIGN_SECURITIES_PURCHASE:
                case ACTION_ISRAELI_SECURITIES_PURCHASE:
                case ACTION_LEVENT:
                case ACTION_OBLANIA:
                case ACTION_CAPITAL_MARKET:
                    // Every action in this group, including ACTION_LEVENT and both ACTION_OBLANIA
                    // cases, shows the capital-market icon.
                    return R.drawable.navigation_menu_capital_market;
                case ACTION_CANCEL_ORDERS:
                case ACTION_FUTURE_TRANSFERS:
                case ACTION_SIGNATURES:
                    return R.drawable.navigation_menu_status_and_cancel_orders;
                case ACTION_MORTGAGES:
                case ACTION_BRANCH_LOANS_STATUES:
                case ACTION_LOAN_FROM_BRANCH:
                case ACTION_DEPOSIT_DEPOSITING:
                case ACTION_MODIFY_LOAN:
                case ACTION_LOAN_REQUEST:
                case ACTION_LOANS:
                case ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541:
                case ACTION_DEPOSIT_WITHDRAWAL:
                case ACTION_DEPOSIT_CANCEL_WITHDRAWAL:
                case ACTION_DEPOSIT_RENEW_DEPOSITING:
                case ACTION_DEPOSIT_ADD_AMOUNT:
                case ACTION_DEPOSIT_RENEWAL_UPDATE:
                case ACTION_DEPOSIT_UPDATE:
                case ACTION_DEPOSIT_FREEZE:
                case ACTION_DEPOSIT_WITHDRAWAL_STATION:
                    // The deposit operations listed here use the loan icon, not the deposits icon;
                    // only ACTION_DEPOSIT_AND_SAVING below gets navigation_menu_deposits.
                    return R.drawable.navigation_menu_loan;
                case ACTION_QUATEVIK_EXCHANGE_RATES:
                case ACTION_QUATEVIK_SELL:
                case ACTION_QUATEVIK_PURCHASE:
                case ACTION_QUATEVIK_TRANSACTIONS:
                case ACTION_QUATEVIK:
                    return R.drawable.navigation_menu_foreign_currency;
                case ACTION_CREDIT_CARD_CONTROLLERS:
                case ACTION_CREDIT_CARD_FIXED_PAYMENTS:
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY:
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE:
                case ACTION_CAL_PASSWORD_RENEWAL:
                case ACTION_CREDIT_CARDS:
                    return R.drawable.navigation_menu_credit_card;
                case ACTION_DEPOSIT_AND_SAVING:
                    return R.drawable.navigation_menu_deposits;
                case ACTION_ORDER_CREDIT_CARD:
                    // This returns the same drawable as the credit-card group above, even though
                    // it is a separate case.
                    return R.drawable.navigation_menu_credit_card;
                case ACTION_CHAT_WITH_BANKER:
                    return R.drawable.navigation_menu_chat_with_banker_new;
                case ACTION_CHANGE_AUTHENTICATION:
                    // This is the only case that uses an icon outside the navigation_menu
                    // drawables.
                    return R.drawable.big_icon_white_thumb;
                case ACTION_UPDATE_SERVICE_LEVEL:
                case ACTION_UPDATE_CONTACT_INFO:
                case ACTION_CHANNELS_AND_SERVICES:
                case ACTION_USER_AGREEMENTS:
                case ACTION_REGISTER_TO_SMS:
                case ACTION_FIBI_GUARD:
                    // These cases return the same id as the final fallback, so they keep this icon
                    // even if the fallback is changed.
                    return R.drawable.navigation_menu_personal_settings_and_services;
                default:
                    // Breaking here, instead of returning, sends unlisted actions to the shared
                    // fallback after the switch.
                    break;
            }
        }
        return R.drawable.navigation_menu_personal_settings_and_services;
    }
}
