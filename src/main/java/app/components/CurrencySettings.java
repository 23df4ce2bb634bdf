/*
 * Holds an optional currency setting. The no-argument constructor builds a disabled instance, and
 * the Currency constructor builds an enabled one that also looks up an Amount from the currency
 * code. getCurrencyInfo throws a ValidationException when the instance is disabled, while
 * getCurrencyValue returns a read-only wrapper holding null instead. Both readers first build
 * their message with decryptString, whose branch is chosen by the static useForward and useReverse
 * flags.
 */
package app.components;

import app.codec3.Amount;
import app.error.ValidationException;

import fr.welvivik.sdk.settings.WalletSettingsRights;
import fr.welvivik.sdk.settings.WalletSettingsValue;

import java.io.UnsupportedEncodingException;
import java.util.Currency;

public final class CurrencySettings extends ToggleBase<CurrencySettings>
{
    public CurrencySettings()
    {
        // Disabled instance: currency and currencyInfo stay null.
        super(false);
    }

    public CurrencySettings(Currency currency)
    {
        super(true);

        this.currency = currency;
        // The Amount is resolved once here from the code, for example "EUR", so getCurrencyInfo
        // can return the cached object.
        currencyInfo = Amount.forCurrencyCode(currency.getCurrencyCode());
    }

    public final boolean hasSameCurrency(CurrencySettings other)
    {
        // Compares currency code strings, so both instances must hold a currency.
        return currency.getCurrencyCode().equals(other.currency.getCurrencyCode());
    }

    public final Amount getCurrencyInfo()
    {
        // The message is built before the enabled check, so it is computed even when no exception
        // follows.
        String message = decryptString(null, 127, null, "").intern();
        if (this.isEnabled())
        {
            return currencyInfo;
        }
        // sneakyThrow never returns. The leading throw only ends the statement, so the checked
        // exception escapes without a throws clause.
        throw sneakyThrow(new ValidationException(message));
    }

    public final WalletSettingsValue<Currency> getCurrencyValue()
    {
        Currency currencyValue = null;

        try
        {
            String message = decryptString(null, 127, null, "").intern();
            if (this.isEnabled())
            {
                currencyValue = currency;
            } else
            {
                // Thrown only to be caught just below, which leaves currencyValue null.
                throw new ValidationException(message);
            }
        } catch (ValidationException disabled)
        {
            // a disabled setting reports no currency
        }
        return new WalletSettingsValue<>(currencyValue, WalletSettingsRights.ReadOnly);
    }

    /**
     * Both fields are set only by the enabling constructor.
     */
    public Currency currency;
    public Amount currencyInfo;

    public static char[] charTable;
    public static int baseKey;
    /**
     * useForward wins when true. Otherwise useReverse selects its branch, and the int-code branch
     * runs only when both are false.
     */
    public static boolean useForward;
    public static boolean useReverse;

    /**
     * seedOffset and offsetKey are rolling values taken mod 128. They never feed into the
     * characters produced.
     */
    public static int seedOffset;
    public static int offsetKey;

    static {
        charTable = new char[0];
        baseKey = 106;
        offsetKey = 1;
        useReverse = true;
        useForward = true;
    }

    /**
     * Reads the input codes from last to first, adjusts each by offset, indexes charTable with the
     * result and subtracts baseKey. For example, with offset 127, a forward byte 5 reads
     * charTable[132] and yields that char minus 106.
     */
    public static String decryptString(int[] codes, int offset, String encodedChars, String encodedBytes) {
        byte[] soupKey;
        try {
            soupKey = encodedBytes != null ? encodedBytes.getBytes("") : null;
        } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
        }
        char[] inputChars = encodedChars != null ? encodedChars.toCharArray() : null;
        char[] lookup = charTable;
        int shiftAmount = baseKey;

        if (useForward) {
            int mod = offsetKey + 87;
            seedOffset = mod % 128;

            int len = soupKey.length;
            char[] result = new char[len];

            for (int i = 0; i < len; i++) {
                // Java bytes are signed, so a byte above 127 arrives negative before offset is
                // added.
                int code = soupKey[len - 1 - i];
                code += offset;
                result[i] = (char) (lookup[code] - shiftAmount);
            }
            return new String(result);
        } else if (useReverse) {
            int length = inputChars.length;
            char[] result = new char[length];

            for (int j = 0; j < length; j++) {
                // The reverse and int-code branches subtract offset instead of adding it.
                int val = inputChars[length - 1 - j] - offset;
                result[j] = (char) (lookup[val] - shiftAmount);
            }
            return new String(result);
        } else {
            int size = codes.length;
            char[] result = new char[size];

            for (int k = 0; k < size; k++) {
                int mod2 = seedOffset + 107;
                offsetKey = mod2 % 128;

                int code = codes[size - 1 - k];
                code -= offset;
                result[k] = (char) (lookup[code] - shiftAmount);

                int mod3 = seedOffset + 125;
                offsetKey = mod3 % 128;
            }
            String str = new String(result);
            int mod4 = seedOffset + 9;
            offsetKey = mod4 % 128;
            return str;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the given Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
