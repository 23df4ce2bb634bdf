/*
 * Represents one EMV payment application on a card, identified by its AID string, and drives its
 * activation. Setters fill in the candidate applications, the selected one and the lifecycle
 * state. activate and submitActivationCode check that state before handing work to a
 * WalletActionLauncher with a wrapped callback. findLabel and findApplicationName search the card
 * records held by the WalletCore singleton for this AID. Nearly every method also advances two
 * static counters that all instances share. Failures are rethrown through sneakyThrow, so callers
 * get the original exception type without any throws clause.
 */
package app.emv2;

import android.content.Context;

import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.auth.step.AuthenticationStep;
import app.emv.CardInfo;
import app.error.WalletCore;
import app.hce.steps.ApplicationKind;
import app.json.ValueProvider;
import app.sync.SyncJob;
import app.wallet.ops.WalletActionLauncher;

import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.card.EmvApplicationActivationMethod;
import fr.welvivik.sdk.card.emvapplication.EmvApplication;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationStatus;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class EmvApplicationActivator implements ValueProvider<EmvApplication>, ProvisionableApplication {
    // Constants used when decoding the message strings
    public static long cipherMask = 0;
    public static int cipherFactor = 0;
    public static char cipherChar = '\uaf3e';
    // Counters whose parity selects the code path taken
    public static int branchCounter = 0;
    /**
     * Both counters are static, so every instance and thread updates the same pair. Each update
     * takes a value modulo 128; starting from 0 and 1 and only adding positive constants, they
     * stay between 0 and 127.
     */
    public static int branchSeed = 1;
    /**
     * Built once per instance in the constructor from the WalletCore singleton. Both activation
     * entry points launch their requests through it, passing this activator along.
     */
    public WalletActionLauncher activationService;
    public String aid;
    /**
     * Keyed by the string that activate looks up, and null until setApplications is called.
     * removeAwaitingCode deletes entries from this same map in place.
     */
    public Map<String, CardInfo> applications;
    public ApplicationKind config;
    /**
     * Read by submitActivationCode and getActivationMethod; a null value makes the first throw and
     * the second return null.
     */
    public CardInfo selectedApplication;
    /**
     * Both activation entry points require PENDING_ACTIVATION here. getStatus derives its public
     * status from this value.
     */
    public EventType state;
    // The catalogue product and variant the application was provisioned from, and its provisioning.
    public String productId;
    public String variantId;
    public String provisioningId;

    public final void setApplicationKind(ApplicationKind applicationKind) {
        int i = branchSeed;
        // The expression (i ^ k) + ((i & k) << 1) equals i + k, because XOR gives the sum without
        // carries and AND shifted left gives the carries. For i = 5 and k = 23: 5 ^ 23 = 18, 5 &
        // 23 = 5, 5 << 1 = 10, and 18 + 10 = 28 = 5 + 23. The forms ((i | k) << 1) - (i ^ k) and
        // (i & k) + (i | k) used elsewhere also equal i + k.
        int i2 = (i ^ 23) + ((i & 23) << 1);
        branchCounter = i2 % 128;
        this.config = applicationKind;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public final void setApplications(Map<String, CardInfo> map) {
        int i = branchCounter;
        int i2 = (i ^ 19) + ((i & 19) << 1);
        branchSeed = i2 % 128;
        this.applications = map;
        int i3 = branchSeed;
        int i4 = (i3 ^ 95) + ((i3 & 95) << 1);
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
    }

    public final void setSelectedApplication(CardInfo cardInfo) {
        int i = branchCounter + 118 - 1;
        branchSeed = i % 128;
        this.selectedApplication = cardInfo;
        if (i % 2 == 0) {
            int i2 = 98 / 0;
        }
    }

    public final void setState(EventType eventType) {
        int i = branchSeed + 62 - 1;
        branchCounter = i % 128;
        this.state = eventType;
        if (i % 2 != 0) {
            throw null;
        }
        int i2 = branchCounter;
        branchSeed = (((i2 | 3) << 1) - (i2 ^ 3)) % 128;
    }

    @Override
    public final String getProductId() {
        return this.productId;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final String getProvisioningId() {
        return this.provisioningId;
    }

    /**
     * Only the AID, the kind and the launcher are set here. applications, selectedApplication and
     * state stay null until their setters run.
     */
    public EmvApplicationActivator(String str, ApplicationKind applicationKind) {
        this.activationService = new WalletActionLauncher(WalletCore.getInstance());
        this.aid = str;
        this.config = applicationKind;
    }

    public abstract EmvApplicationType getApplicationType();

    public abstract Product getProduct();

    public abstract boolean isActivable();

    public final Map<String, CardInfo> getApplications() {
        int i = branchSeed + 86 - 1;
        branchCounter = i % 128;
        Map<String, CardInfo> map = this.applications;
        int i3 = branchCounter;
        branchSeed = ((i3 ^ 109) + ((i3 & 109) << 1)) % 128;
        return map;
    }

    public final String getAid() {
        int i = branchCounter + 90 - 1;
        branchSeed = i % 128;
        String str = this.aid;
        if (i % 2 == 0) {
            int i2 = 16 / 0;
        }
        return str;
    }

    public final EmvApplicationStatus getStatus() {
        int i = branchSeed;
        int i2 = (i ^ 37) + ((i & 37) << 1);
        branchCounter = i2 % 128;
        // Requires setState to have been called first, because the status is read straight from
        // the current EventType.
        EmvApplicationStatus status = this.state.toEmvApplicationStatus();
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return status;
    }

    public final ApplicationKind getConfig() {
        int i = branchCounter;
        branchSeed = ((i ^ 93) + ((i & 93) << 1)) % 128;
        ApplicationKind applicationKind = this.config;
        int i2 = branchCounter;
        branchSeed = ((i2 ^ 115) + ((i2 & 115) << 1)) % 128;
        return applicationKind;
    }

    public final EmvApplicationActivationMethod getActivationMethod() {
        int i = branchSeed + 101;
        branchCounter = i % 128;
        // Wraps only the selected application. getActivationMethods wraps every candidate instead.
        if (this.selectedApplication != null) {
            return new EmvApplicationActivationMethod(this.selectedApplication);
        }
        branchCounter = (branchSeed + 108 - 1) % 128;
        branchCounter = (branchSeed + 5) % 128;
        return null;
    }

    public final CardInfo getSelectedApplication() {
        int i = branchSeed + 14 - 1;
        branchCounter = i % 128;
        CardInfo cardInfo = this.selectedApplication;
        if (i % 2 != 0) {
            int i2 = 44 / 0;
        }
        int i3 = branchSeed + 40 - 1;
        branchCounter = i3 % 128;
        return cardInfo;
    }

    public final EventType getState() {
        int i = branchSeed + 105;
        branchCounter = i % 128;
        EventType eventType = this.state;
        int i2 = branchCounter;
        branchSeed = ((i2 ^ 73) + ((i2 & 73) << 1)) % 128;
        return eventType;
    }

    public final List<EmvApplicationActivationMethod> getActivationMethods() {
        int i = branchCounter;
        branchSeed = ((i & 71) + (i | 71)) % 128;
        if (this.applications != null) {
            // The list is sized to the map and filled in the map's value iteration order. An empty
            // map yields an empty list, while a null map yields null.
            List<EmvApplicationActivationMethod> arrayList = new ArrayList<>(this.applications.size());
            Iterator<CardInfo> it = this.applications.values().iterator();
            while (it.hasNext()) {
                arrayList.add(new EmvApplicationActivationMethod(it.next()));
                int i4 = branchSeed;
                branchCounter = ((i4 & 25) + (i4 | 25)) % 128;
            }
            return arrayList;
        }
        branchSeed = (branchCounter + 121) % 128;
        return null;
    }

    /**
     * The checks run in a fixed order, and each failure throws a WalletValidationException: state
     * not PENDING_ACTIVATION, code null, code empty, no selected application, then a selected
     * application whose method needs no code. Only when all of these pass is the code sent.
     */
    public final void submitActivationCode(Context context, String str, WelvivikCallback welvivikCallback) {
        try {
            int i = branchSeed + 12 - 1;
            branchCounter = i % 128;
            if (this.state != EventType.PENDING_ACTIVATION) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decrypt('\u3db5', 0, "", "", "").intern());
            }
            if (str == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decrypt('\u5720', 0, "", "", "").intern());
            }
            int i2 = branchSeed + 102 - 1;
            branchCounter = i2 % 128;
            if (str.length() == 0) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, decrypt('\u5720', 0, "", "", "").intern());
            }
            int i3 = branchSeed;
            branchCounter = ((i3 & 13) + (i3 | 13)) % 128;
            int i4 = branchCounter;
            int i5 = ((i4 | 23) << 1) - (i4 ^ 23);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            CardInfo cardInfo = this.selectedApplication;
            // The code is checked before the selection, so a null code reports Mandatory even when
            // nothing is selected.
            if (cardInfo == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Unknown, decrypt('\u88e3', 0, "", "", "").intern(), decrypt('\0', 1595920231, "", "", "").intern());
            } else if (cardInfo.getActivationMethod().hasToSubmitActivationCode()) {
                // Passes the raw code string with this activator. The callback is wrapped in a
                // CallbackAdapter rather than handed over directly.
                this.activationService.launchWithReference(context, this, str, new CallbackAdapter(welvivikCallback));
                int i6 = branchSeed + 34 - 1;
                branchCounter = i6 % 128;
            } else {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decrypt('\u88e3', 0, "", "", "").intern(), decrypt('\0', -920523508, "", "", "").intern());
            }
        } catch (Throwable throwable) {
            // Every Throwable, including the validation exceptions above, leaves this method
            // unchanged. None of them is wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The string is a key into applications, not an activation code. The order of checks is:
     * state, null key, missing map, unknown key, then the chosen application's activation method.
     */
    public final void activate(Context context, String str, WelvivikCallback welvivikCallback) {
        try {
            int i = branchCounter + 113;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 66 / 0;
            }
            if (this.state != EventType.PENDING_ACTIVATION) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decrypt('\u3db5', 0, "", "", "").intern());
            }
            if (str == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decrypt('\u88e3', 0, "", "", "").intern());
            }
            Map<String, CardInfo> map = this.applications;
            if (map == null) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decrypt('\u3db5', 0, "", "", "").intern());
            }
            // A key that is absent, or mapped to null, both lead to the Unknown error below.
            CardInfo cardInfo = map.get(str);
            if (cardInfo == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Unknown, decrypt('\u88e3', 0, "", "", "").intern());
            } else if (cardInfo.getActivationMethod().hasToSubmitActivationCode()) {
                // Unlike submitActivationCode, this passes the looked-up CardInfo itself and wraps
                // the callback in a CallbackNotifier.
                this.activationService.launchWithOptions(context, this, cardInfo, new CallbackNotifier(welvivikCallback));
                int i8 = branchCounter + 106 - 1;
                branchSeed = i8 % 128;
            } else {
                throw new WalletValidationException(WalletValidationErrorCode.Unexpected, decrypt('\u88e3', 0, "", "", "").intern(), decrypt('\u6492', 1046627683, "", "", "").intern());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Scans every card record in the WalletCore singleton, skips records whose application map is
     * null, and searches their ApplicationSets. The first set whose containsName accepts this AID
     * supplies the returned owner id. Which match counts as first depends on the iteration order
     * of those maps. The method returns null when no set matches.
     */
    public final String findLabel() {
        int i = branchCounter;
        branchSeed = ((i ^ 9) + ((i & 9) << 1)) % 128;
        Iterator<CardRecord> it = WalletCore.getInstance().getCardRecords().values().iterator();
        while (true) {
            if (!it.hasNext()) {
                int i6 = branchSeed;
                branchCounter = (((i6 | 107) << 1) - (i6 ^ 107)) % 128;
                return null;
            }
            CardRecord next = it.next();
            if (next.getApplicationMap() != null) {
                int z2 = branchCounter;
                branchSeed = ((z2 ^ 91) + ((z2 & 91) << 1)) % 128;
                Iterator<ApplicationSet> it2 = next.getApplicationMap().values().iterator();
                int i2 = branchSeed;
                branchCounter = ((i2 & 93) + (i2 | 93)) % 128;
                while (it2.hasNext()) {
                    ApplicationSet next2 = it2.next();
                    // Matching uses the AID given to the constructor, so the result does not
                    // depend on which application is selected.
                    if (next2.containsName(this.aid)) {
                        int i3 = branchSeed;
                        int i7 = (i3 ^ 103) + ((i3 & 103) << 1);
                        branchCounter = i7 % 128;
                        String ownerId = next2.getOwnerId();
                        if (i7 % 2 != 0) {
                            Object[] objArr = null;
                            int length = objArr.length;
                        }
                        return ownerId;
                    }
                    int i4 = branchCounter;
                    branchSeed = (((i4 | 47) << 1) - (i4 ^ 47)) % 128;
                }
            }
            int i5 = branchSeed;
            branchCounter = ((i5 ^ 53) + ((i5 & 53) << 1)) % 128;
        }
    }

    /**
     * Returns the id of the first card record whose containsApplication accepts this AID, or null
     * after every record has been checked without a match.
     */
    public final String findApplicationName() {
        int i = branchSeed;
        branchCounter = (((i | 119) << 1) - (i ^ 119)) % 128;
        Iterator<CardRecord> it = WalletCore.getInstance().getCardRecords().values().iterator();
        branchCounter = (branchSeed + 4 - 1) % 128;
        CardRecord next;
        do {
            if (!it.hasNext()) {
                int i6 = branchSeed;
                int i7 = (i6 ^ 17) + ((i6 & 17) << 1);
                branchCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    return null;
                }
                Object[] objArr2 = null;
                int length2 = objArr2.length;
                return null;
            }
            branchSeed = (branchCounter + 89) % 128;
            next = it.next();
        } while (!next.containsApplication(this.aid));
        int i4 = branchCounter;
        int i5 = (i4 & 51) + (i4 | 51);
        branchSeed = i5 % 128;
        if (i5 % 2 != 0) {
            return next.getId();
        }
        next.getId();
        throw null;
    }

    /**
     * Drops every candidate whose activation method still requires an activation code and keeps
     * the rest. A null map is left untouched.
     */
    public final void removeAwaitingCode() {
        if (this.applications != null) {
            int i = branchCounter;
            branchSeed = ((i ^ 73) + ((i & 73) << 1)) % 128;
            Iterator<String> it = this.applications.keySet().iterator();
            int i2 = branchSeed;
            branchCounter = (((i2 | 13) << 1) - (i2 ^ 13)) % 128;
            while (it.hasNext()) {
                int i3 = branchCounter;
                int i4 = (i3 & 9) + (i3 | 9);
                branchSeed = i4 % 128;
                // A candidate key mapped to a null CardInfo would fail here, so the map is
                // expected to hold only non-null values.
                boolean hasToSubmitActivationCode = this.applications.get(it.next()).getActivationMethod().hasToSubmitActivationCode();
                if (i4 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (hasToSubmitActivationCode) {
                    // Removing through the iterator lets entries be deleted during the walk
                    // without a ConcurrentModificationException. The map must support removal
                    // through its key set.
                    it.remove();
                }
                branchCounter = (branchSeed + 103) % 128;
            }
        }
        int i6 = branchSeed;
        int i7 = (i6 ^ 79) + ((i6 & 79) << 1);
        branchCounter = i7 % 128;
        if (i7 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    public abstract SyncJob<? extends AuthenticationStep> createRequest(String str);

    // Decodes an encoded message string
    public static String decrypt(char c, int i, String data, String seed, String state) {
        int i2 = branchCounter + 123;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // A null string becomes a null array. The later clone and indexing steps, however, need
        // state to have at least one character, seed at least three, and data to be non-null.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = null;
        if (data != null) {
            dataChars = data.toCharArray();
            int i3 = branchSeed + 59;
            branchCounter = i3 % 128;
        }
        // The arrays are cloned so that CharCipher.advance and the two tweaks below change only
        // these copies, never the callers' arrays.
        char[] stateCopy = stateChars.clone();
        char[] seedCopy = seedChars.clone();
        // The char argument is XORed into the first state character, and the int argument is added
        // to the third seed character. Both therefore change the key stream before the first
        // output character is produced.
        stateCopy[0] = (char) (c ^ stateCopy[0]);
        seedCopy[2] += (char) i;
        int length = dataChars.length;
        char[] cArr = new char[length];
        int i4 = 0;
        while (i4 < length) {
            int i5 = branchSeed + 43;
            branchCounter = i5 % 128;
            if (i5 % 2 != 0) {
                CharCipher.advance(stateCopy, seedCopy, i4);
                cArr[i4] = (char) (int) ((dataChars[i4] ^ stateCopy[i4 >> 2 >>> 5] ^ cipherMask) * cipherFactor & cipherChar);
                i4 += 38;
                continue;
            }
            CharCipher.advance(stateCopy, seedCopy, i4);
            // Each output character is the input character XORed with one state character and the
            // three static cipher constants. The state index cycles as (i4 + 3) % 4: position 0
            // uses stateCopy[3], position 1 uses stateCopy[0], and position 5 uses stateCopy[0]
            // again. The state array must therefore hold at least four characters.
            cArr[i4] = (char) (int) (dataChars[i4] ^ stateCopy[(i4 + 3) % 4] ^ cipherMask ^ cipherFactor ^ cipherChar);
            i4++;
        }
        return new String(cArr);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Cloning is refused on every call, so copies can only be made through the constructor.
        throw new CloneNotSupportedException();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast is unchecked and the original throwable is thrown as it is.
        // At the call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // declared return type lets callers write throw sneakyThrow(t), although the method never
        // returns normally.
        throw (T) thrown;
    }
}
