/*
 * Defines the app's native navigation targets as one enum. Numeric action codes from callers
 * become constants through getActionByCode, and constants become their prefixed string through
 * toString. Every static helper except the name lookup takes the same path: parse the code,
 * resolve a constant, then ask that constant a question. A bad or unknown code therefore resolves
 * to ACTION_EMPTY rather than null. needsLogin, isWorld and isWebAction check fixed sets of
 * ordinals, while getBannerContentDescByActionCode picks an Android string resource per constant
 * and reads it through the caller's Context.
 */
package app.navigation;

import android.content.Context;

import com.evnenix.R;

/**
 * Each constant pairs with a suffix; toString prepends "com.evnenix.nativeapp", so ACTION_HOME_SCREEN
 * prints as "com.evnenix.nativeapp.action.HOME_SCREEN". needsLogin, isWorld and isWebAction test
 * ordinal positions, so inserting, removing or reordering constants above ACTION_EMPTY silently
 * changes which actions those methods match.
 */
public enum NativeAction {
    /**
     * Ordinal 0 and the target of code 999, the only code below 1000; needsLogin returns true for
     * it and isWorld returns false.
     */
    ACTION_GENERAL(".action.ACTION_GENERAL"),
    ACTION_HOME_SCREEN(".action.HOME_SCREEN"),
    ACTION_CREDIT_CARDS(".action.CREDIT_CARDS"),
    ACTION_DEPOSIT_AND_SAVING(".action.DEPOSIT_AND_SAVING"),
    ACTION_QUATEVIK(".action.QUATEVIK"),
    ACTION_CAPITAL_MARKET(".action.CAPITAL_MARKET"),
    ACTION_LOANS(".action.LOANS"),
    ACTION_CURRENT_ACCOUNT(".action.CURRENT_ACCOUNT"),
    ACTION_ASSETS(".action.ASSETS"),
    ACTION_QUATEVIK_TRANSACTIONS(".action.QUATEVIK_TRANSACTIONS"),
    ACTION_ONLINE_MAIL(".action.ONLINE_MAIL"),
    ACTION_OBLANIA(".action.OBLANIA"),
    ACTION_LEVENT(".action.LEVENT"),
    ACTION_CREDIT_LINE(".action.CREDIT_LINE"),
    /**
     * Ordinals 14 to 17, this constant through CHECK_DEPOSIT_TERMS, are four of the seven
     * positions for which needsLogin answers false; ordinal 14 is also one of the isWorld
     * positions.
     */
    ACTION_LOCATE_BRANCHES(".action.LOCATE_BRANCHES"),
    ACTION_CONTACT_US(".action.CONTACT_US"),
    ACTION_HELP(".action.HELP"),
    ACTION_CHECK_DEPOSIT_TERMS(".action.CHECK_DEPOSIT_TERMS"),
    /**
     * Ordinal 18 is the first position isWebAction matches; ordinals 21, 25 and 26 further down
     * are matched too.
     */
    ACTION_DUCHIFAT(".action.DUCHIFAT"),
    ACTION_CHAT_WITH_BANKER(".action.CHAT_WITH_BANKER"),
    ACTION_UPDATE_CONTACT_INFO(".action.UPDATE_CONTACT_INFO"),
    ACTION_CAL_PASSWORD_RENEWAL(".action.CAL_PASSWORD_RENEWAL"),
    ACTION_FACTORING(".action.FACTORING"),
    ACTION_HELP_WITH_CONTEXT(".action.HELP_WITH_CONTEXT"),
    ACTION_CHAT_WITH_BANKER_AGREEMENTS(".action.CHAT_WITH_BANKER_AGREEMENTS"),
    ACTION_ISRACART_PASSWORD_RENEWAL(".action.ISRACART_PASSWORD_RENEWAL"),
    ACTION_AMERICAN_EXPRESS_PASSWORD_RENEWAL(".action.AMERICAN_EXPRESS_PASSWORD_RENEWAL"),
    ACTION_TRANSFER_BETWEEN_ACCOUNTS(".action.TRANSFER_BETWEEN_ACCOUNTS"),
    ACTION_LOAN_REQUEST(".action.LOAN_REQUEST"),
    ACTION_MODIFY_LOAN(".action.MODIFY_LOAN"),
    /**
     * Ordinal 30 is in both the isWorld and the isWebAction sets, so moving this constant changes
     * two predicates at once.
     */
    ACTION_DEPOSIT_DEPOSITING(".action.DEPOSIT_DEPOSITING"),
    ACTION_QUATEVIK_PURCHASE(".action.QUATEVIK_PURCHASE"),
    ACTION_QUATEVIK_SELL(".action.QUATEVIK_SELL"),
    ACTION_ISRAELI_SECURITIES_PURCHASE(".action.ISRAELI_SECURITIES_PURCHASE"),
    ACTION_FOREIGN_SECURITIES_PURCHASE(".action.FOREIGN_SECURITIES_PURCHASE"),
    ACTION_CHEQUES_ORDER(".action.CHEQUES_ORDER"),
    ACTION_INFO_DATA_SERVICE(".action.INFO_DATA_SERVICE"),
    ACTION_MESSAGES_SERVICE(".action.MESSAGES_SERVICE"),
    ACTION_CHECK_DEPOSIT(".action.CHECK_DEPOSIT"),
    ACTION_CHANGE_AUTHENTICATION(".action.CHANGE_AUTHENTICATION"),
    ACTION_WHITE_CARD(".action.WHITE_CARD"),
    ACTION_SYRERIO_REGISTER(".action.SYRERIO_REGISTER"),
    ACTION_SYRERIO_UNREGISTER(".action.SYRERIO_UNREGISTER"),
    ACTION_SYRERIO_VIEW_TERMS(".action.SYRERIO_VIEW_TERMS"),
    ACTION_OBLANIA_RECOMMENDATION(".action.OBLANIA_RECOMMENDATION"),
    ACTION_SIGNATURES(".action.SIGNATURES"),
    ACTION_TRANSFER_TO_CONTACT(".action.TRANSFER_TO_CONTACT"),
    ACTION_LEVENT_NOTIFICATIONS(".action.LEVENT_NOTIFICATIONS"),
    ACTION_UPDATE_SERVICE_LEVEL(".action.UPDATE_SERVICE_LEVEL"),
    ACTION_CHANNELS_AND_SERVICES(".action.CHANNELS_AND_SERVICES"),
    ACTION_FUTURE_TRANSFERS(".action.FUTURE_TRANSFERS"),
    ACTION_SECURITY_DETAILS(".action.SECURITY_DETAILS"),
    ACTION_LOAN_FROM_BRANCH(".action.LOAN_FROM_BRANCH"),
    /**
     * The suffix differs from the constant's name, so the name lookup must be given
     * ".action.LOAN_FROM_BRANCH_STATUSES"; ".action.BRANCH_LOANS_STATUES" finds nothing.
     */
    ACTION_BRANCH_LOANS_STATUES(".action.LOAN_FROM_BRANCH_STATUSES"),
    ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE(".action.CHANGE_CREDIT_CARD_CHARGE_DATE"),
    ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY(".action.CHANGE_CREDIT_CARD_CHARGE_CURRENCY"),
    ACTION_CREDIT_CARD_FIXED_PAYMENTS(".action.CREDIT_CARD_FIXED_PAYMENTS"),
    ACTION_TRANSFER_TO_BANK_ACCOUNT(".action.TRANSFER_TO_BANK_ACCOUNT"),
    ACTION_TRANSFER_TO_DEFINED_BENEFICIARY(".action.TRANSFER_TO_DEFINED_BENEFICIARY"),
    ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS(".action.TRANSFER_BETWEEN_MY_ACCOUNTS"),
    /**
     * Ordinal 60, one of the positions needsLogin answers false for.
     */
    ACTION_USER_AGREEMENTS(".action.USER_AGREEMENTS"),
    ACTION_ORDER_CREDIT_CARD(".action.ORDER_CREDIT_CARD"),
    ACTION_REGISTER_TO_SMS(".action.REGISTER_TO_SMS"),
    ACTION_GTO_CAPITAL_MARKET(".action.GTO_CAPITAL_MARKET"),
    ACTION_QUATEVIK_EXCHANGE_RATES(".action.QUATEVIK_EXCHANGE_RATES"),
    ACTION_HISTORY_TRANSFERS_TO_CONTACTS(".action.HISTORY_TRANSFERS_TO_CONTACTS"),
    ACTION_JOIN_ONBOARDING_CONSULTING(".action.JOIN_ONBOARDING_CONSULTING"),
    ACTION_FIBI_GUARD(".action.FIBI_GUARD"),
    ACTION_MORTGAGES(".action.MORTGAGES"),
    /**
     * Ordinal 69 is another needsLogin exemption, and this constant is reached from code 2081 even
     * though its neighbours use 2044 and 2046.
     */
    ACTION_MORTGAGE_REQUEST(".action.MORTGAGE_REQUEST"),
    /**
     * Ordinals 70 to 73 form one contiguous isWorld block, so a constant inserted anywhere above
     * or inside it moves one of these actions out of the block.
     */
    ACTION_GTO_MY_PORTFOLIO(".action.GTO_MY_PORTFOLIO"),
    ACTION_GTO_PAPER_SEARCH(".action.GTO_PAPER_SEARCH"),
    ACTION_GTO_MY_PORTFOLIO_ORDERS(".action.GTO_MY_PORTFOLIO_ORDERS"),
    ACTION_GTO_RENVEVIO(".action.GTO_RENVEVIO"),
    ACTION_SECURITY_DETAILS_GTO(".action.SECURITY_DETAILS_GTO"),
    ACTION_SECURITY_DETAILS_FOREIGN(".action.SECURITY_DETAILS_FOREIGN"),
    ACTION_SET_UP_MEETING_IN_BANK(".action.SET_UP_MEETING_IN_BANK"),
    ACTION_CANCEL_ORDERS(".action.CANCEL_ORDERS"),
    ACTION_PENSION(".action.PENSION"),
    ACTION_DEPOSIT_WITHDRAWAL_STATION(".action.DEPOSIT_WITHDRAWAL_STATION"),
    ACTION_DEPOSIT_FREEZE(".action.DEPOSIT_FREEZE"),
    ACTION_DEPOSIT_UPDATE(".action.DEPOSIT_UPDATE"),
    ACTION_DEPOSIT_RENEWAL_UPDATE(".action.DEPOSIT_RENEWAL_UPDATE"),
    ACTION_DEPOSIT_ADD_AMOUNT(".action.DEPOSIT_ADD_AMOUNT"),
    ACTION_DEPOSIT_RENEW_DEPOSITING(".action.DEPOSIT_RENEW_DEPOSITING"),
    ACTION_DEPOSIT_CANCEL_WITHDRAWAL(".action.DEPOSIT_CANCEL_WITHDRAWAL"),
    ACTION_DEPOSIT_WITHDRAWAL(".action.DEPOSIT_WITHDRAWAL"),
    ACTION_DEPOSIT_WITHDRAWAL_STATION_OLD_541(".action.DEPOSIT_WITHDRAWAL_STATION_OLD_541"),
    /**
     * Ordinal 88, matched by isWorld and reached from code 2048.
     */
    ACTION_CREDIT_CARD_CONTROLLERS(".action.CREDIT_CARD_CONTROLLERS"),
    ACTION_CREDIT_CARD_CODE_RECOVERY(".action.CREDIT_CARD_CODE_RECOVERY"),
    ACTION_CREDIT_CARD_ACTIVATION(".action.CREDIT_CARD_ACTIVATION"),
    ACTION_CREDIT_CARD_BLOCK(".action.CREDIT_CARD_BLOCK"),
    /**
     * Here too the suffix does not match the tail of the constant's name, so the name lookup needs
     * the suffix exactly as written.
     */
    ACTION_CREDIT_CARD_FIBI_PAY(".action.FIBI_PAY"),
    /**
     * Ordinal 93, the last position isWebAction matches.
     */
    ACTION_AGGREGATION(".action.AGGREGATION"),
    ACTION_OPEN_ACCOUNT(".action.OPEN_ACCOUNT"),
    ACTION_MEETING(".action.MEETING"),
    ACTION_QUESTIONS_ANSWERS(".action.QUESTIONS_ANSWERS"),
    ACTION_OA_EXIT(".action.OA_EXIT"),
    ACTION_TOOL_TIP(".action.TOOL_TIP"),
    ACTION_OPEN_BANKING(".action.OPEN_BANKING"),
    /**
     * Ordinal 100, the highest position any predicate names; needsLogin answers false for it.
     */
    ACTION_SEND_TO_A_FRIEND(".action.SEND_TO_A_FRIEND"),

    /**
     * Ordinal 101 and the fallback that getActionByCode returns for unparsable or unmapped codes.
     * needsLogin returns true for it while isWorld and isWebAction return false, and its toString
     * is the bare prefix.
     */
    ACTION_EMPTY("");

    /**
     * Holds the suffix that toString appends after the fixed prefix, and it is the only value that
     * equals and the name lookup compare. It is public and not final, so an assignment changes
     * those results for every user of the constant.
     */
    public String actionStr;

    NativeAction(String actionStr) {
        this.actionStr = actionStr;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is String; a String held in an Object variable goes to identity equality and is
     * never equal. It compares against the bare suffix: ACTION_LOANS.equals(".action.LOANS") is
     * true, but its own toString form gives false. A null argument gives false.
     */
    public boolean equals(String actionStr) {
        return this.actionStr.equals(actionStr);
    }

    public String getActionStr() {
        return actionStr;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose suffix equals
     * actionName, or null when none does, which includes a null name. Unlike getActionByCode it
     * has no ACTION_EMPTY fallback, so callers must check for null. Example: ".action.HELP" gives
     * ACTION_HELP, while the full prefixed string gives null.
     */
    public static NativeAction getFibiActionByActionName(String actionName) {
        for (NativeAction actionItem : NativeAction.values()) {
            if (actionItem.equals(actionName)) {
                return actionItem;
            }
        }
        return null;
    }

    // Do NOT change these values
    public static NativeAction getActionByCode(String actionCode) {
        int actionCodeInt;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty text, surrounding
            // spaces and values outside int range, and all of these end at ACTION_EMPTY. A leading
            // sign is accepted, so "+1005" resolves to ACTION_LOANS while "-1005" parses and then
            // falls to the default case.
            actionCodeInt = Integer.parseInt(actionCode);
        } catch (NumberFormatException e) {
            // The trace goes to standard error and the method still returns normally, so callers
            // never see the exception.
            e.printStackTrace();
            return NativeAction.ACTION_EMPTY;
        }

        NativeAction action;
        // Cases are matched by value, not by position, so neither the order of the cases nor the
        // enum's declaration order matters here: 2219 is listed before 2210, for example. Each
        // code may appear in only one case, because duplicate labels do not compile.
        switch (actionCodeInt) {
            // 999 is the only code below 1000; every other case lies between 1000 and 4000.
            case 999: {
                action = NativeAction.ACTION_GENERAL;
                break;
            }
            case 1000: {
                action = NativeAction.ACTION_HOME_SCREEN;
                break;
            }
            case 1001: {
                action = NativeAction.ACTION_CREDIT_CARDS;
                break;
            }
            case 1002: {
                action = NativeAction.ACTION_DEPOSIT_AND_SAVING;
                break;
            }
            case 1003: {
                action = NativeAction.ACTION_QUATEVIK;
                break;
            }
            case 1004: {
                action = NativeAction.ACTION_CAPITAL_MARKET;
                break;
            }
            case 1005: {
                action = NativeAction.ACTION_LOANS;
                break;
            }
            case 1006: {
                action = NativeAction.ACTION_CURRENT_ACCOUNT;
                break;
            }
            case 1007: {
                action = NativeAction.ACTION_ASSETS;
                break;
            }
            case 1008: {
                action = NativeAction.ACTION_QUATEVIK_TRANSACTIONS;
                break;
            }
            case 1009: {
                action = NativeAction.ACTION_ONLINE_MAIL;
                break;
            }
            case 1010: {
                action = NativeAction.ACTION_OBLANIA;
                break;
            }
            case 1011: {
                action = NativeAction.ACTION_LEVENT;
                break;
            }
            // Numbers skipped between cases, such as 1012 to 1019 or 1111, reach the default and
            // give ACTION_EMPTY.
            case 1020: {
                action = NativeAction.ACTION_CREDIT_LINE;
                break;
            }
            case 1100: {
                action = NativeAction.ACTION_LOCATE_BRANCHES;
                break;
            }

            case 1101: {
                action = NativeAction.ACTION_CONTACT_US;
                break;
            }
            case 1102: {
                action = NativeAction.ACTION_HELP;
                break;
            }
            case 1103: {
                action = NativeAction.ACTION_CHECK_DEPOSIT_TERMS;
                break;
            }
            case 1104: {
                action = NativeAction.ACTION_DUCHIFAT;
                break;
            }
            case 1105: {
                action = NativeAction.ACTION_CHAT_WITH_BANKER;
                break;
            }
            case 1106: {
                action = NativeAction.ACTION_UPDATE_CONTACT_INFO;
                break;
            }
            case 1107: {
                action = NativeAction.ACTION_CAL_PASSWORD_RENEWAL;
                break;
            }
            case 1108: {
                action = NativeAction.ACTION_FACTORING;
                break;
            }
            case 1109: {
                action = NativeAction.ACTION_HELP_WITH_CONTEXT;
                break;
            }
            case 1110: {
                action = NativeAction.ACTION_CHAT_WITH_BANKER_AGREEMENTS;
                break;
            }
            case 1112: {
                action = NativeAction.ACTION_ISRACART_PASSWORD_RENEWAL;
                break;
            }
            case 1113: {
                action = NativeAction.ACTION_AMERICAN_EXPRESS_PASSWORD_RENEWAL;
                break;
            }
            // Code 1114 resolves to CREDIT_CARD_CODE_RECOVERY, declared at ordinal 89, far from
            // the constants behind the other 11xx codes.
            case 1114: {
                action = NativeAction.ACTION_CREDIT_CARD_CODE_RECOVERY;
                break;
            }

            // The 2000 series starts here; 2004, 2019 and 2040 have no case and give ACTION_EMPTY.
            case 2000: {
                action = NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS;
                break;
            }
            case 2001: {
                action = NativeAction.ACTION_LOAN_REQUEST;
                break;
            }
            case 2002: {
                action = NativeAction.ACTION_MODIFY_LOAN;
                break;
            }
            case 2003: {
                action = NativeAction.ACTION_DEPOSIT_DEPOSITING;
                break;
            }
            case 2005: {
                action = NativeAction.ACTION_QUATEVIK_PURCHASE;
                break;
            }
            case 2006: {
                action = NativeAction.ACTION_QUATEVIK_SELL;
                break;
            }
            case 2007: {
                action = NativeAction.ACTION_ISRAELI_SECURITIES_PURCHASE;
                break;
            }
            case 2008: {
                action = NativeAction.ACTION_FOREIGN_SECURITIES_PURCHASE;
                break;
            }
            case 2009: {
                action = NativeAction.ACTION_CHEQUES_ORDER;
                break;
            }
            case 2010: {
                action = NativeAction.ACTION_INFO_DATA_SERVICE;
                break;
            }
            case 2011: {
                action = NativeAction.ACTION_MESSAGES_SERVICE;
                break;
            }
            case 2012: {
                action = NativeAction.ACTION_CHECK_DEPOSIT;
                break;
            }
            case 2013: {
                action = NativeAction.ACTION_CHANGE_AUTHENTICATION;
                break;
            }
            case 2014: {
                action = NativeAction.ACTION_WHITE_CARD;
                break;
            }
            case 2015: {
                action = NativeAction.ACTION_SYRERIO_REGISTER;
                break;
            }
            case 2016: {
                action = NativeAction.ACTION_SYRERIO_UNREGISTER;
                break;
            }
            case 2017: {
                action = NativeAction.ACTION_SYRERIO_VIEW_TERMS;
                break;
            }
            case 2018: {
                action = NativeAction.ACTION_OBLANIA_RECOMMENDATION;
                break;
            }
            case 2020: {
                action = NativeAction.ACTION_TRANSFER_TO_CONTACT;
                break;
            }
            case 2021: {
                action = NativeAction.ACTION_LEVENT_NOTIFICATIONS;
                break;
            }
            case 2022: {
                action = NativeAction.ACTION_UPDATE_SERVICE_LEVEL;
                break;
            }
            case 2023: {
                action = NativeAction.ACTION_CHANNELS_AND_SERVICES;
                break;
            }
            case 2024: {
                action = NativeAction.ACTION_FUTURE_TRANSFERS;
                break;
            }
            case 2025: {
                action = NativeAction.ACTION_SECURITY_DETAILS;
                break;
            }
            case 2026: {
                action = NativeAction.ACTION_LOAN_FROM_BRANCH;
                break;
            }
            case 2027: {
                action = NativeAction.ACTION_BRANCH_LOANS_STATUES;
                break;
            }
            case 2028: {
                action = NativeAction.ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE;
                break;
            }
            case 2029: {
                action = NativeAction.ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY;
                break;
            }
            case 2030: {
                action = NativeAction.ACTION_CREDIT_CARD_FIXED_PAYMENTS;
                break;
            }
            case 2031: {
                action = NativeAction.ACTION_TRANSFER_TO_BANK_ACCOUNT;
                break;
            }
            case 2032: {
                action = NativeAction.ACTION_TRANSFER_TO_DEFINED_BENEFICIARY;
                break;
            }
            case 2033: {
                action = NativeAction.ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS;
                break;
            }
            case 2034: {
                action = NativeAction.ACTION_USER_AGREEMENTS;
                break;
            }
            case 2035: {
                action = NativeAction.ACTION_ORDER_CREDIT_CARD;
                break;
            }
            case 2036: {
                action = NativeAction.ACTION_REGISTER_TO_SMS;
                break;
            }
            case 2037: {
                action = NativeAction.ACTION_GTO_CAPITAL_MARKET;
                break;
            }

            case 2038: {
                action = NativeAction.ACTION_QUATEVIK_EXCHANGE_RATES;
                break;
            }
            case 2039: {
                action = NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS;
                break;
            }
            case 2100: {
                action = NativeAction.ACTION_CANCEL_ORDERS;
                break;
            }
            case 2219: {
                action = NativeAction.ACTION_CREDIT_CARD_FIBI_PAY;
                break;
            }
            case 2210: {
                action = NativeAction.ACTION_OPEN_BANKING;
                break;
            }
            // 4000 is the largest code handled; any larger number reaches the default.
            case 4000: {
                action = NativeAction.ACTION_OPEN_ACCOUNT;
                break;
            }
            case 2041: {
                action = NativeAction.ACTION_JOIN_ONBOARDING_CONSULTING;
                break;
            }
            case 2042: {
                action = NativeAction.ACTION_GTO_MY_PORTFOLIO_ORDERS;
                break;
            }
            case 2043: {
                action = NativeAction.ACTION_FIBI_GUARD;
                break;
            }
            case 2044: {
                action = NativeAction.ACTION_MORTGAGES;
                break;
            }
            // MORTGAGES is 2044 while MORTGAGE_REQUEST is 2081, next to SEND_TO_A_FRIEND's 2080,
            // so related actions need not have adjacent codes.
            case 2081: {
                action = NativeAction.ACTION_MORTGAGE_REQUEST;
                break;
            }
            case 2046: {
                action = NativeAction.ACTION_GTO_MY_PORTFOLIO;
                break;
            }
            case 2045: {
                action = NativeAction.ACTION_GTO_PAPER_SEARCH;
                break;
            }
            case 2051: {
                action = NativeAction.ACTION_AGGREGATION;
                break;
            }
            case 2047: {
                action = NativeAction.ACTION_PENSION;
                break;
            }
            case 2048: {
                action = NativeAction.ACTION_CREDIT_CARD_CONTROLLERS;
                break;
            }
            case 2055: {
                action = NativeAction.ACTION_GTO_RENVEVIO;
                break;
            }

            case 2080: {
                action = NativeAction.ACTION_SEND_TO_A_FRIEND;
                break;
            }
            case 2050: {
                action = NativeAction.ACTION_SECURITY_DETAILS_GTO;
                break;
            }
            case 2054: {
                action = NativeAction.ACTION_SET_UP_MEETING_IN_BANK;
                break;
            }

            // Returns directly instead of assigning, so the shared return below only ever sees an
            // assigned action, and the method never returns null. Some constants have no case at
            // all and cannot be produced from a code, for example SIGNATURES,
            // SECURITY_DETAILS_FOREIGN, the DEPOSIT_FREEZE to DEPOSIT_WITHDRAWAL group and
            // TOOL_TIP.
            default: {
                return NativeAction.ACTION_EMPTY;
            }
        }
        return action;
    }

    /**
     * Returns the prefixed string from the overridden toString, not the enum constant name. Code
     * "1005" gives "com.evnenix.nativeapp.action.LOANS". getActionByCode never returns null, so an
     * unknown code gives ACTION_EMPTY's string: the bare prefix with nothing appended.
     */
    public static String getActionName(String actionCode) {
        NativeAction action = getActionByCode(actionCode);
        if (action != null) {
            return action.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns false only for ordinals 14 to 17, 60, 69 and 100: LOCATE_BRANCHES, CONTACT_US, HELP,
     * CHECK_DEPOSIT_TERMS, USER_AGREEMENTS, MORTGAGE_REQUEST and SEND_TO_A_FRIEND. Every other
     * constant reports true, including ACTION_GENERAL and ACTION_EMPTY. Because the test is by
     * position, a constant inserted before ordinal 100 makes some of these exempt positions point
     * at different actions.
     */
    public boolean needsLogin() {
        return ordinal() != 60 && ordinal() != 69 && ordinal() != 100 && ordinal() != 14 && ordinal() != 15 && ordinal() != 16 && ordinal() != 17;
    }

    /**
     * Resolves the code, picks a string resource for the action and reads it through
     * context.getString, so the text follows the device's current resource configuration.
     * Fall-through labels share one resource: codes 1004 and 2037 both give the capital-market
     * text, and 1011 and 2021 both give the LEVENT text. Null comes back for an unparsable or
     * unknown code and for any action without a case, and on those paths context is never touched.
     */
    public static String getBannerContentDescByActionCode(String actionCode, Context context) {
        int resourceId;
        NativeAction action = getActionByCode(actionCode);
        // ACTION_EMPTY is rejected before the switch, so an unknown code returns null without
        // entering it.
        if (action != null && action != ACTION_EMPTY) {
            switch (action) {

                case ACTION_HOME_SCREEN:
                    resourceId = R.string.conDesc_goTolaunchHomePage;
                    break;
                case ACTION_ASSETS:
                    resourceId = R.string.conDesc_goToAssetsPage;
                    break;
                case ACTION_GTO_CAPITAL_MARKET:
                case ACTION_CAPITAL_MARKET:
                    resourceId = R.string.conDesc_goTocapitalMarketPage;
                    break;
                case ACTION_CREDIT_CARDS:
                    resourceId = R.string.conDesc_goTolaunchCreditCardsPage;
                    break;
                case ACTION_DEPOSIT_AND_SAVING:
                    resourceId = R.string.conDesc_goTodepositsAndSavingPage;
                    break;
                case ACTION_DUCHIFAT:
                    resourceId = R.string.conDesc_goToDuchifat;
                    break;
                case ACTION_LEVENT_NOTIFICATIONS:
                case ACTION_LEVENT:
                    resourceId = R.string.conDesc_goToLeventStrategies;
                    break;
                case ACTION_REGISTER_TO_SMS:
                case ACTION_QUATEVIK_EXCHANGE_RATES:
                case ACTION_PENSION:
                    resourceId = R.string.conDesc_goToPension;
                    break;
                case ACTION_LOANS:
                    resourceId = R.string.conDesc_goToLoansPage;
                    break;
                case ACTION_QUATEVIK:
                    resourceId = R.string.conDesc_goTomatachPage;
                    break;
                case ACTION_LOAN_REQUEST:
                    resourceId = R.string.conDesc_actionGetNewLoan;
                    break;
                case ACTION_TRANSFER_BETWEEN_ACCOUNTS:
                    resourceId = R.string.conDesc_goToTransferBetweenMyAccounts;
                    break;
                case ACTION_TRANSFER_TO_CONTACT:
                    resourceId = R.string.conDesc_goToTransferToContact;
                    break;
                case ACTION_UPDATE_SERVICE_LEVEL:
                    resourceId = R.string.conDesc_goToDalraDex;
                    break;
                case ACTION_CHANNELS_AND_SERVICES:
                    resourceId = R.string.conDesc_goToChannelsAndServices;
                    break;
                case ACTION_FUTURE_TRANSFERS:
                    resourceId = R.string.conDesc_goToCancelEvnoTra;
                    break;
                case ACTION_LOAN_FROM_BRANCH:
                    resourceId = R.string.conDesc_goToLoanFromBranch;
                    break;
                case ACTION_BRANCH_LOANS_STATUES:
                    resourceId = R.string.conDesc_goToLoanFromBranchStatuses;
                    break;
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE:
                    resourceId = R.string.conDesc_goToChangeCreditCardChargeDate;
                    break;
                case ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY:
                    resourceId = R.string.conDesc_goToChangeQuatevikTransactionsCoin;
                    break;
                case ACTION_CREDIT_CARD_FIXED_PAYMENTS:
                    resourceId = R.string.conDesc_goToCalFixedChargeService;
                    break;
                case ACTION_TRANSFER_TO_BANK_ACCOUNT:
                    resourceId = R.string.conDesc_goToTransferToBacnkAccount;
                    break;
                case ACTION_TRANSFER_TO_DEFINED_BENEFICIARY:
                    resourceId = R.string.conDesc_goToTransferToDefinedBeneficiary;
                    break;
                case ACTION_USER_AGREEMENTS:
                    resourceId = R.string.conDesc_goToUserAgreements;
                    break;
                case ACTION_ORDER_CREDIT_CARD:
                    resourceId = R.string.condesc_goToOrderCreditCard;
                    break;
                case ACTION_HISTORY_TRANSFERS_TO_CONTACTS:
                    resourceId = R.string.conDesc_goToHistoryTransfersToContacts;
                    break;
                // CHECK_DEPOSIT (code 2012) has a case here, while CHECK_DEPOSIT_TERMS (code 1103)
                // falls to the default and returns null.
                case ACTION_CHECK_DEPOSIT:
                    resourceId = R.string.conDesc_actionCheckDeposit;
                    break;
                case ACTION_INFO_DATA_SERVICE:
                    resourceId = R.string.conDesc_actionDataInClick;
                    break;
                case ACTION_MESSAGES_SERVICE:
                    resourceId = R.string.conDesc_actionReceiveSMSMessages;
                    break;
                case ACTION_CHEQUES_ORDER:
                    resourceId = R.string.conDesc_getCheques;
                    break;
                case ACTION_DEPOSIT_DEPOSITING:
                    resourceId = R.string.conDesc_actionCreateNewDeposit;
                    break;
                default:
                    return null;
            }
            // Reached only after a case has assigned resourceId. Example: "1007" resolves to
            // ACTION_ASSETS and returns the text of conDesc_goToAssetsPage. A null context on this
            // path throws NullPointerException.
            return context.getString(resourceId);
        }
        return null;
    }

    /**
     * Unknown or unparsable codes become ACTION_EMPTY at ordinal 101, which the instance check
     * rejects, so they give false. Example: "1001" resolves to ACTION_CREDIT_CARDS at ordinal 2
     * and gives true.
     */
    public static boolean isWorld(String actionCode) {
        NativeAction action = getActionByCode(actionCode);
        if (action != null) {
            return action.isWorld();
        }
        return false;
    }

    /**
     * True for ordinals 1 to 11 (HOME_SCREEN through LEVENT), 14 LOCATE_BRANCHES, 30
     * DEPOSIT_DEPOSITING, 63 GTO_CAPITAL_MARKET, 70 to 73 (GTO_MY_PORTFOLIO, GTO_PAPER_SEARCH,
     * GTO_MY_PORTFOLIO_ORDERS, GTO_RENVEVIO) and 88 CREDIT_CARD_CONTROLLERS.
     */
    public boolean isWorld() {
        // A plain chain of ordinal comparisons; ACTION_GENERAL at ordinal 0 is not among them, so
        // code 999 gives false.
        return ordinal() == 14 || ordinal() == 30 || ordinal() == 88 || ordinal() == 63
                || ordinal() == 1 || ordinal() == 2 || ordinal() == 3 || ordinal() == 4 || ordinal() == 5
                || ordinal() == 6 || ordinal() == 7 || ordinal() == 8 || ordinal() == 9 || ordinal() == 10 || ordinal() == 11
                || ordinal() == 70 || ordinal() == 71 || ordinal() == 72 || ordinal() == 73;

    }

    /**
     * Returns false for every constant, as no constant supplies its own body; the static form
     * below therefore returns false for any code, valid or not.
     */
    public boolean isNewAction() {
        return false;
    }

    public static boolean isNewAction(String actionCode) {
        NativeAction action = getActionByCode(actionCode);
        if (action != null) {
            return action.isNewAction();
        }
        return false;
    }

    /**
     * True for ordinals 18 DUCHIFAT, 21, 25, 26, 30 DEPOSIT_DEPOSITING, 66
     * JOIN_ONBOARDING_CONSULTING, 76 SET_UP_MEETING_IN_BANK and 93 AGGREGATION, where 21, 25 and
     * 26 are the three password-renewal constants. ACTION_EMPTY and every other position give
     * false.
     */
    public boolean isWebAction() {
        return ordinal() == 18 || ordinal() == 21 || ordinal() == 30 || ordinal() == 66 || ordinal() == 76 || ordinal() == 93 || ordinal() == 25 || ordinal() == 26;
    }

    @Override
    public String toString() {
        // Builds a new string from the fixed prefix and actionStr on every call. name() still
        // gives the constant name and valueOf expects that name, so passing this output to valueOf
        // throws IllegalArgumentException.
        StringBuilder str = new StringBuilder();
        str.append("com.evnenix.nativeapp").append(actionStr);
        return str.toString();
    }

}
