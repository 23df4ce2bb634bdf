package app.creditcard.controllers;

import app.navigation.NativeAction;

import com.evnenix.R;

/**
 * Lists the menu entries for the card screen. Each entry joins a text index, a string resource id
 * for its label, and the NativeAction it is tied to. Each of the six entries references a
 * different NativeAction constant.
 */
public enum CreditCardMenuItem {
    RECOVER_SECURITY_CODE("mtgSecurityCode", R.string.credit_card_controller_actions_recover_pin_code, NativeAction.ACTION_CREDIT_CARD_CODE_RECOVERY),
    DETAILS_OF_CHARGES("mtgCharges", R.string.credit_card_controller_actions_details_of_charges, NativeAction.ACTION_CREDIT_CARDS),
    CHANGE_CURRENCY("mtgChangeCoin", R.string.credit_card_controller_sub_actions_change_currency, NativeAction.ACTION_CHANGE_CREDIT_CARD_CHARGE_CURRENCY),
    CHANGE_CHARGE_DAY("mtgChangeBillingDate", R.string.credit_card_controller_sub_actions_change_charge_day, NativeAction.ACTION_CHANGE_CREDIT_CARD_CHARGE_DATE),
    FIX_BILLING("mtgSetBillingDate", R.string.credit_card_controller_sub_actions_fix_billing, NativeAction.ACTION_CREDIT_CARD_FIXED_PAYMENTS),
    ACTIVATE_CARD("mtgActiveCard", R.string.credit_card_controller_sub_actions_activate_card, NativeAction.ACTION_CREDIT_CARD_ACTIVATION);
    
    public final NativeAction action;
    public final String index;
    /**
     * Despite its name, this holds the label's string resource id; the text key is held in index.
     */
    public final int value;

    public final NativeAction getAction() {
        return this.action;
    }

    public final String getIndex() {
        return this.index;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Arguments come in the order index, label resource id, action.
     */
    private CreditCardMenuItem(String index, int value, NativeAction action) {
        this.index = index;
        this.value = value;
        this.action = action;
    }
}
