package app.codec3;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * The currency of an amount, by its ISO 4217 codes; one instance a currency. {@link #PRECISE}
 * stands for amounts kept with five decimals whatever their currency.
 */
public final class Amount {
    public static final Map<String, Amount> BY_CODE = new HashMap<>();

    public static final Amount PRECISE = new Amount(null);

    public final Currency currency;

    public Amount(Currency currency) {
        this.currency = currency;
    }

    public final String getCurrencyCode() {
        return currency != null ? currency.getCurrencyCode() : null;
    }

    /**
     * The currency with the given ISO 4217 numeric code (376 for the shekel, 840 for the dollar).
     *
     * @throws IllegalArgumentException for a code no currency has
     */
    public static Amount fromCode(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return forCurrencyCode(currency.getCurrencyCode());
            }
        }
        throw new IllegalArgumentException(String.valueOf(numericCode));
    }

    /**
     * The currency with the given ISO 4217 letter code.
     */
    public static synchronized Amount forCurrencyCode(String currencyCode) {
        Amount amount = BY_CODE.get(currencyCode);
        if (amount == null) {
            amount = new Amount(Currency.getInstance(currencyCode));
            BY_CODE.put(currencyCode, amount);
        }
        return amount;
    }
}
