package app.creditcard.controllers;

import com.evnenix.R;

/**
 * Lists the configurable card control options. Each option pairs a string index with three string
 * resource ids: a title, a url and a cancel popup title. The index values run from "1" to "5" in
 * declaration order. Callers read the values only through getters, and the constructor sets each
 * final field once.
 */
public enum CreditCardControlOption {
    BLOCK_INTERNET_TRANSACTIONS_IN_ISRAEL("1", R.string.credit_card_controller_ctrl_options_internet_israel, R.string.url_card_controller_internet_transactions_israel_popup, R.string.credit_card_controller_cancel_internet_israel_popup_title),
    BLOCK_INTERNET_TRANSACTIONS_IN_OTHER_COUNTRY("2", R.string.credit_card_controller_ctrl_options_internet_in_other_country, R.string.url_card_controller_internet_transactions_other_country_popup, R.string.credit_card_controller_cancel_internet_in_other_country_popup_title),
    BLOCK_TRANSACTIONS_IN_OTHER_COUNTRY("3", R.string.credit_card_controller_ctrl_options_transactions_in_other_country, R.string.url_card_controller_transactions_other_country_popup, R.string.credit_card_controller_cancel_transactions_in_other_country_popup_title),
    ALERT_USING_85_PERCENT_OF_THE_FRAME("4", R.string.credit_card_controller_ctrl_options_alert_on_using_85_percent_of_the_frame, R.string.url_card_controller_alert_85_popup, R.string.credit_card_controller_cancel_alert_on_using_85_percent_of_the_frame_popup_title),
    ALERT_INTERNET_TRANSACTIONS("5", R.string.credit_card_controller_ctrl_options_alert_internet_transaction, R.string.url_card_controller_alert_internet_transactions_popup, R.string.credit_card_controller_cancel_alert_internet_transaction_popup_title);
    
    public final int cancelPopupTitle;
    /**
     * The key is held as explicit text rather than derived from the ordinal, so reordering the
     * constants leaves each key unchanged.
     */
    public final String index;
    public final int title;
    /**
     * Holds a string resource id, not the url text itself; resolve it through the app's resources
     * before use.
     */
    public final int url;

    public final int getCancelPopupTitle() {
        return this.cancelPopupTitle;
    }

    public final String getIndex() {
        return this.index;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getUrl() {
        return this.url;
    }

    /**
     * Arguments come in the order index, title, url, cancel popup title, which differs from the
     * order the fields are declared.
     */
    private CreditCardControlOption(String index, int title, int url, int cancelPopupTitle) {
        this.index = index;
        this.title = title;
        this.url = url;
        this.cancelPopupTitle = cancelPopupTitle;
    }
}
