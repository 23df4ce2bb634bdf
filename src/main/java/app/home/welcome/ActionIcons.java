package app.home.welcome;

import app.navigation.NativeAction;

import com.evnenix.R;

/**
 * Maps an operation's action code to the drawable shown beside it in the welcome list.
 */
public final class ActionIcons {

    /**
     * An unknown code (lookup returns null) or an action with no case gets the personal-settings
     * icon, so a drawable id is always returned.
     */
    public static final int getActionIcon( String actionCode ) {

        NativeAction actionByCode = NativeAction.getActionByCode( actionCode );
        if ( actionByCode != null ) {
            // Several actions share one icon. A new action needs a case here, or it shows the
            // fallback icon.
            switch ( actionByCode ) {
                case ACTION_CHECK_DEPOSIT:
                case ACTION_CHEQUES_ORDER:
                case ACTION_CHECK_DEPOSIT_TERMS:
                    Integer valueOf = R.drawable.navigation_menu_checks;
                    return valueOf;
                case ACTION_HISTORY_TRANSFERS_TO_CONTACTS:
                case ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS:
                case ACTION_TRANSFER_TO_DEFINED_BENEFICIARY:
                case ACTION_TRANSFER_TO_BANK_ACCOUNT:
                case ACTION_TRANSFER_TO_CONTACT:
                case ACTION_TRANSFER_BETWEEN_ACCOUNTS:
                    Integer valueOf2 = R.drawable.navigation_menu_transfers;
                    return valueOf2;
                case ACTION_PENSION:
                    Integer valueOf3 = R.drawable.navigation_menu_pension;
                    return valueOf3;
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
                    Integer valueOf4 = R.drawable.navigation_menu_capital_market;
                    return valueOf4;
                case ACTION_CANCEL_ORDERS:
                case ACTION_FUTURE_TRANSFERS:
                case ACTION_SIGNATURES:
                    Integer valueOf5 = R.drawable.navigation_menu_status_and_cancel_orders;
                    return valueOf5;
                // Individual deposit operations use the loan icon. Only ACTION_DEPOSIT_AND_SAVING
                // gets the deposits icon.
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
                    Integer valueOf6 = R.drawable.navigation_menu_loan;
                    return valueOf6;
                case ACTION_QUATEVIK_EXCHANGE_RATES:
                case ACTION_QUATEVIK_SELL:
                case ACTION_QUATEVIK_PURCHASE:
                case ACTION_QUATEVIK_TRANSACTIONS:
                case ACTION_QUATEVIK:
                    Integer valueOf7 = R.drawable.navigation_menu_foreign_currency;
                    return valueOf7;
                case ACTION_CREDIT_CARD_CONTROLLERS:
                case ACTION_CREDIT_CARD_FIXED_PAYMENTS:
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY:
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE:
                case ACTION_CAL_PASSWORD_RENEWAL:
                case ACTION_CREDIT_CARDS:
                    Integer valueOf8 = R.drawable.navigation_menu_credit_card;
                    return valueOf8;
                case ACTION_DEPOSIT_AND_SAVING:
                    Integer valueOf9 = R.drawable.navigation_menu_deposits;
                    return valueOf9;
                // Same drawable as the credit-card group above, so merging the two cases would not
                // change the result.
                case ACTION_ORDER_CREDIT_CARD:
                    Integer valueOf10 = R.drawable.navigation_menu_credit_card;
                    return valueOf10;
                case ACTION_CHAT_WITH_BANKER:
                    Integer valueOf11 = R.drawable.navigation_menu_chat_with_banker_new;
                    return valueOf11;
                case ACTION_CHANGE_AUTHENTICATION:
                    Integer valueOf12 = R.drawable.big_icon_white_thumb;
                    return valueOf12;
                // This group returns the same drawable as the fallback below, so removing these
                // cases would not change what is shown.
                case ACTION_UPDATE_SERVICE_LEVEL:
                case ACTION_UPDATE_CONTACT_INFO:
                case ACTION_CHANNELS_AND_SERVICES:
                case ACTION_USER_AGREEMENTS:
                case ACTION_REGISTER_TO_SMS:
                case ACTION_FIBI_GUARD:
                    Integer valueOf13 = R.drawable.navigation_menu_personal_settings_and_services;
                    return valueOf13;
                default:
                    break;
            }
        }
        Integer valueOf14 = R.drawable.navigation_menu_personal_settings_and_services;
        return valueOf14;
    }
}
