/*
 * Abstract base for an HCE EMV card application held in the wallet. It stores the application's
 * AID (as bytes and as lowercase text), label, name, priority, active and blocked flags,
 * processing options, response data, status word, and a map of record bytes. Concrete subclasses
 * supply getApplicationData, setters fill the state, getters read it back, and getValue wraps the
 * whole object in an HceEmvApplication. The static counters lastState and nextState are shared by
 * all instances and are updated by most methods, so each branch choice depends on every call made
 * before it. Literal strings are produced at run time by decryptString using the four static key
 * parts, and the position and entry of this application are looked up in the WalletCore card
 * store.
 */
package app.emv2;

import app.bytes2.HexCodec;
import app.error.WalletCore;
import app.hce.steps.ApplicationKind;
import app.intent.ViewUtils;
import app.items.EncodedText;
import app.json.AppHelper;
import app.json.CharsetLocale;
import app.store.ApplicationEntry;
import lib.text.cipher.CharCipher;
import fr.welvivik.sdk.Product;
import fr.welvivik.sdk.card.emvapplication.HceEmvApplication;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses must implement getApplicationData; the inherited getAid, used by getAidBase, comes
 * from EmvApplicationActivator.
 */
public abstract class EmvCardApplication extends EmvApplicationActivator {
    /**
     * All four key parts go to CharCipher.decryptPair for every pair in decryptString, so changing
     * any one of them changes every string this class decodes.
     */
    public static char keyPart1 = '\u828e';
    public static char keyPart2 = '\u99a5';
    public static char keyPart3 = '\u4c31';
    public static char keyPart4 = '\u380b';

    // Control-flow counters; several branches below throw on purpose depending on their parity.
    public static int lastState;
    /**
     * Both counters are static, so their values carry over between instances and between calls;
     * lastState starts at 0 and nextState at 1.
     */
    public static int nextState = 1;

    /**
     * Read by isActive, by getAidBase to decide whether the AID is trimmed, and by isActivable,
     * which reports its inverse.
     */
    public boolean active;
    public final String applicationLabel;
    /**
     * Raw AID bytes; getAidString renders them as hexadecimal through HexCodec.
     */
    public byte[] aidBytes;
    public String applicationName;
    public short statusWord;
    public byte[] responseData;
    public byte[] processingOptions;
    /**
     * Record bytes keyed by offset * 100 + size, written by putRecord and putRecords and read by
     * getRecord. Keys stay distinct only while size is between 0 and 99; for example, offset 1
     * with size 120 and offset 2 with size 20 both map to 220.
     */
    public HashMap<Integer, byte[]> records = new HashMap<>();
    public int priority;
    /**
     * Set only through setAid, which lowercases it; read by getAidText and getNormalizedAid.
     */
    public String aidText;
    public boolean blocked;
    public boolean loaded;

    /**
     * Passes userId and kind to the superclass. The records map starts empty, the flags start
     * false, and the arrays and aidText start null until the setters run.
     */
    public EmvCardApplication(String userId, ApplicationKind kind, String applicationLabel, int priority, String applicationName) {
        super(userId, kind);

        this.applicationLabel = applicationLabel;
        this.priority = priority;
        this.applicationName = applicationName;
    }

    /**
     * For applications that set their kind afterwards through {@link #setConfig}.
     */
    public EmvCardApplication(String userId, String applicationLabel, int priority, String applicationName) {
        // Delegates with a null kind, so the superclass receives no kind from this path.
        this(userId, null, applicationLabel, priority, applicationName);
    }

    /**
     * Removes every literal occurrence of one decoded string from the text, then keeps only the
     * part before the first match of a second decoded string.
     */
    public static String stripSuffix(String text) {
        int current = nextState;
        // ((c | 121) << 1) - (c ^ 121) equals c + 121, because (a | b) is (a ^ b) + (a & b). With
        // nextState 1 this gives 122, and lastState becomes 122.
        int next = ((current | 121) << 1) - (current ^ 121);
        lastState = next % 128;
        // replace works on literal text, but split treats its argument as a regular expression; if
        // there is no match, split returns the whole text as element 0.
        String result = text.replace(decryptString("").intern(), "").split(decryptString("").intern())[0];
        int previous = nextState;
        int mixed = ((previous | 53) << 1) - (previous ^ 53);
        lastState = mixed % 128;
        return result;
    }

    // Decodes an obfuscated string: char pairs go through CharCipher, the first decoded char holds the length.
    public static String decryptString(String input) {
        Object source = input;
        // Counter updates here only steer the later parity checks; the decoded result depends only
        // on input and the key parts.
        int next = nextState + 105;
        lastState = next % 128;
        if (input != null) {
            int step = lastState + 109;
            nextState = step % 128;
            // Both branches turn the input into the same char array, so the decoded text does not
            // depend on which branch runs.
            if (step % 2 != 0) {
                source = input.toCharArray();
            } else {
                source = input.toCharArray();
                int unused = ((Object[]) null).length;
            }
        }

        char[] chars = (char[]) source;
        char[] output = new char[chars.length];
        char[] pair = new char[2];
        // The input must have an even length, since each step also reads chars[index + 1].
        for (int index = 0; index < chars.length; index += 2) {
            int step = lastState + 109;
            nextState = step % 128;
            pair[0] = chars[index];
            int second = index + 1;
            pair[1] = chars[second];
            // The pair is decoded in place; the next two lines copy the decoded values back out of
            // pair.
            CharCipher.decryptPair(pair, keyPart1, keyPart2, keyPart3, keyPart4);
            output[index] = pair[0];
            output[second] = pair[1];
        }

        // The first decoded char is used as a count, so the result is chars 1 through length. For
        // example, an input of 6 chars whose first decoded char is 5 yields a 5-char string. A
        // count larger than output.length - 1 makes the String constructor throw.
        char length = output[0];
        return new String(output, 1, length);
    }

    public abstract byte[] getApplicationData();

    public final String getApplicationLabel() {
        int next = nextState + 60 - 1;
        lastState = next % 128;
        String label = applicationLabel;
        int current = lastState;
        // (c ^ 7) + ((c & 7) << 1) is another way of writing c + 7. Similar XOR/AND/OR forms
        // throughout the class are all plain additions of the constant shown.
        int mixed = (current ^ 7) + ((current & 7) << 1);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        return label;
    }

    public final boolean isLoaded() {
        int next = nextState + 118 - 1;
        lastState = next % 128;
        boolean isLoaded = loaded;
        int current = lastState;
        // (c & 59) + (c | 59) equals c + 59.
        int mixed = (current & 59) + (current | 59);
        nextState = mixed % 128;
        return isLoaded;
    }

    public final int getPriority() {
        int current = lastState;
        // The result depends on lastState, so whether priority is returned depends on the parity
        // left by earlier calls.
        int next = (current & 109) + (current | 109);
        nextState = next % 128;
        if (next % 2 != 0) {
            return this.priority;
        }

        int versionId = this.priority;
        throw null;
    }

    public final String getAidText() {
        int current = nextState;
        int next = ((current | 79) << 1) - (current ^ 79);
        lastState = next % 128;
        String aid = aidText;
        int step = lastState + 92 - 1;
        nextState = step % 128;
        return aid;
    }

    public final String getAidBase() {
        int current = lastState;
        int next = (current & 75) + (current | 75);
        nextState = next % 128;

        // Active applications get the same trimming as stripSuffix applied to the inherited
        // getAid(); inactive ones return getAid() unchanged.
        if (isActive()) {
            int step = nextState + 75;
            lastState = step % 128;
            return getAid().replace(decryptString("").intern(), "").split(decryptString("").intern())[0];
        }

        String aidBase = getAid();
        int previous = lastState;
        int mixed = ((previous | 97) << 1) - (previous ^ 97);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        return aidBase;
    }

    @Override
    public final Product getProduct() {
        int current = nextState;
        int next = (current & 57) + (current | 57);
        lastState = next % 128;
        // Every instance reports the Hce product constant, whatever its kind.
        Product product = Product.Hce;
        int step = nextState + 86 - 1;
        lastState = step % 128;
        if (step % 2 == 0) {
            return product;
        }

        int unused = 98 / 0;
        return product;
    }

    @Override
    public final HceEmvApplication getValue() {
        // Creates a new wrapper on each call around this same object, so state changes made later
        // are visible through any wrapper created earlier.
        HceEmvApplication application = new HceEmvApplication(this);
        int current = lastState;
        int next = (current & 121) + (current | 121);
        nextState = next % 128;
        return application;
    }

    @Override
    public final boolean isActivable() {
        int current = lastState;
        int next = (current ^ 7) + ((current & 7) << 1);
        nextState = next % 128;
        if (next % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        // An inactive application reports true; an active one can only report false.
        if (!active) {
            int step = nextState + 62 - 1;
            lastState = step % 128;
            int previous = lastState;
            int mixed = (previous ^ 47) + ((previous & 47) << 1);
            nextState = mixed % 128;
            return true;
        }

        int step = lastState + 64 - 1;
        nextState = step % 128;
        if (step % 2 != 0) {
            return false;
        }

        int unused = 8 / 0;
        return false;
    }

    public final byte[] getRecord(int offset, int size) {
        int next = nextState + 45;
        lastState = next % 128;
        // Uses the same key as putRecord; for example, offset 2 and size 5 look up key 205. An
        // unknown key returns null from HashMap.get.
        byte[] record = records.get(offset * 100 + size);
        int current = nextState;
        int mixed = ((current | 79) << 1) - (current ^ 79);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            int unused = 62 / 0;
        }

        return record;
    }

    public final byte[] getProcessingOptions() {
        int next = lastState + 33;
        nextState = next % 128;
        byte[] processConfigDataList = processingOptions;
        if (next % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        return processConfigDataList;
    }

    public final boolean isActive() {
        int next = nextState + 92 - 1;
        lastState = next % 128;
        boolean isActive = active;
        if (next % 2 != 0) {
            int unused = ((Object[]) null).length;
        }

        int step = nextState + 83;
        lastState = step % 128;
        return isActive;
    }

    public final byte[] getAidBytes() {
        int current = nextState;
        int next = (current ^ 17) + ((current & 17) << 1);
        lastState = next % 128;
        byte[] aid = aidBytes;
        int step = lastState + 100 - 1;
        nextState = step % 128;
        if (step % 2 != 0) {
            return aid;
        }

        int unused = ((Object[]) null).length;
        return aid;
    }

    public final String getAidString() {
        int current = lastState;
        int next = (current ^ 43) + ((current & 43) << 1);
        nextState = next % 128;
        // The hex text is built fresh from aidBytes on each call, so it reflects the last
        // setAidBytes.
        String aidString = HexCodec.toHex(aidBytes);
        int step = lastState + 81;
        nextState = step % 128;
        if (step % 2 != 0) {
            return aidString;
        }

        int unused = 42 / 0;
        return aidString;
    }

    public final byte[] getResponseData() {
        int next = lastState + 74 - 1;
        nextState = next % 128;
        byte[] responseData = this.responseData;
        int current = nextState;
        int mixed = (current ^ 107) + ((current & 107) << 1);
        lastState = mixed % 128;
        if (mixed % 2 == 0) {
            return responseData;
        }

        throw null;
    }

    public final short getStatusWord() {
        int next = nextState + 16 - 1;
        lastState = next % 128;
        short statusWord = this.statusWord;
        int step = nextState + 82 - 1;
        lastState = step % 128;
        return statusWord;
    }

    public final short lookupStatusWord() {
        int current = nextState;
        int next = (current ^ 85) + ((current & 85) << 1);
        lastState = next % 128;
        // Returns this application's position in the card store's entry list, as given by its
        // indexOf, rather than the stored statusWord field.
        short res = WalletCore.getInstance().getCardStore().getEntries().indexOf(this);
        int step = nextState + 42 - 1;
        lastState = step % 128;
        return res;
    }

    public final String getApplicationName() {
        int current = lastState;
        int next = (current & 71) + (current | 71);
        nextState = next % 128;
        String applicationName = this.applicationName;
        if (next % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        int previous = nextState;
        int mixed = ((previous | 1) << 1) - (1 ^ previous);
        lastState = mixed % 128;
        return applicationName;
    }

    public final void putRecord(EncodedText entry) {
        int next = lastState + 47;
        nextState = next % 128;
        if (next % 2 == 0) {
            // Both branches compute the same key, offset * 100 + size, and replace any earlier
            // data stored under that key.
            int offset = entry.getOffset();
            int size = entry.getSize();
            byte[] data = entry.getData();
            this.records.put(offset * 100 + size, data);
        } else {
            int offset = entry.getOffset();
            int size = entry.getSize();
            byte[] data = entry.getData();
            HashMap<Integer, byte[]> recs = this.records;
            int base = offset * 100;
            // -(-size) is just size, and the sum that follows equals base + size.
            int extra = -(-size);
            recs.put((base ^ extra) + ((base & extra) << 1), data);
        }
    }

    public final HashMap<Integer, byte[]> getRecords() {
        int next = nextState + 1;
        lastState = next % 128;
        HashMap<Integer, byte[]> recs = records;
        if (next % 2 != 0) {
            int unused = 1 / 0;
        }

        int current = lastState;
        int mixed = (current ^ 105) + ((current & 105) << 1);
        nextState = mixed % 128;
        if (mixed % 2 != 0) {
            return recs;
        }

        int unused = 26 / 0;
        return recs;
    }

    public final void putRecords(List<EncodedText> entries) {
        int current = lastState;
        int next = ((current | 1) << 1) - (current ^ 1);
        nextState = next % 128;
        if (next % 2 != 0) {
            // Records are added one by one into the existing map. Entries not listed keep their
            // earlier data, and later duplicates in the list overwrite earlier ones.
            Iterator<EncodedText> iterator = entries.iterator();
            int previous = lastState;
            int step = (previous ^ 81) + ((previous & 81) << 1);
            nextState = step % 128;

            // Each record is keyed by offset * 100 + size.
            while (iterator.hasNext()) {
                int counter = nextState;
                int mixed = (counter & 65) + (counter | 65);
                lastState = mixed % 128;
                EncodedText entry = iterator.next();
                int offset = entry.getOffset();
                int size = entry.getSize();
                byte[] data = entry.getData();
                HashMap<Integer, byte[]> recs = this.records;
                int base = offset * 100;
                // Equals offset * 100 + size; for example, offset 3 and size 12 give key 312.
                recs.put((base ^ size) + ((base & size) << 1), data);
                int after = lastState;
                int advanced = (after ^ 29) + ((after & 29) << 1);
                nextState = advanced % 128;
            }

            int last = nextState;
            int end = (last ^ 63) + ((last & 63) << 1);
            lastState = end % 128;
            if (end % 2 != 0) {
                int unused = ((Object[]) null).length;
            }
            return;
        }

        entries.iterator();
        throw null;
    }

    public final byte[] lookupEntryBytes() {
        int next = lastState + 42 - 1;
        nextState = next % 128;
        // Finds this application's stored entry; when there is none, the method returns null.
        ApplicationEntry entry = WalletCore.getInstance().getCardStore().getEntries().find(this);
        if (entry == null) {
            int current = nextState;
            int mixed = (current & 79) + (current | 79);
            lastState = mixed % 128;
            int step = nextState + 34 - 1;
            lastState = step % 128;
            if (step % 2 != 0) {
                int unused = 23 / 0;
            }

            return null;
        }

        // Only the two low-order bytes of the entry value are returned.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // ByteBuffer writes big-endian by default, so indexes 2 and 3 hold the low 16 bits. For
        // example, a value of 0x00012345 yields {0x23, 0x45}.
        buffer.putInt(entry.getValue());
        byte[] bytes = buffer.array();
        byte[] result = {bytes[2], bytes[3]};
        int step = nextState + 117;
        lastState = step % 128;
        return result;
    }

    public final void setActive(boolean active) {
        int current = lastState;
        int next = (current & 73) + (current | 73);
        nextState = next % 128;
        this.active = active;
        int step = lastState + 64 - 1;
        nextState = step % 128;
    }

    public final void setAidBytes(byte[] bytes) {
        int next = nextState + 36 - 1;
        lastState = next % 128;
        aidBytes = bytes;
        int step = lastState + 25;
        nextState = step % 128;
        if (step % 2 != 0) {
            return;
        }

        throw null;
    }

    public final void setAid(String aid) {
        int next = lastState + 108 - 1;
        nextState = next % 128;
        if (next % 2 == 0) {
            // Lowercasing uses the locale from CharsetLocale, so the stored form does not depend
            // on the device's default locale.
            aidText = aid.toLowerCase(CharsetLocale.getLocale());
            int unused = ((Object[]) null).length;
        } else {
            aidText = aid.toLowerCase(CharsetLocale.getLocale());
        }
    }

    public final void setBlocked(boolean blocked) {
        int next = lastState + 51;
        nextState = next % 128;
        if (next % 2 != 0) {
            this.blocked = blocked;
        } else {
            this.blocked = blocked;
            int unused = ((Object[]) null).length;
        }

        int current = lastState;
        int mixed = ((current | 113) << 1) - (current ^ 113);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = ((Object[]) null).length;
        }
    }

    public final boolean isBlocked() {
        // Unlike the other accessors, this one leaves the shared counters unchanged.
        return blocked;
    }

    public final void setProcessingOptions(byte[] cdol1) {
        int current = nextState;
        int next = (current & 117) + (current | 117);
        lastState = next % 128;
        // Stores the caller's array reference as is; getProcessingOptions hands back that same
        // reference.
        processingOptions = cdol1;
        int previous = nextState;
        int mixed = (previous & 27) + (previous | 27);
        lastState = mixed % 128;
    }

    public final void setResponseData(byte[] responseData) {
        int next = nextState + 107;
        lastState = next % 128;
        if (next % 2 == 0) {
            this.responseData = responseData;
            int current = nextState;
            int mixed = ((current | 13) << 1) - (current ^ 13);
            lastState = mixed % 128;
            return;
        }

        this.responseData = responseData;
        throw null;
    }

    public final void setStatusWord(short statusWord) {
        int next = lastState + 48 - 1;
        nextState = next % 128;
        this.statusWord = statusWord;
        int current = lastState;
        int mixed = (current & 99) + (current | 99);
        nextState = mixed % 128;
    }

    // Returns the value if it has exactly four characters, its last four if longer, otherwise "".
    public final String getNormalizedAid() {
        int current = nextState;
        int next = (current ^ 93) + ((current & 93) << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            int unused = ((Object[]) null).length;
        }

        // With no AID text, the result is null or an exception, depending on counter parity.
        if (aidText == null) {
            int step = nextState + 76 - 1;
            lastState = step % 128;
            if (step % 2 == 0) {
                return null;
            }

            throw null;
        }

        String aid = aidText;
        // This method steers its branches with the AppHelper counters instead of this class's own,
        // so it shares that state with AppHelper.
        int step = AppHelper.guardSeed + 111;
        AppHelper.guardCounter = step % 128;
        int length = aid.length();
        // Both arms of the conditional test length == 4, so parity does not affect this check.
        if (step % 2 == 0 ? length == 4 : length == 4) {
            int after = AppHelper.guardCounter + 119;
            AppHelper.guardSeed = after % 128;
            return aid;
        }

        if (length > 4) {
            int counter = AppHelper.guardCounter;
            int mixed = ((counter | 105) << 1) - (counter ^ 105);
            AppHelper.guardSeed = mixed % 128;
            // ((length | -4) << 1) - (length ^ -4) equals length - 4, so the substring keeps the
            // last four characters. For example, "a0000000041010" (length 14) becomes
            // substring(10), which is "1010".
            aid = aid.substring(mixed % 2 == 0 ? ((length | 0xfffffffc) << 1) - (length ^ 0xfffffffc)
                    : ((length | 0xfffffffc) << 1) - (length ^ 0xfffffffc));
        } else {
            int seed = AppHelper.guardSeed;
            int mixed = (seed & 95) + (seed | 95);
            AppHelper.guardCounter = mixed % 128;
            if (mixed % 2 != 0) {
                int unused = 17 / 0;
            }

            // Text of one to three characters, or empty text, gives the empty string.
            aid = "";
        }

        return aid;
    }

    public static String decorateKeyOnce(String key) {
        int current = nextState;
        int next = (current ^ 115) + ((current & 115) << 1);
        lastState = next % 128;
        // Index 1 is below 2, so the result always carries the separator and the digit 1.
        String newKey = decorateKey(key, 1);
        int previous = lastState;
        int mixed = ((previous | 39) << 1) - (previous ^ 39);
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        return newKey;
    }

    public static String decorateKey(String key, int index) {
        // Every result starts with the same decoded prefix, followed by the key.
        String result = decryptString("").intern() + key;
        // Only an index below 2 adds a decoded separator and the index. For example, key "k" with
        // index 1 ends in "k", the separator, then "1", while index 5 leaves just the prefix and
        // "k".
        if (index < 2) {
            result = ViewUtils.newStringBuilder(result).append(decryptString("").intern()).append(index).toString();
            int step = lastState + 27;
            nextState = step % 128;
        }

        int current = lastState;
        int next = (current ^ 119) + ((current & 119) << 1);
        nextState = next % 128;
        if (next % 2 != 0) {
            return result;
        }

        throw null;
    }
}
