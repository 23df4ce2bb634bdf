/*
 * Keeps one card's EMV applications in an insertion-ordered set, together with the owner id,
 * label, enabled flag and the data used at selection time. It answers lookups by AID, builds maps
 * and sorted lists of them, and works out combined state and priority. It also records which AID
 * is selected and which is the default in the wallet core's session primary cache, keyed by cardId
 * and ownerId; each of those cache calls requires WalletCore to report ready. selectPreferred and
 * clearPreferences form a pair: the first stores override data and blocks every other card
 * application, the second clears the override and unblocks them all. Most methods also read and
 * write the two static counters, so every instance shares them and their values depend on the
 * order of calls across all instances.
 */
package app.archive;

import fr.welvivik.sdk.card.emvapplication.EmvApplication;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.emv2.EmvApplicationActivator;
import app.emv2.EmvCardApplication;
import app.emv2.PaymentApplication;
import app.emv2.EventType;
import app.error.WalletCore;
import app.report.EventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Iterating an instance walks the same live set that the applications field holds, in insertion
 * order.
 */
public final class ApplicationSet implements Iterable<EmvApplicationActivator> {
    // Counters that only steer the control flow of the methods below.
    public static int flowStateLow = 0;
    /**
     * Both counters start inside 0..127, and every update below stores a sum modulo 128, so while
     * they stay non-negative they remain in that range; a method takes the parity of the new value
     * to pick one of its branches.
     */
    public static int flowStateHigh = 1;
    /**
     * decodeString clones this array on every call, so whatever the cipher does to its key
     * argument never reaches this field.
     */
    public static int[] decodeKey = {};

    /**
     * Together with cardId, this forms the key for every selected and default entry this class
     * reads from or writes to the session's primary cache; getRawCardsName also looks it up as an
     * AID on card records.
     */
    public String ownerId;
    public String label;
    public boolean enabled;
    /**
     * Stored by reference in setSelectData; getSelectData returns it only while overrideData is
     * null.
     */
    public byte[] selectData;
    /**
     * Set by selectPreferred to the chosen card application's response data and reset to null by
     * clearPreferences; while non-null it wins over selectData in getSelectData.
     */
    public byte[] overrideData;
    /**
     * addApplication keeps AIDs unique here, and every lookup below scans the set linearly from
     * its first element, so the earliest inserted match is the one returned.
     */
    public final LinkedHashSet<EmvApplicationActivator> applications = new LinkedHashSet<>();
    public String cardId;

    /**
     * Only cardId is set; the other instance fields keep Java defaults (null, false) until they
     * are assigned directly or through setSelectData.
     */
    public ApplicationSet(String cardId) {
        this.cardId = cardId;
    }

    // Each int holds two chars; blocks of four chars are run through the cipher.
    public static String decodeString(final int[] shadowKey, final int targetLength) {
        // Adds 55 to the low counter and stores the result modulo 128 in the high counter; the
        // remainder taken next is not used.
        int i = flowStateLow + 55;
        flowStateHigh = i % 128;
        int i1 = i % 2;
        char[] block = new char[4];
        // Each int yields two chars, so four ints give eight chars before the result is cut to
        // targetLength.
        final char[] encodedChars = new char[shadowKey.length << 1];
        final int[] key = ApplicationSet.decodeKey.clone();
        // The step is two and the body also reads index i4 + 1, so shadowKey needs an even length,
        // with each pair of ints making one four-char block.
        for (int i4 = 0; i4 < shadowKey.length; i4 += 2) {
            int i2 = flowStateHigh + 85;
            flowStateLow = i2 % 128;
            int i3 = i2 % 2;
            // The high 16 bits of an int become the first char of its pair and the low 16 bits,
            // through the narrowing cast, the second.
            block[0] = (char) (shadowKey[i4] >> 16);
            block[1] = (char) shadowKey[i4];
            int next = i4 + 1;
            block[2] = (char) (shadowKey[next] >> 16);
            block[3] = (char) shadowKey[next];
            shield.strings.codec.CharCipher.transform(block, key, false);
            // Maps the int index to a char index: i4 = 2 gives i5 = 4, so that block fills chars 4
            // to 7.
            int i5 = i4 << 1;
            encodedChars[i5] = block[0];
            encodedChars[i5 + 1] = block[1];
            encodedChars[i5 + 2] = block[2];
            encodedChars[i5 + 3] = block[3];
        }
        // targetLength drops the padding chars that come from packing the output into whole
        // four-char blocks.
        return new String(encodedChars, 0, targetLength);
    }

    public final LinkedHashMap<String, PaymentApplication> toNamedMap() {
        LinkedHashMap<String, PaymentApplication> accountMap = new LinkedHashMap<>();
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int low = flowStateLow;
        // (a & b) + (a | b) equals a + b, so this just adds 0x39 to the counter; the same holds
        // for ((a | b) << 1) - (a ^ b) and (a ^ b) + ((a & b) << 1), which recur below as plain
        // additions.
        int i = (low & 0x39) + (low | 0x39);
        flowStateHigh = i % 128;
        if (i % 2 == 0) {}
        while (it.hasNext()) {
            int high = flowStateHigh;
            int i1 = (high & 0x73) + (high | 0x73);
            flowStateLow = i1 % 128;
            if (i1 % 2 == 0) {
                EmvApplicationActivator next = it.next();
                // Only PaymentApplication entries go into the result; a LinkedHashMap keeps the
                // set's order, and put with an AID already present replaces the value while
                // keeping the key's first position.
                if (next instanceof PaymentApplication) {
                    PaymentApplication paApp = (PaymentApplication) next;
                    accountMap.put(paApp.getAid(), paApp);
                    int i2 = flowStateHigh + 9;
                    flowStateLow = i2 % 128;
                    int i3 = i2 % 2;
                }
                int i2 = flowStateHigh + 92 - 1;
                flowStateLow = i2 % 128;
                if (i2 % 2 != 0) {}
                continue;
            }
            boolean isPayment = it.next() instanceof PaymentApplication;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return accountMap;
    }

    public final void activate(String aid) {
        try {
            int i = flowStateLow + 123;
            flowStateHigh = i % 128;
            int i1 = i % 2;
            // The checks run in a fixed order: a null AID gives Mandatory, an AID not in this set
            // gives Unknown, and an application outside READY or a wallet core that is not ready
            // gives WrongState, so nothing is written to the cache until all of them pass.
            if (aid == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory,
                        decodeString(new int[]{}, 14).intern());
            }
            // findApplication returns the first application whose AID equals aid, or null when
            // none does.
            EmvApplicationActivator application = findApplication(aid);
            if (application == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                        decodeString(new int[]{}, 14).intern());
            }
            if (application.getState() != EventType.READY) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                        decodeString(new int[]{}, 14).intern());
            }
            WalletCore instance = WalletCore.getInstance();
            boolean ready = instance.isReady();
            if (!ready) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                        decodeString(new int[]{}, 6).intern(),
                        decodeString(new int[]{}, 42).intern());
            }
            // Records aid as the selected application for this cardId and ownerId pair; getOwnerId
            // reads the value back and returns it only while the AID is still in this set.
            instance.getSessionManager().getPrimaryCache().setSelected(this.cardId, this.ownerId, aid);
            // The event is reported only after the cache write has succeeded, so a failure above
            // produces no report.
            EventReporter.report(instance.getAppContext(), instance);
            int low = flowStateLow;
            int i3 = ((low | 0x43) << 1) - (low ^ 0x43);
            flowStateHigh = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Every throwable, including the WalletValidationException thrown above, leaves
            // through rethrow unchanged, so this method needs no throws clause.
            throw rethrow(t);
        }
    }

    /**
     * The array is stored by reference, not copied, so later changes the caller makes to it show
     * up in getSelectData.
     */
    public final void setSelectData(byte[] bArr) {
        int low = flowStateLow;
        int i1 = ((low | 0x33) << 1) - (low ^ 0x33);
        flowStateHigh = i1 % 128;
        if (i1 % 2 != 0) {
            this.selectData = bArr;
        } else {
            this.selectData = bArr;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int high = flowStateHigh;
        int i2 = (high ^ 0x65) + ((high & 0x65) << 1);
        flowStateLow = i2 % 128;
        int i3 = i2 % 2;
    }

    public final boolean addApplication(EmvApplicationActivator creditLineViewModel) {
        int i = flowStateLow + 28 - 1;
        flowStateHigh = i % 128;
        l1: {
            // Both parity branches lead to the same outcome: a null argument makes the method
            // return false without touching the set.
            if (i % 2 == 0) {
                int i1;
                try {
                    int length = ((Object[]) null).length;
                    i1 = creditLineViewModel == null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 != 1) {
                    break l1;
                }
            } else if (creditLineViewModel != null) {
                break l1;
            }
            int i1 = flowStateLow + 107;
            flowStateHigh = i1 % 128;
            if (i1 % 2 == 0) {}
            return false;
        }
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int i1 = flowStateLow + 90 - 1;
        flowStateHigh = i1 % 128;
        if (i1 % 2 == 0) {}
        while (it.hasNext()) {
            int low = flowStateLow;
            int i2 = (low & 0x15) + (low | 0x15);
            flowStateHigh = i2 % 128;
            if (i2 % 2 != 0) {
                // Duplicates are judged by AID, not by object equality: adding a second activator
                // with the AID of one already held returns false and leaves the set unchanged.
                if (it.next().getAid().equals(creditLineViewModel.getAid())) {
                    return false;
                }
                int low1 = flowStateLow;
                int i3 = (low1 & 0x69) + (low1 | 0x69);
                flowStateHigh = i3 % 128;
                int i4 = i3 % 2;
                continue;
            }
            it.next().getAid().equals(creditLineViewModel.getAid());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The add happens only after the whole set has been scanned without an AID match, so the
        // true returned always means a new element was inserted.
        this.applications.add(creditLineViewModel);
        return true;
    }

    /**
     * Answers whether any application is in the given state; the scan stops at the first match.
     */
    public final boolean hasState(EventType eventType) {
        int i = flowStateLow + 30;
        int i2 = i - 1;
        flowStateHigh = i2 % 128;
        int i3 = i2 % 2;
        Iterator<EmvApplicationActivator> it;
        if (i3 != 0) {
            it = this.applications.iterator();
        } else {
            it = this.applications.iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i5 = flowStateHigh + 47;
        flowStateLow = i5 % 128;
        int i6 = i5 % 2;
        while (true) {
            if (!it.hasNext()) {
                int i7 = flowStateLow + 3;
                flowStateHigh = i7 % 128;
                if (i7 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return false;
            }
            int i7 = flowStateLow + 55;
            flowStateHigh = i7 % 128;
            int i8 = i7 % 2;
            // States are compared by identity; the first application found in eventType ends the
            // scan with true, and an empty set reaches the false return at once.
            if (it.next().getState() == eventType) {
                int high = flowStateHigh;
                int i9 = ((high | 0x77) << 1) - (high ^ 0x77);
                flowStateLow = i9 % 128;
                int i10 = i9 % 2;
                int low = flowStateLow;
                int i11 = (low & 0xd) + (low | 0xd);
                flowStateHigh = i11 % 128;
                if (i11 % 2 != 0) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i9 = flowStateLow + 73;
            flowStateHigh = i9 % 128;
            if (i9 % 2 == 0) {}
        }
    }

    /**
     * Returns the first application whose AID equals str, or null when none matches.
     */
    public final EmvApplicationActivator findApplication(String str) {
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int i = flowStateHigh + 95;
        flowStateLow = i % 128;
        while (true) {
            int i1 = i % 2;
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                int low = flowStateLow;
                int i3 = (low ^ 0x5f) + ((low & 0x5f) << 1);
                flowStateHigh = i3 % 128;
                if (i3 % 2 != 0) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = flowStateHigh + 120 - 1;
            flowStateLow = i3 % 128;
            if (i3 % 2 == 0) {
                EmvApplicationActivator next = it.next();
                // The comparison calls equals on the stored AID, so a null str never matches and
                // the method returns null for it.
                if (next.getAid().equals(str)) {
                    int high = flowStateHigh;
                    int i4 = ((high | 0x43) << 1) - (high ^ 0x43);
                    flowStateLow = i4 % 128;
                    if (i4 % 2 == 0) {
                        return next;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                i = flowStateLow + 65;
                flowStateHigh = i % 128;
                continue;
            }
            it.next().getAid().equals(str);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Removes the selected AID for this cardId and ownerId pair from the cache; it is the
     * counterpart of activate.
     */
    public final void delete() throws WalletValidationException {
        int i = flowStateHigh + 109;
        flowStateLow = i % 128;
        int i1 = i % 2;
        WalletCore instance = WalletCore.getInstance();
        // A wallet core that is not ready gives WrongState before the cache is touched.
        if (!instance.isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeString(new int[]{}, 6).intern(),
                    decodeString(new int[]{}, 42).intern());
        }
        instance.getSessionManager().getPrimaryCache().clearSelected(this.cardId, this.ownerId);
        int i2 = flowStateLow + 53;
        flowStateHigh = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Applies a preferred card application: its response data becomes the override used by
     * getSelectData, and every other card application in this set is marked blocked.
     */
    public final void selectPreferred(EmvApplicationActivator creditLineViewModel) {
        try {
            int low = flowStateLow;
            int i = (low ^ 0x37) + ((low & 0x37) << 1);
            flowStateHigh = i % 128;
            int i1 = i % 2;
            l1: {
                // Only an EmvCardApplication whose AID is among this set's AIDs takes effect; any
                // other argument leaves overrideData and all blocked flags unchanged.
                if (creditLineViewModel instanceof EmvCardApplication) {
                    int i2 = flowStateLow + 28 - 1;
                    flowStateHigh = i2 % 128;
                    if (i2 % 2 == 0) {
                        boolean contains = toEmvMap().keySet().contains(creditLineViewModel.getAid());
                        int i3;
                        try {
                            int i4 = 35 / 0;
                            i3 = contains ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i3 == 0) {
                            break l1;
                        }
                    } else if (!toEmvMap().keySet().contains(creditLineViewModel.getAid())) {
                        break l1;
                    }
                    // The override is stored before any blocking, so getSelectData returns the
                    // chosen application's response data from this point on.
                    this.overrideData = ((EmvCardApplication) creditLineViewModel).getResponseData();
                    // getSortedApplications builds a fresh list of the card applications, so
                    // blocking walks them in VersionComparator order.
                    Iterator<EmvCardApplication> it = getSortedApplications().iterator();
                    int low1 = flowStateLow;
                    int i3 = (low1 & 0x5b) + (low1 | 0x5b);
                    flowStateHigh = i3 % 128;
                    Throwable error;
                    if (i3 % 2 != 0) {
                        while (true) {
                            if (!it.hasNext()) {
                                break l1;
                            }
                            int low2 = flowStateLow;
                            int i4 = (low2 ^ 0x49) + ((low2 & 0x49) << 1);
                            flowStateHigh = i4 % 128;
                            EmvCardApplication emv;
                            if (i4 % 2 == 0) {
                                emv = it.next();
                                boolean equals = emv.getAid().equals(creditLineViewModel.getAid());
                                int i5;
                                try {
                                    int length = ((Object[]) null).length;
                                    i5 = !equals ? 0 : 1;
                                } catch (Throwable e1) {
                                    error = e1;
                                    throw error;
                                }
                                if (i5 == 1) {
                                    continue;
                                }
                            } else {
                                emv = it.next();
                                // The application with the chosen AID is skipped, so its blocked
                                // flag stays as it was; each other application is set to blocked.
                                if (emv.getAid().equals(creditLineViewModel.getAid())) {
                                    continue;
                                }
                            }
                            emv.setBlocked(true);
                            int i5 = flowStateHigh + 104 - 1;
                            flowStateLow = i5 % 128;
                            if (i5 % 2 == 0) {
                                break;
                            }
                        }
                    }
                    // This loop continues with the same iterator, so when the loop above is left
                    // by its break, the applications it already handled are not visited again.
                    while (true) {
                        if (!it.hasNext()) {
                            break l1;
                        }
                        int low2 = flowStateLow;
                        int i4 = (low2 ^ 0x49) + ((low2 & 0x49) << 1);
                        flowStateHigh = i4 % 128;
                        EmvCardApplication emv;
                        if (i4 % 2 == 0) {
                            emv = it.next();
                            boolean equals = emv.getAid().equals(creditLineViewModel.getAid());
                            int i5;
                            try {
                                int length = ((Object[]) null).length;
                                i5 = !equals ? 0 : 1;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            if (i5 == 1) {
                                continue;
                            }
                        } else {
                            emv = it.next();
                            if (emv.getAid().equals(creditLineViewModel.getAid())) {
                                continue;
                            }
                        }
                        emv.setBlocked(true);
                        int i5 = flowStateHigh + 104 - 1;
                        flowStateLow = i5 % 128;
                        if (i5 % 2 != 0) {}
                    }
                    throw error;
                }
            }
            int low1 = flowStateLow;
            int i2 = (low1 ^ 0x71) + ((low1 & 0x71) << 1);
            flowStateHigh = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int i3 = 49 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the EmvApplication value of the first application whose AID equals str, or null when
     * no AID matches.
     */
    public final EmvApplication resolveName(String str) {
        int low = flowStateLow;
        int i = ((low | 0x29) << 1) - (low ^ 0x29);
        flowStateHigh = i % 128;
        Iterator<EmvApplicationActivator> it;
        if (i % 2 != 0) {
            it = this.applications.iterator();
        } else {
            it = this.applications.iterator();
            try {
                int i1 = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (true) {
            EmvApplicationActivator creditLineViewModel;
            if (it.hasNext()) {
                int i1 = flowStateHigh + 87;
                flowStateLow = i1 % 128;
                if (i1 % 2 != 0) {
                    creditLineViewModel = it.next();
                    boolean equals = creditLineViewModel.getAid().equals(str);
                    int i2;
                    try {
                        int length = ((Object[]) null).length;
                        i2 = equals ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 0) {
                        continue;
                    }
                } else {
                    creditLineViewModel = it.next();
                    if (!creditLineViewModel.getAid().equals(str)) {
                        continue;
                    }
                }
                int low1 = flowStateLow;
                int i2 = (low1 ^ 0x7b) + ((low1 & 0x7b) << 1);
                flowStateHigh = i2 % 128;
                if (i2 % 2 == 0) {
                    try {
                        int i3 = 10 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                int low1 = flowStateLow;
                int i1 = ((low1 | 0x21) << 1) - (low1 ^ 0x21);
                flowStateHigh = i1 % 128;
                if (i1 % 2 == 0) {}
                creditLineViewModel = null;
            }
            // The variable is null only when the iterator ran out, so reaching the null return
            // means no application matched.
            if (creditLineViewModel != null) {
                return creditLineViewModel.getValue();
            }
            int i1 = flowStateLow + 35;
            flowStateHigh = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }
    }

    /**
     * Gives the default AID stored in the cache only while that AID is still held by this set; if
     * the core is not ready, no default is stored, or the stored AID is stale, the method returns
     * null.
     */
    public final String getPreferredName() {
        int i = flowStateHigh + 125;
        flowStateLow = i % 128;
        if (i % 2 == 0) {
            WalletCore instance = WalletCore.getInstance();
            if (instance.isReady()) {
                String preferred = instance.getSessionManager().getPrimaryCache().getDefault(this.cardId, this.ownerId);
                Set<String> keySet = toEmvMap().keySet();
                if (preferred != null) {
                    int i1 = flowStateHigh + 47;
                    flowStateLow = i1 % 128;
                    int i2 = i1 % 2;
                    // For example, with a stored default of A1 and a set holding only A2, the
                    // check fails and the method falls through to return null.
                    if (keySet.contains(preferred)) {
                        int low = flowStateLow;
                        int i3 = ((low | 0xb) << 1) - (low ^ 0xb);
                        flowStateHigh = i3 % 128;
                        if (i3 % 2 != 0) {
                            return preferred;
                        }
                        try {
                            int i4 = 94 / 0;
                            return preferred;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int low = flowStateLow;
                int i1 = (low ^ 0x69) + ((low & 0x69) << 1);
                flowStateHigh = i1 % 128;
                int i2 = i1 % 2;
                return null;
            }
            int low = flowStateLow;
            int i1 = (low & 0x55) + (low | 0x55);
            flowStateHigh = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }
        WalletCore.getInstance().isReady();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Despite the name, this finds the smallest status word among the card applications, then
     * clamps it at zero.
     */
    public final int getMaxPriority() {
        int i = flowStateLow + 82 - 1;
        flowStateHigh = i % 128;
        int i1 = i % 2;
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int i2 = flowStateLow + 49;
        flowStateHigh = i2 % 128;
        if (i2 % 2 == 0) {}
        // -1 marks the case where no value has been taken yet, so the first card application
        // always sets s.
        short s = -1;
        while (it.hasNext()) {
            int i3 = flowStateLow + 116 - 1;
            flowStateHigh = i3 % 128;
            EmvApplicationActivator next;
            if (i3 % 2 == 0) {
                next = it.next();
                boolean isEmv = next instanceof EmvCardApplication;
                int i4;
                try {
                    int length = ((Object[]) null).length;
                    i4 = isEmv ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (i4 == 1) {
                    continue;
                }
            } else {
                next = it.next();
                if (!(next instanceof EmvCardApplication)) {
                    continue;
                }
            }
            int high = flowStateHigh;
            int i4 = ((high | 9) << 1) - (high ^ 9);
            flowStateLow = i4 % 128;
            short lookupStatusWord;
            l2: {
                if (i4 % 2 == 0) {
                    lookupStatusWord = ((EmvCardApplication) next).lookupStatusWord();
                    if (s == -1) {
                        break l2;
                    }
                } else {
                    lookupStatusWord = ((EmvCardApplication) next).lookupStatusWord();
                    try {
                        int i5 = 87 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (s == -1) {
                        break l2;
                    }
                }
                // s is replaced only by a strictly smaller value; with status words 5, 3 and 7, s
                // goes -1, 5, 3, 3.
                if (lookupStatusWord >= s) {
                    continue;
                }
            }
            int i5 = flowStateHigh + 55;
            flowStateLow = i5 % 128;
            int i6 = i5 % 2;
            s = lookupStatusWord;
        }
        // That example returns 3; a set with no card applications keeps -1 and returns 0, as does
        // a negative minimum. A stored status word of exactly -1 is read as "no value yet", so the
        // next application overwrites it.
        return Math.max(0, s);
    }

    /**
     * Runs the same checks in the same order as activate, but stores str as the default AID
     * instead of the selected one.
     */
    public final void renameApplication(String str) throws WalletValidationException {
        int i = flowStateHigh + 42 - 1;
        flowStateLow = i % 128;
        int i1 = i % 2;
        if (str == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory,
                    decodeString(new int[]{}, 14).intern());
        }
        EmvApplicationActivator findApplication = findApplication(str);
        if (findApplication == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                    decodeString(new int[]{}, 14).intern());
        }
        if (findApplication.getState() != EventType.READY) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeString(new int[]{}, 14).intern());
        }
        WalletCore instance = WalletCore.getInstance();
        if (!instance.isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeString(new int[]{}, 6).intern(),
                    decodeString(new int[]{}, 42).intern());
        }
        // getPreferredName reads this default back, and reset removes it.
        instance.getSessionManager().getPrimaryCache().setDefault(this.cardId, this.ownerId, str);
        int i2 = flowStateLow + 10 - 1;
        flowStateHigh = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Delegates to hasState with READY, so an empty set yields false.
     */
    public final boolean hasReadyApplication() {
        int i = flowStateHigh + 85;
        flowStateLow = i % 128;
        int i1 = i % 2;
        boolean hasState = hasState(EventType.READY);
        int low = flowStateLow;
        int i2 = (low ^ 7) + ((low & 7) << 1);
        flowStateHigh = i2 % 128;
        if (i2 % 2 != 0) {
            return hasState;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true as soon as an application's AID equals str; a null str never matches.
     */
    public final boolean containsName(String str) {
        int high = flowStateHigh;
        int i = (high ^ 0x31) + ((high & 0x31) << 1);
        flowStateLow = i % 128;
        Iterator<EmvApplicationActivator> it;
        if (i % 2 != 0) {
            it = this.applications.iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            it = this.applications.iterator();
        }
        int i1 = flowStateLow + 69;
        flowStateHigh = i1 % 128;
        int i2 = i1 % 2;
        while (it.hasNext()) {
            int i3 = flowStateLow + 40 - 1;
            flowStateHigh = i3 % 128;
            int i4 = i3 % 2;
            if (it.next().getAid().equals(str)) {
                int high1 = flowStateHigh;
                int i5 = ((high1 | 0x4f) << 1) - (high1 ^ 0x4f);
                flowStateLow = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
        }
        int high1 = flowStateHigh;
        int i3 = (high1 ^ 0x15) + ((high1 & 0x15) << 1);
        flowStateLow = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    /**
     * Returns the label field as stored.
     */
    public final String getLabel() {
        int i = flowStateHigh + 13;
        flowStateLow = i % 128;
        String result;
        if (i % 2 != 0) {
            result = this.label;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.label;
        }
        return result;
    }

    /**
     * Undoes selectPreferred: it removes the override and sets blocked to false on every card
     * application in this set, including any that were never blocked.
     */
    public final void clearPreferences() {
        int low = flowStateLow;
        int i = ((low | 0x7d) << 1) - (low ^ 0x7d);
        flowStateHigh = i % 128;
        int i1 = i % 2;
        // With overrideData null, getSelectData falls back to selectData.
        this.overrideData = null;
        Iterator<EmvCardApplication> it = getSortedApplications().iterator();
        int high = flowStateHigh;
        int i2 = (high ^ 0x27) + ((high & 0x27) << 1);
        flowStateLow = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            int i4 = flowStateLow + 106 - 1;
            flowStateHigh = i4 % 128;
            if (i4 % 2 != 0) {
                it.next().setBlocked(false);
                continue;
            }
            it.next().setBlocked(false);
        }
        int i4 = flowStateHigh + 109;
        flowStateLow = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Maps each AID to its EmvApplication value; a HashMap keeps no iteration order, and callers
     * here use only its key set as the set of known AIDs.
     */
    public final Map<String, EmvApplication> toEmvMap() {
        Map<String, EmvApplication> hashMap = new HashMap<>();
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int i = flowStateLow + 70 - 1;
        flowStateHigh = i % 128;
        if (i % 2 == 0) {}
        while (true) {
            if (!it.hasNext()) {
                int high = flowStateHigh;
                int i1 = (high & 0x27) + (high | 0x27);
                flowStateLow = i1 % 128;
                int i2 = i1 % 2;
                return hashMap;
            }
            int i1 = flowStateHigh + 66 - 1;
            flowStateLow = i1 % 128;
            if (i1 % 2 == 0) {
                EmvApplicationActivator next = it.next();
                hashMap.put(next.getAid(), next.getValue());
            } else {
                EmvApplicationActivator next = it.next();
                hashMap.put(next.getAid(), next.getValue());
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = flowStateLow + 44 - 1;
            flowStateHigh = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Returns the override data while one is set, otherwise the select data; either array is the
     * stored reference, not a copy.
     */
    public final byte[] getSelectData() {
        int i = flowStateHigh + 17;
        flowStateLow = i % 128;
        int i1 = i % 2;
        l1: {
            if (i1 != 0) {
                byte[] override = this.overrideData;
                boolean hasOverride;
                try {
                    int i4 = 1 / 0;
                    hasOverride = override != null;
                } catch (Throwable e) {
                    throw e;
                }
                // Both parity branches test the same thing: a non-null override sends control to
                // the block after the label.
                if (hasOverride) {
                    break l1;
                }
            } else if (this.overrideData != null) {
                break l1;
            }
            // Reached only while overrideData is null.
            byte[] bArr = this.selectData;
            int high = flowStateHigh;
            int i4 = (high ^ 0x49) + ((high & 0x49) << 1);
            flowStateLow = i4 % 128;
            int i5 = i4 % 2;
            return bArr;
        }
        byte[] override = this.overrideData;
        int i3 = flowStateHigh + 63;
        flowStateLow = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return override;
            } catch (Throwable e) {
                throw e;
            }
        }
        return override;
    }

    /**
     * The iterator comes straight from the live set, so calling remove on it deletes from
     * applications.
     */
    @Override
    public final Iterator<EmvApplicationActivator> iterator() {
        int i = flowStateLow + 21;
        flowStateHigh = i % 128;
        Iterator<EmvApplicationActivator> it;
        if (i % 2 == 0) {
            it = this.applications.iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            it = this.applications.iterator();
        }
        int low = flowStateLow;
        int i1 = (low & 0x13) + (low | 0x13);
        flowStateHigh = i1 % 128;
        int i2 = i1 % 2;
        return it;
    }

    /**
     * Returns the enabled flag as stored; it is false unless assigned.
     */
    public final boolean isEnabled() {
        int i = flowStateLow + 125;
        flowStateHigh = i % 128;
        int i1 = i % 2;
        boolean z = this.enabled;
        int i2 = flowStateHigh + 125;
        flowStateLow = i2 % 128;
        if (i2 % 2 == 0) {
            return z;
        }
        try {
            int i3 = 37 / 0;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True as soon as one application passes ApplicationValidator.isSupported; an empty set or one
     * with no supported application gives false.
     */
    public final boolean hasSupportedApplication() {
        int high = flowStateHigh;
        int i = ((high | 0x1d) << 1) - (high ^ 0x1d);
        flowStateLow = i % 128;
        int i1 = i % 2;
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        int low = flowStateLow;
        int i2 = (low ^ 0x3f) + ((low & 0x3f) << 1);
        flowStateHigh = i2 % 128;
        if (i2 % 2 == 0) {}
        while (it.hasNext()) {
            int high1 = flowStateHigh;
            int i3 = (high1 & 0x79) + (high1 | 0x79);
            flowStateLow = i3 % 128;
            int i4;
            if (i3 % 2 != 0) {
                boolean supported = ApplicationValidator.isSupported(it.next());
                int i5;
                try {
                    int i6 = 53 / 0;
                    i5 = supported ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (i5 != 1) {
                    i4 = flowStateLow + 21;
                    flowStateHigh = i4 % 128;
                    return true;
                }
            } else if (ApplicationValidator.isSupported(it.next())) {
                i4 = flowStateLow + 21;
                flowStateHigh = i4 % 128;
                return true;
            }
            int i5 = flowStateLow + 53;
            flowStateHigh = i5 % 128;
            int i6 = i5 % 2;
        }
        return false;
    }

    /**
     * Removes the default AID for this cardId and ownerId pair from the cache, the counterpart of
     * renameApplication.
     */
    public final void reset() {
        try {
            int i = flowStateLow + 67;
            flowStateHigh = i % 128;
            l1: {
                WalletCore instance;
                if (i % 2 != 0) {
                    instance = WalletCore.getInstance();
                    if (!instance.isReady()) {
                        break l1;
                    }
                } else {
                    instance = WalletCore.getInstance();
                    boolean ready = instance.isReady();
                    try {
                        int i1 = 57 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!ready) {
                        break l1;
                    }
                }
                instance.getSessionManager().getPrimaryCache().clearDefault(this.cardId, this.ownerId);
                int low = flowStateLow;
                int i1 = (low & 0x79) + (low | 0x79);
                flowStateHigh = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            // Reached only when the wallet core is not ready; the exception leaves through rethrow
            // unchanged.
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeString(new int[]{}, 6).intern(),
                    decodeString(new int[]{}, 42).intern());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Copies the set into a new list in insertion order, so later changes to either the list or
     * the set do not affect the other.
     */
    public final List<EmvApplicationActivator> toList() {
        List<EmvApplicationActivator> arrayList = new ArrayList<>(this.applications);
        int high = flowStateHigh;
        int i = ((high | 0x1b) << 1) - (high ^ 0x1b);
        flowStateLow = i % 128;
        if (i % 2 == 0) {
            return arrayList;
        }
        try {
            int i1 = 12 / 0;
            return arrayList;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Collects only the EmvCardApplication entries into a new list and sorts it with
     * VersionComparator.
     */
    public final List<EmvCardApplication> getSortedApplications() {
        List<EmvCardApplication> arrayList = new ArrayList<>();
        Iterator<EmvApplicationActivator> it = this.applications.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Collections.sort is stable, so applications that the comparator treats as equal
                // keep their insertion order.
                Collections.sort(arrayList, new VersionComparator());
                return arrayList;
            }
            int low = flowStateLow;
            int i1 = (low ^ 0x49) + ((low & 0x49) << 1);
            flowStateHigh = i1 % 128;
            l1: {
                EmvApplicationActivator next;
                if (i1 % 2 != 0) {
                    next = it.next();
                    if (!(next instanceof EmvCardApplication)) {
                        break l1;
                    }
                } else {
                    next = it.next();
                    boolean isEmv = next instanceof EmvCardApplication;
                    int i2;
                    try {
                        int length = ((Object[]) null).length;
                        i2 = isEmv ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 0) {
                        break l1;
                    }
                }
                int i2 = flowStateHigh + 70 - 1;
                flowStateLow = i2 % 128;
                if (i2 % 2 == 0) {
                    arrayList.add((EmvCardApplication) next);
                } else {
                    arrayList.add((EmvCardApplication) next);
                    try {
                        int i3 = 94 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i3 = flowStateHigh + 83;
                flowStateLow = i3 % 128;
                if (i3 % 2 != 0) {}
            }
            int high = flowStateHigh;
            int i2 = (high & 0x4b) + (high | 0x4b);
            flowStateLow = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Folds every application's state through EventType.combine, starting from null, so the first
     * call gets null as its first argument; an empty set returns null.
     */
    public final EventType getCombinedState() {
        int i = flowStateLow + 103;
        flowStateHigh = i % 128;
        EventType eventType = null;
        if (i % 2 != 0) {
            Iterator<EmvApplicationActivator> it = this.applications.iterator();
            while (true) {
                if (!it.hasNext()) {
                    int low = flowStateLow;
                    int i2 = (low & 0x33) + (low | 0x33);
                    flowStateHigh = i2 % 128;
                    if (i2 % 2 != 0) {
                        return eventType;
                    }
                    try {
                        int i3 = 44 / 0;
                        return eventType;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int high = flowStateHigh;
                int i2 = ((high | 0x71) << 1) - (high ^ 0x71);
                flowStateLow = i2 % 128;
                int i3 = i2 % 2;
                eventType = EventType.combine(eventType, it.next().getState());
                int low = flowStateLow;
                int i4 = (low ^ 0x63) + ((low & 0x63) << 1);
                flowStateHigh = i4 % 128;
                if (i4 % 2 == 0) {}
            }
        }
        this.applications.iterator();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the selected AID from the cache when it is still one of this set's AIDs; otherwise
     * it falls back to getPreferredName, and it returns null when the wallet core is not ready.
     */
    public final String getOwnerId() {
        int high = flowStateHigh;
        int i = ((high | 0x67) << 1) - (high ^ 0x67);
        flowStateLow = i % 128;
        int i1 = i % 2;
        WalletCore instance;
        l1: {
            if (i1 != 0) {
                instance = WalletCore.getInstance();
                boolean isReady = instance.isReady();
                int i3;
                try {
                    int i4 = 93 / 0;
                    i3 = !isReady ? 9 : 79;
                } catch (Throwable e) {
                    throw e;
                }
                if (i3 != 9) {
                    break l1;
                }
            } else {
                instance = WalletCore.getInstance();
                if (instance.isReady()) {
                    break l1;
                }
            }
            int i3 = flowStateLow + 115;
            flowStateHigh = i3 % 128;
            if (i3 % 2 == 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        String selected = instance.getSessionManager().getPrimaryCache().getSelected(this.cardId, this.ownerId);
        Set<String> keySet = toEmvMap().keySet();
        if (selected != null) {
            int i3 = flowStateLow + 87;
            flowStateHigh = i3 % 128;
            int i4 = i3 % 2;
            // For example, if A1 is selected but the set now holds only A2, this check fails and
            // the default AID is tried instead.
            if (keySet.contains(selected)) {
                int i5 = flowStateHigh + 120 - 1;
                flowStateLow = i5 % 128;
                if (i5 % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return selected;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return selected;
            }
        }
        String preferred = getPreferredName();
        int low = flowStateLow;
        int i3 = ((low | 0xf) << 1) - (low ^ 0xf);
        flowStateHigh = i3 % 128;
        if (i3 % 2 != 0) {
            return preferred;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ownerId field as stored.
     */
    public final String findNameForOwner() {
        int i = flowStateHigh + 97;
        flowStateLow = i % 128;
        if (i % 2 == 0) {
            return this.ownerId;
        }
        String owner = this.ownerId;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Walks the wallet core's card records and returns the id of the first one that holds an
     * application with this set's ownerId as its AID, or null when none does.
     */
    public final String getRawCardsName() {
        int low = flowStateLow;
        int i = (low & 0x11) + (low | 0x11);
        flowStateHigh = i % 128;
        Iterator<CardRecord> it;
        if (i % 2 != 0) {
            it = WalletCore.getInstance().getCardRecords().values().iterator();
        } else {
            it = WalletCore.getInstance().getCardRecords().values().iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            int i1 = flowStateHigh + 125;
            flowStateLow = i1 % 128;
            l1: {
                CardRecord card;
                if (i1 % 2 == 0) {
                    card = it.next();
                    // ownerId is passed as the AID to look for on each card record.
                    if (!card.hasApplicationWithAid(this.ownerId)) {
                        break l1;
                    }
                } else {
                    card = it.next();
                    boolean matches = card.hasApplicationWithAid(this.ownerId);
                    try {
                        int i2 = 14 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!matches) {
                        break l1;
                    }
                }
                int i2 = flowStateHigh + 54 - 1;
                flowStateLow = i2 % 128;
                int i3 = i2 % 2;
                String id = card.getId();
                int i4 = flowStateLow + 110 - 1;
                flowStateHigh = i4 % 128;
                int i5 = i4 % 2;
                return id;
            }
            int i2 = flowStateLow + 72 - 1;
            flowStateHigh = i2 % 128;
            if (i2 % 2 == 0) {}
        }
    }

    // Lets checked exceptions pass through methods that declare none.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it checks nothing at run time and the original
        // throwable is thrown as is; the RuntimeException return type exists only so callers can
        // write throw rethrow(t), since the method never returns normally.
        throw (T) thrown;
    }
}
