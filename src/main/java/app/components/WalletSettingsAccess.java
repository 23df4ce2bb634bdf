/*
 * Holds a wallet's access flags (available, locked, trusted), an access mode and a level, and
 * exposes them and the cached customer authentication methods to callers. The constructor installs
 * a checker into the static CheckerRegistry according to the mode, and getStartCondition later
 * turns that registry's report into a transaction start condition. Most getters first call the
 * inherited isEnabled() and either throw ValidationException or return a read-only
 * WalletSettingsValue holding null or false when it is false. The static sessionCounter and
 * cycleCounter are shared by all instances and are updated modulo 128 by most methods.
 */
package app.components;

import android.content.Context;
import android.content.pm.PackageManager;

import app.auth.AuthMethodCache;
import app.device.AccessMode;
import app.device.CheckerRegistry;
import app.device.DefaultChecker;
import app.device.KeyguardChecker;
import app.device.ReportKindLookup;
import app.device.ScreenChecker;
import app.error.ValidationException;
import app.json.AppHelper;
import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodUsage;
import fr.welvivik.sdk.settings.TransactionStartCondition;
import fr.welvivik.sdk.settings.WalletSettingsRights;
import fr.welvivik.sdk.settings.WalletSettingsValue;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

/**
 * The type parameter is the class itself, and isEnabled(), used by the guarded getters, is
 * inherited from ToggleBase.
 */
public final class WalletSettingsAccess extends ToggleBase<WalletSettingsAccess> {
    /**
     * Returned by isAvailable() only while isEnabled() is true, otherwise the call throws.
     */
    public boolean available;

    public boolean locked;
    /**
     * Only this instance's clearStoredSettings uses it directly, and releaseCache merely checks it
     * for null before resetting the static AuthMethodCache state.
     */
    public AuthMethodCache settingsCache = new AuthMethodCache();
    public boolean trusted;
    public AccessMode mode;
    public int level;
    /**
     * Static, so every instance and the static decode() read and overwrite the same value, and
     * each update is reduced modulo 128.
     */
    public static int sessionCounter = 0;
    /**
     * The four key chars are passed unchanged to CharCipher.decryptPair for every pair that
     * decode() processes.
     */
    public static char keyFirst = 27215;
    public static char keySecond = 751;
    public static char keyThird = 8131;
    public static char keyFourth = 46852;
    public static int cycleCounter = 1;

    /**
     * Passing true to the base marks the instance as constructed with values, while the
     * no-argument constructor passes false.
     */
    public WalletSettingsAccess(boolean available, boolean locked, boolean trusted, AccessMode mode, int level) {
        super(true);
        this.available = available;
        this.locked = locked;
        this.trusted = trusted;
        this.mode = mode;
        // The sequence is counter plus 15, modulo 128, so a counter of 0 gives 15 and a counter of
        // 120 gives 135 % 128 = 7.
        CheckerRegistry.sequence = (CheckerRegistry.counter + 16) - 1;
        CheckerRegistry.sequence %= 128;
        // The switch looks up the mode's case number from its ordinal, and cases 1 to 3 each store
        // a new checker in the static registry, so the latest constructed instance decides what
        // getStartCondition reports for all instances, while any other case keeps the earlier
        // checker.
        switch (ReportKindLookup.$SwitchMap$app$device$AccessMode[mode.ordinal()]) {
            case 1:
                CheckerRegistry.checker = new DefaultChecker();
                break;
            case 2:
                CheckerRegistry.checker = new ScreenChecker();
                // (c | 97) << 1 minus (c ^ 97) equals c + 97, so a counter of 10 gives 107.
                CheckerRegistry.sequence = (CheckerRegistry.counter | 97) << 1;
                CheckerRegistry.sequence -= CheckerRegistry.counter ^ 97;
                CheckerRegistry.sequence %= 128;
                break;
            case 3:
                CheckerRegistry.checker = new KeyguardChecker();
                // The character '[' has the value 91, so a sequence of 50 gives a counter of 141 %
                // 128 = 13.
                CheckerRegistry.counter = CheckerRegistry.sequence + '[';
                CheckerRegistry.counter %= 128;
                break;
            default:
                break;
        }
        this.level = level;
    }

    /**
     * Leaves all flags false, the mode null and the level 0.
     */
    public WalletSettingsAccess() {
        super(false);
    }

    // The first decoded char holds the length of the decoded text.
    public static String decode(String str) {
        cycleCounter = sessionCounter + '+';
        cycleCounter %= 128;
        char[] chars = null;
        if (cycleCounter % 2 != 0) {
            if (str != null) {
                chars = str.toCharArray();
            }
        } else {
            int length = ((Object[]) null).length;
            if (str != null) {
                chars = str.toCharArray();
            }
        }
        // Each pass of the loop reads index + 1, so the input must hold an even number of chars or
        // the last pass runs past the end.
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < chars.length) {
            sessionCounter = cycleCounter + '+';
            sessionCounter %= 128;
            pair[0] = chars[index];
            int next = index + 1;
            pair[1] = chars[next];
            // Both chars of the pair are decrypted in place and written back to the same two
            // positions of the result.
            CharCipher.decryptPair(pair, keyFirst, keySecond, keyThird, keyFourth);
            result[index] = pair[0];
            result[next] = pair[1];
            index += 2;
            cycleCounter = sessionCounter + 75;
            cycleCounter %= 128;
        }
        // The text starts after the length char, so the decoded array needs at least result[0] + 1
        // chars.
        return new String(result, 1, result[0]);
    }

    /**
     * Returns the cached authentication methods, keeping only those that list at least one of the
     * given usages, wrapped as read-only.
     */
    public final WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> getMethodsByUsage(CustomerAuthenticationMethodUsage... usages) {
        Map map;
        sessionCounter = cycleCounter + 89;
        sessionCounter %= 128;
        try {
            String message;
            if (sessionCounter % 2 == 0) {
                message = decode("").intern();
                if (!isEnabled()) {
                    throw new ValidationException(message);
                }
            } else {
                message = decode("").intern();
                boolean enabled = isEnabled();
                int length = ((Object[]) null).length;
                if (!enabled) {
                    throw new ValidationException(message);
                }
            }
            // Entries are removed through this map's own iterator, so the map returned by
            // getAuthenticationMethods is the one being shrunk.
            map = AuthMethodCache.getAuthenticationMethods();
            Iterator iterator = map.entrySet().iterator();
            cycleCounter = (sessionCounter & 67) + (sessionCounter | 67);
            cycleCounter %= 128;
            while (iterator.hasNext()) {
                Iterator<CustomerAuthenticationMethodUsage> usageIterator = ((CustomerAuthenticationMethod) ((Map.Entry) iterator.next()).getValue()).getUsages().iterator();
                sessionCounter = cycleCounter | 37;
                sessionCounter = (sessionCounter << 1) - (cycleCounter ^ 37);
                sessionCounter %= 128;
                // For example, with usages {A} and a method listing B then A, the second check
                // matches, the scan breaks, and the method is kept.
                boolean matched = false;
                while (usageIterator.hasNext()) {
                    sessionCounter = cycleCounter ^ 93;
                    sessionCounter += (cycleCounter & 93) << 1;
                    sessionCounter %= 128;
                    boolean containsValue;
                    if (sessionCounter % 2 == 0) {
                        containsValue = AppHelper.ExpiryValidator.containsValue(usageIterator.next(), usages);
                    } else {
                        containsValue = AppHelper.ExpiryValidator.containsValue(usageIterator.next(), usages);
                        int i = 40 / 0;
                    }
                    if (containsValue) {
                        matched = true;
                        break;
                    }
                    sessionCounter = cycleCounter | 109;
                    sessionCounter = (sessionCounter << 1) - (cycleCounter ^ 109);
                    sessionCounter %= 128;
                }
                // Drop methods that support none of the requested usages.
                if (!matched) {
                    sessionCounter = cycleCounter ^ 45;
                    sessionCounter += (cycleCounter & 45) << 1;
                    sessionCounter %= 128;
                    iterator.remove();
                }
                cycleCounter = sessionCounter ^ 45;
                cycleCounter += (sessionCounter & 45) << 1;
                cycleCounter %= 128;
            }
        } catch (Exception e) {
            map = null;
        }
        WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> walletSettingsValue = new WalletSettingsValue<>(map, WalletSettingsRights.ReadOnly);
        sessionCounter = (cycleCounter & 63) + (cycleCounter | 63);
        sessionCounter %= 128;
        return walletSettingsValue;
    }

    /**
     * Falls back to a manifest meta-data value when isAvailable() rejects the call because the
     * instance is disabled.
     */
    public final boolean isLocationAvailable(Context context) {
        cycleCounter = sessionCounter + 95;
        cycleCounter %= 128;
        boolean result;
        try {
            result = isAvailable();
        } catch (Exception e) {
            // isAvailable() throws ValidationException without declaring it
            if (!(e instanceof ValidationException)) {
                throw e;
            }
            try {
                // Boolean.parseBoolean gives true only for the text "true" ignoring case, so a
                // missing or other value counts as false.
                result = Boolean.parseBoolean(AppHelper.getManifestMetaData(context, decode("").intern()));
            } catch (PackageManager.NameNotFoundException notFound) {
                // If the package itself cannot be found, the result is false.
                result = false;
            }
        }
        sessionCounter = (cycleCounter + 56) - 1;
        sessionCounter %= 128;
        if (sessionCounter % 2 == 0) {
            return result;
        }
        int i = 24 / 0;
        return result;
    }

    /**
     * Compares available, locked, trusted and mode in that order and stops at the first
     * difference, while level and settingsCache are ignored; a null argument fails on the first
     * field access.
     */
    public final boolean hasSameSettings(WalletSettingsAccess other) {
        sessionCounter = (cycleCounter & 25) + (cycleCounter | 25);
        sessionCounter %= 128;
        boolean sameAvailable;
        if (this.available == other.available) {
            sessionCounter = cycleCounter + 65;
            sessionCounter %= 128;
            sameAvailable = true;
        } else {
            sameAvailable = false;
        }
        boolean sameLocked;
        if (sameAvailable && this.locked == other.locked) {
            sessionCounter = cycleCounter | 85;
            sessionCounter = (sessionCounter << 1) - (cycleCounter ^ 85);
            sessionCounter %= 128;
            sessionCounter = (cycleCounter + 106) - 1;
            sessionCounter %= 128;
            sameLocked = true;
        } else {
            sessionCounter = cycleCounter + 121;
            sessionCounter %= 128;
            sameLocked = false;
        }
        boolean sameTrusted = false;
        if (sameLocked) {
            cycleCounter = (sessionCounter + 30) - 1;
            cycleCounter %= 128;
            if (this.trusted == other.trusted) {
                sessionCounter = cycleCounter ^ 11;
                sessionCounter += (cycleCounter & 11) << 1;
                sameTrusted = true;
                sessionCounter %= 128;
            }
        }
        if (sameTrusted) {
            cycleCounter = (sessionCounter & 111) + (sessionCounter | 111);
            cycleCounter %= 128;
            // Modes are compared by identity, so two instances built with the same mode compare as
            // equal here.
            if ((this.mode == other.mode ? 0 : 1) == 0) {
                cycleCounter = sessionCounter + 11;
                cycleCounter %= 128;
                return true;
            }
        }
        sessionCounter = (cycleCounter + 124) - 1;
        sessionCounter %= 128;
        return false;
    }

    /**
     * When enabled, hands the array to AuthMethodCache.applyPinAttempts and returns its result,
     * otherwise it throws the declared ValidationException.
     */
    public final boolean verifyArray(JSONArray jsonArray) throws ValidationException {
        cycleCounter = sessionCounter + '-';
        cycleCounter %= 128;
        String message = decode("").intern();
        if (isEnabled()) {
            boolean restoreFromJson = AuthMethodCache.applyPinAttempts(jsonArray);
            cycleCounter = (sessionCounter & 39) + (sessionCounter | 39);
            cycleCounter %= 128;
            return restoreFromJson;
        }
        throw new ValidationException(message);
    }

    /**
     * Unlike the other getters, it does not check isEnabled().
     */
    public final int getLevel() {
        cycleCounter = (sessionCounter ^ 1) + ((sessionCounter & 1) << 1);
        cycleCounter %= 128;
        if ((cycleCounter % 2 == 0 ? 'U' : 14) != 'U') {
            return this.level;
        }
        int i = 45 / 0;
        return this.level;
    }

    /**
     * Clears stored settings through this instance's cache and does nothing when that cache is
     * null.
     */
    public final void clearStoredSettings(Context context) {
        sessionCounter = cycleCounter | '/';
        sessionCounter = (sessionCounter << 1) - (cycleCounter ^ '/');
        sessionCounter %= 128;
        if (this.settingsCache != null) {
            cycleCounter = (sessionCounter & 79) + (sessionCounter | 79);
            cycleCounter %= 128;
            if (cycleCounter % 2 == 0) {
                this.settingsCache.clearStored(context);
                int length = ((Object[]) null).length;
            } else {
                this.settingsCache.clearStored(context);
            }
            cycleCounter = (sessionCounter & 67) + (sessionCounter | 67);
            cycleCounter %= 128;
        }
        cycleCounter = (sessionCounter & 45) + (sessionCounter | 45);
        cycleCounter %= 128;
        if (cycleCounter % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * The condition comes from the report of the checker the constructor placed in
     * CheckerRegistry, so it reflects the latest constructed instance.
     */
    public final WalletSettingsValue<TransactionStartCondition> getStartCondition() {
        sessionCounter = cycleCounter + 123;
        sessionCounter %= 128;
        TransactionStartCondition transactionStartCondition = null;
        try {
            String message;
            if (sessionCounter % 2 == 0) {
                message = decode("").intern();
                if (!isEnabled()) {
                    throw new ValidationException(message);
                }
            } else {
                message = decode("").intern();
                boolean enabled = isEnabled();
                int length = ((Object[]) null).length;
                if (!enabled) {
                    throw new ValidationException(message);
                }
            }
            transactionStartCondition = AccessMode.toStartCondition(CheckerRegistry.getReport());
            sessionCounter = (cycleCounter + 28) - 1;
            sessionCounter %= 128;
        } catch (ValidationException e) {
            // the condition stays null
        }
        return new WalletSettingsValue<>(transactionStartCondition, WalletSettingsRights.ReadOnly);
    }

    /**
     * Returns the locked flag when enabled, otherwise it throws ValidationException even though
     * the signature declares nothing.
     */
    public final boolean isLocked() {
        try {
            sessionCounter = (cycleCounter + 28) - 1;
            sessionCounter %= 128;
            String message = decode("").intern();
            if (!isEnabled()) {
                throw new ValidationException(message);
            }
            boolean locked = this.locked;
            cycleCounter = (sessionCounter + 70) - 1;
            cycleCounter %= 128;
            if ((cycleCounter % 2 == 0 ? '+' : '*') == '+') {
                int i = 85 / 0;
                return locked;
            }
            return locked;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler that
            // the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The instance cache is only checked for null, while the reset acts on the static
     * AuthMethodCache state shared by all instances.
     */
    public final void releaseCache() {
        cycleCounter = sessionCounter | 9;
        cycleCounter = (cycleCounter << 1) - (sessionCounter ^ 9);
        cycleCounter %= 128;
        if (this.settingsCache != null) {
            sessionCounter = cycleCounter ^ '%';
            sessionCounter += (cycleCounter & '%') << 1;
            sessionCounter %= 128;
            if (sessionCounter % 2 != 0) {
                AuthMethodCache.resetAll();
                throw null;
            } else {
                AuthMethodCache.resetAll();
            }
        }
        sessionCounter = cycleCounter | 11;
        sessionCounter = (sessionCounter << 1) - (cycleCounter ^ 11);
        sessionCounter %= 128;
    }

    /**
     * Wraps isLocked() as read-only, turning the disabled case into false while rethrowing any
     * other exception.
     */
    public final WalletSettingsValue<Boolean> getLockedValue() {
        sessionCounter = (cycleCounter ^ 115) + ((cycleCounter & 115) << 1);
        sessionCounter %= 128;
        boolean locked = false;
        try {
            if (sessionCounter % 2 == 0) {
                locked = isLocked();
            } else {
                boolean value = isLocked();
                int i = 31 / 0;
                locked = value;
            }
        } catch (Exception e) {
            // isLocked() throws ValidationException without declaring it
            if (!(e instanceof ValidationException)) {
                throw e;
            }
        }
        WalletSettingsValue<Boolean> walletSettingsValue = new WalletSettingsValue<>(Boolean.valueOf(locked), WalletSettingsRights.ReadOnly);
        sessionCounter = (cycleCounter & 23) + (cycleCounter | 23);
        sessionCounter %= 128;
        return walletSettingsValue;
    }

    /**
     * Unlike getMethodsByUsage, the map is returned unfiltered, and only the disabled case leaves
     * it null.
     */
    public final WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> getAuthenticationMethods() {
        cycleCounter = sessionCounter + 85;
        cycleCounter %= 128;
        Map map = null;
        try {
            String message = decode("").intern();
            if (!isEnabled()) {
                throw new ValidationException(message);
            }
            map = AuthMethodCache.getAuthenticationMethods();
        } catch (ValidationException e) {
            // the map stays null
        }
        WalletSettingsValue<Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod>> walletSettingsValue = new WalletSettingsValue<>(map, WalletSettingsRights.ReadOnly);
        sessionCounter = (cycleCounter & 29) + (cycleCounter | 29);
        sessionCounter %= 128;
        if (sessionCounter % 2 == 0) {
            return walletSettingsValue;
        }
        int length = ((Object[]) null).length;
        return walletSettingsValue;
    }

    /**
     * Returns the available flag when enabled, otherwise it throws ValidationException without
     * declaring it, which isLocationAvailable relies on.
     */
    public final boolean isAvailable() {
        try {
            sessionCounter = (cycleCounter & 3) + (cycleCounter | 3);
            sessionCounter %= 128;
            String message;
            boolean enabled;
            if (sessionCounter % 2 == 0) {
                message = decode("").intern();
                enabled = isEnabled();
            } else {
                message = decode("").intern();
                enabled = isEnabled();
                int length = ((Object[]) null).length;
            }
            if (!enabled) {
                throw new ValidationException(message);
            }
            boolean available = this.available;
            cycleCounter = sessionCounter ^ 73;
            cycleCounter += (sessionCounter & 73) << 1;
            cycleCounter %= 128;
            return available;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
