/*
 * Holds an optional wallet limit: a BigDecimal amount plus six integer parameters, enabled only
 * through the full constructor. The int getters throw an undeclared ValidationException when the
 * limit is disabled. getAmount and getPrecision declare that exception, and getAmountValue returns
 * a read-only wrapper holding null. readConfigInt falls back from getScale to an Android manifest
 * meta-data entry and then to 60. decryptString builds each message from a slice of charTable,
 * then optionally rewrites, rotates, reverses and shifts it.
 */
package app.components;

import android.content.Context;
import android.content.pm.PackageManager;

import app.auth.AuthMethodCache;
import app.error.ValidationException;
import app.json.AppHelper;
import lib.util.array.copy.ArrayRotator;

import fr.welvivik.sdk.settings.WalletSettingsRights;
import fr.welvivik.sdk.settings.WalletSettingsValue;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public final class WalletLimit extends ToggleBase<WalletLimit>
{
    public WalletLimit()
    {
        super(false);
    }

    /**
     * Parameters fill differently named fields: incrementCoins goes to minValue,
     * incrementBanknotes to step, decimals to precision, maxNbAllowedBanknotes to maxCount, and
     * bankNotesTypes to maxValue.
     */
    public WalletLimit(BigDecimal amount, int base, int incrementCoins,
            int incrementBanknotes, int decimals, int maxNbAllowedBanknotes, int bankNotesTypes)
    {
        super(true);

        this.amount = amount;
        // A base of 0 is stored as 1, so an enabled limit never has scale 0. Base 100 is stored as
        // 100.
        if (base == 0)
        {
            this.scale = 1;
        } else
        {
            this.scale = base;
        }
        this.minValue = incrementCoins;
        this.step = incrementBanknotes;
        this.precision = decimals;
        this.maxCount = maxNbAllowedBanknotes;
        this.maxValue = bankNotesTypes;
        new AuthMethodCache();
    }

    // getScale and getManifestMetaData throw their checked exceptions without declaring them,
    // so they are caught broadly and anything else is rethrown.
    public final int readConfigInt(Context context) {
        try {
            return this.getScale();
        } catch (Exception scaleError) {
            // A disabled limit makes getScale throw ValidationException, which moves on to the
            // manifest lookup. Any other exception propagates unchanged.
            if (!(scaleError instanceof ValidationException)) {
                throw scaleError;
            }
            try {
                // The meta-data text must parse as an int. A NumberFormatException is not
                // NameNotFoundException, so it is rethrown.
                return Integer.parseInt(AppHelper.getManifestMetaData(context,
                        decryptString(new int[]{}, "", false).intern()));
            } catch (Exception metaError) {
                if (!(metaError instanceof PackageManager.NameNotFoundException)) {
                    throw (RuntimeException) metaError;
                }
                // Only a missing package entry yields the default of 60.
                return 60;
            }
        }
    }

    public final boolean matchesSettings(WalletLimit other) {
        boolean result;
        if ((this.amount != null)) {
            // BigDecimal.equals also compares scale, so 1.0 and 1.00 don't match. other must not
            // be null.
            result = this.amount.equals(other.amount);
        } else {
            // A null amount matches only another null amount.
            result = other.amount == null;
        }

        return result
                && this.scale == other.scale
                && this.minValue == other.minValue
                && this.step == other.step
                && this.precision == other.precision
                && this.maxCount == other.maxCount
                && this.maxValue == other.maxValue;
    }

    public final int getUpperBound() {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw sneakyThrow(new ValidationException(message));
        }
        // maxCount holds the constructor's maxNbAllowedBanknotes.
        return this.maxCount;
    }

    public final WalletSettingsValue<BigDecimal> getAmountValue() {
        BigDecimal value = null;
        try {
            String message = decryptString(new int[]{}, "", true).intern();
            if (!this.isEnabled()) {
                throw new ValidationException(message);
            }

            // Reached only when enabled. Otherwise the catch below leaves value null.
            value = this.amount;
        } catch (ValidationException disabled) {
            // a disabled limit reports no amount
        }
        return new WalletSettingsValue<>(value, WalletSettingsRights.ReadOnly);
    }

    public final int getMinValue() {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw sneakyThrow(new ValidationException(message));
        }
        return this.minValue;
    }

    public final int getMaxValue() {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw sneakyThrow(new ValidationException(message));
        }
        return this.maxValue;
    }

    public final int getStep() {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw sneakyThrow(new ValidationException(message));
        }
        return this.step;
    }

    /**
     * Unlike the int getters, this declares ValidationException, so callers must handle it.
     */
    public final BigDecimal getAmount() throws ValidationException {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw new ValidationException(message);
        }
        return this.amount;
    }

    public final int getScale() {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw sneakyThrow(new ValidationException(message));
        }
        return this.scale;
    }

    public final int getPrecision()
            throws ValidationException {
        String message = decryptString(new int[]{}, "", true).intern();
        if (!this.isEnabled()) {
            throw new ValidationException(message);
        }
        return this.precision;
    }

    /**
     * All seven fields keep their defaults on a disabled instance: null for amount and 0 for the
     * ints.
     */
    public BigDecimal amount;
    public int scale;
    public int minValue;
    public int step;
    public int precision;
    public int maxCount;
    public int maxValue;
    /**
     * sessionSeed and cipherState are rolling values taken mod 128. They never change the decoded
     * characters.
     */
    public static int sessionSeed;
    public static char[] charTable;
    public static int cipherState;

    static {
        charTable = new char[0];
        cipherState = 1;
    }

    /**
     * parts supplies four ints: the start index into charTable, the length, a shift, and a
     * rotation count. They must be present, and the copied range must fit inside charTable.
     */
    public static String decryptString(int[] parts, String encoded, boolean reverse) {
        byte[] mask;
        try {
            // Each byte of encoded is a flag per character: 1 adds one during the rewrite pass. It
            // needs at least arrayLength bytes.
            mask = encoded != null ? encoded.getBytes("") : null;
        } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
        }
        int xorKey = parts[0];
        int arrayLength = parts[1];
        int shiftKey = parts[2];
        int decodeType = parts[3];

        char[] encrypted = new char[arrayLength];
        System.arraycopy(charTable, xorKey, encrypted, 0, arrayLength);
        char[] result;
        if (mask != null) {
            result = new char[arrayLength];

            char prev = 0;
            // Each character becomes its copied value doubled, plus 1 when flagged, minus the
            // previous output character. For example, copied 10, flag 1 and previous 5 give
            // 20+1-5=16.
            for (int i = 0; i < arrayLength; i++) {
                int mod = sessionSeed + 75;
                cipherState = mod % 128;

                if (mask[i] == 1) {
                    int val = (encrypted[i] << 1);
                    result[i] = (char) (val + 1 - prev);

                    int mod2 = cipherState + 123;
                    sessionSeed = mod2 % 128;
                } else {
                    result[i] = (char) ((encrypted[i] << 1) - prev);
                }
                // Each output feeds the next step, so the characters must be produced strictly in
                // order.
                prev = result[i];
            }
        } else {
            result = encrypted;
        }

        // decodeType is passed to ArrayRotator as both an offset and a position, and only a value
        // above zero triggers the call.
        if (decodeType > 0) {
            char[] dest = new char[arrayLength];
            ArrayRotator.rotate(result, 0, dest, 0, arrayLength, arrayLength, decodeType, dest, 0, result, decodeType, dest, decodeType, result, 0);
        }

        char[] charsToChange;
        if (reverse) {
            charsToChange = new char[arrayLength];
            int k;
            for (k = 0; k < arrayLength; k++) {
                // The reverse flag mirrors the array, so index 0 takes the last character.
                charsToChange[k] = result[arrayLength - k - 1];
            }
        } else {
            charsToChange = result;
        }

        if (shiftKey > 0) {
            int mod3 = sessionSeed + 69;
            cipherState = mod3 % 128;

            for (int i = 0; i < arrayLength; i++) {
                // Subtracts parts[2], the same value as shiftKey, from each character. A shift of
                // 3 turns 'd' into 'a'.
                charsToChange[i] -= parts[2];
            }
        }
        return new String(charsToChange);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
