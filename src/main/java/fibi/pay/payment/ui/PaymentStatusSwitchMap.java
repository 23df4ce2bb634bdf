package fibi.pay.payment.ui;

import app.navigation.Bank;

/**
 * Maps each {@link Bank} ordinal to its case index.
 */
public class PaymentStatusSwitchMap {
    public static final int[] BANK_CASES = new int[Bank.values().length];

    static {
        try {
            BANK_CASES[Bank.MASSAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BANK_CASES[Bank.OTSAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BANK_CASES[Bank.FIBI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BANK_CASES[Bank.UBANK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BANK_CASES[Bank.PAGI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
