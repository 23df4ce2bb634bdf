/*
 * Builds EMV application activators and lists of provisionable applications, picking the parser
 * for a list from what a SafeJson config holds. createItems checks the scheme config and looks up
 * config keys whose names come from decodeString. It then delegates to either app.core.ItemFactory
 * or RecordFactory, each used as an AbstractNodeParser. The static fields table, opCounter and
 * opState are shared by every method here and are rewritten mod 128 as calls proceed. Any
 * throwable from createItems leaves unchanged through rethrow.
 */
package app.core;

import app.emv2.EmvApplicationActivator;
import app.emv2.ProvisionableApplication;
import app.error.SdkException;
import app.intent.ViewUtils;
import app.items.ItemFactory;
import app.json.SafeJson;
import app.net.model.AbstractNodeParser;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Implements the imported ItemFactory interface; the same-named class in app.core must therefore
 * be written fully qualified.
 */
public final class ResourceResolver implements ItemFactory {


    /**
     * Source characters for decodeString; each call copies one slice of it, chosen by its indexes
     * argument.
     */
    public static char[] table;
    public static int opCounter;

    /**
     * Paired with opCounter; each is recomputed from the other, and its parity picks branches in
     * decodeString and createItems.
     */
    public static int opState;
    static {

        opState = 1;
        opCounter = 0;
        table = new char[0];
    }

    /** Decodes a string from the shared character table. */
    public static String decodeString(int[] indexes,
                                      String charsetName,
                                      boolean reverse) throws UnsupportedEncodingException {

        opState = (opCounter + 81) % 128;
        // A null charsetName leaves bytes null, which skips the per-character step below and keeps
        // the copied slice as is.
        byte[] bytes = charsetName != null ? charsetName.getBytes("") : null;
        if (charsetName != null) {
            opState = (opCounter + 63) % 128;
        }
        // indexes needs at least four entries: start offset into table, slice length, an amount to
        // subtract or take a remainder by, and a pad count.
        int offset = indexes[0];
        int length = indexes[1];
        int counter = indexes[2];
        int pad = indexes[3];

        char[] src = table;
        char[] tmp = new char[length];
        // An offset or length reaching past table makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(src, offset, tmp, 0, length);

        char[] result;

        if (bytes != null) {
            result = new char[length];
            char prev = 0;
            // Each output char is twice the table char minus the previous output char, plus one
            // where the matching byte is 1; with tmp {3, 5} and no 1 bytes the result is 6, then
            // 10 - 6 = 4, so bytes must be at least length long.
            for (int i = 0; i < length; i++) {
                if (bytes[i] == 1) {
                    opCounter = (opState + 83) % 128;
                    result[i] = (char) ((tmp[i] << 1) + 1 - prev);
                } else {
                    result[i] = (char) ((tmp[i] << 1) - prev);
                }
                prev = result[i];
                opCounter = (opState + 95) % 128;
            }
        } else {
            result = tmp;
        }

        if (pad > 0) {
            opState = (opCounter + 35) % 128;
            char[] shifted = new char[length];
            // result and shifted are passed in several positions, so what this step does to result
            // rests on ViewUtils.copyArrays.
            ViewUtils.copyArrays(result, 0, shifted, 0, length, length, pad, shifted, 0, result, pad, shifted, pad, result, 0);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }

        // opCounter does not change inside this loop, so every pass takes the same branch: an even
        // opState takes a remainder and jumps 115 places, an odd one subtracts from each char in
        // turn.
        if (counter > 0) {
            for (int i = 0; i < length; ) {
                opState = (opCounter + 33) % 128;
                boolean cond = opState % 2 == 0;
                if (cond) {
                    result[i] %= indexes[2];
                    i += 115;
                } else {
                    result[i] -= indexes[2];
                    i++;
                }
            }
        }

        return new String(result);
    }

    @Override
    public EmvApplicationActivator createItem(final String emvConfig,
                                              final String emvSchemeConfig,
                                              final int priority,
                                              final String callbackPackage) {
        ProvisionableApplication item = new ProvisionableApplication(emvConfig, emvSchemeConfig, priority, callbackPackage);
        // (x ^ 47) + ((x & 47) << 1) equals x + 47, so opCounter becomes (opState + 47) % 128.
        opCounter = ((opState ^ 47) + ((opState & 47) << 1)) % 128;
        return item;
    }

    @Override
    public List<ProvisionableApplication> createItems(final String emvConfig,
                                                      final String emvSchemeConfig,
                                                      final int priority,
                                                      final String callbackPackage,
                                                      final SafeJson config) {
        try {
            // ((19 | x) << 1) - (x ^ 19) equals x + 19; opCounter 1 gives 20, which is even and
            // throws, while opCounter 0 gives 19 and goes on.
            int next = ((19 | opCounter) << 1) - (opCounter ^ 19);
            opState = next % 128;
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            AbstractNodeParser<ProvisionableApplication> itemFactory;
            if (emvSchemeConfig == null) {
                throw new SdkException(decodeString(new int[0], "", false).intern());
            }

            // When the config has this key, the app.core.ItemFactory parser is used and no scheme
            // string is read.
            if (config.has(decodeString(new int[0], "", false).intern())) {
                itemFactory = new app.core.ItemFactory();
                opCounter = (opState + 89) % 128;
            } else {
                String scheme;
                try {
                    // A failed read becomes an SdkException, and the caught exception is not kept
                    // as its cause.
                    scheme = config.getString(decodeString(new int[0], "", false).intern());
                } catch (Exception ignored) {
                    throw new SdkException(decodeString(new int[0], "", true).intern());
                }
                opState = (opCounter + 92 - 1) % 128;
                opState = ((opCounter ^ 81) + ((opCounter & 81) << 1)) % 128;

                int mismatch = 0;
                // The hashCode comparison rejects most other strings before equals runs; a
                // matching scheme is still refused when opCounter + 17 is even.
                if (scheme.hashCode() != 49524 || !scheme.equals(decodeString(new int[0], "", true).intern())) {
                    mismatch = -1;
                } else {
                    int check = opCounter + 18 - 1;
                    opState = check % 128;
                    if (check % 2 == 0) {
                        mismatch = 1;
                    }
                }
                if (mismatch != 0) {
                    // The message ends with the scheme that was read.
                    throw new SdkException(decodeString(new int[0], "", true).intern() + scheme);
                }
                itemFactory = new RecordFactory();
                opState = ((opCounter & 39) + (opCounter | 39)) % 128;

            }
            // The chosen parser gets the same five arguments this method received.
            return itemFactory.createItems(emvConfig, emvSchemeConfig, priority, callbackPackage, config);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is; the
        // return type lets callers write throw rethrow(...) to end a block.
        throw (T) thrown;
    }
}
