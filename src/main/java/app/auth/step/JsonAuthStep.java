/*
 * Extends the base step with an int value that is reported through ScmCipher.reportEvent and
 * written to JSON. execute marks the step EXECUTED and reports the value under the application's
 * AID base. process acts only on a PENDING step: it marks it PROCESSED and reports the value under
 * the given referenceID when a cipher is supplied. toJson writes the value and the state's value()
 * under keys built by decryptString. counter7 and sequence3 are this class's own statics, separate
 * from the base class's pair.
 */
package app.auth.step;

import app.auth.AuthState;
import app.crypto3.ScmCipher;
import app.emv2.EmvCardApplication;
import app.mapping.HceTransactionData;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAuthStep extends AuthenticationStep {

    /**
     * The payload sent with each reportEvent call and written by toJson; it is set through
     * setValue.
     */
    public int value;
    public static int counter7 = 1;
    public static int sequence3 = 0;
    /**
     * Source characters for decryptString; toJson reads offsets 0..2 and 3..8, which together
     * cover all nine entries.
     */
    public static char[] table = new char[]{'\uf788', '\u141a', '\u3084', '\ud56e', '\u36ee', '\u1272', '\u7ffc', '\u5b74', '\ua4cd'};
    /**
     * Mixed into each decoded character after being multiplied by that character's index.
     */
    public static long key = -691607276688841849L;

    public JsonAuthStep(final boolean enabled, final AuthState state, final short code) {
        super(enabled, state, code);
    }


    public void execute(final EmvCardApplication application, final ScmCipher cardCipher, final HceTransactionData data) {
        counter7 = (sequence3 + 3) % 128;
        // The state is set before reporting, so an exception thrown by reportEvent still leaves
        // the step EXECUTED.
        setState(AuthState.EXECUTED);
        // Unlike process, this does not null-check cardCipher or application.
        cardCipher.reportEvent(application.getAidBase(), value);
        sequence3 = (((counter7 | 9) << 1) - (counter7 ^ 9)) % 128;
        if (!(sequence3 % 2 == 0)) {
            try {
                int zero = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public boolean process(String referenceID, ScmCipher cardCipher) {
        counter7 = (sequence3 + 89) % 128;
        // A step in any state other than PENDING skips to the end and returns false without
        // reporting.
        if (getState() == AuthState.PENDING)
        {
            counter7 = (((sequence3 | 0x69) << 1) - (sequence3 ^ 0x69)) % 128;

            if (!(counter7 % 2 == 0))
            {
                this.setState(AuthState.PROCESSED);
                 if (
                                   ( (cardCipher != null))
                                           ?
                                           true
                                           :
                                           false
                     )
                {
                    // A null cipher only skips the report; the step has already become PROCESSED.
                    cardCipher.reportEvent(referenceID, value);
                }
            }
            else
            {
                this.setState(AuthState.PROCESSED);
                try {
                    int zero = 36 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
                if (cardCipher != null) {
                    cardCipher.reportEvent(referenceID, value);
                }
            }
            counter7 = ((sequence3 & 0x39) + (sequence3 | 0x39)) % 128;
            if (!(counter7 % 2 == 0)) { return true; }
            throw null;
        }
        counter7 = ((sequence3 & 0x6b) + (sequence3 | 0x6b)) % 128;
        return false;
    }

    @Override
    public final short computeCode() {
        // c equals sequence3 + 123 before reduction. The code is 1 when c is odd and 0 when c is
        // even, so sequence3 0 gives c = 123 and code 1.
        int c = ((sequence3 | 0x7b) << 1) - (sequence3 ^ 0x7b);
        counter7 = c % 128;
        // The returned code follows the parity of the step counter.
        int computeResult = (c % 2 == 0 ? 1 : 0) ^ 1;
        // This recomputes the same (sequence3 + 123) % 128 already stored above.
        counter7 = ((sequence3 ^ 0x7b) + ((sequence3 & 0x7b) << 1)) % 128;
        return (short) computeResult;
    }

    public final int getValue() {
        counter7 = ((sequence3 ^ 0x27) + ((sequence3 & 0x27) << 1)) % 128;
        int rrValue = value;
        counter7 = (sequence3 + 71) % 128;
        if (sequence3 % 2 == 0 ? (counter7 % 2 == 0) : (counter7 % 2 == 0))
        {
            try {
                int zeroDivide = 69 / 0;
              return rrValue;
           } catch (Throwable thrown) {
              throw thrown;
           }
        }
        { return rrValue; }
    }

    public final void setValue(int value) {
        sequence3 = (counter7 + 5) % 128;
        this.value = value;
        counter7 = (((sequence3 | 0x73) << 1) - (sequence3 ^ 0x73)) % 128;
        if (counter7 % 2 == 0) {
            try {
                int zeroDivide = 60 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // Both keys are decoded from table slices (0, 3) and (3, 6); intern() returns the
        // canonical String instance for each key.
        object.put(decryptString(0, '\uf7e9', 3).intern(), value);
        // The state is stored as AuthState.value(), not as the enum itself.
        object.put(decryptString(3, '\ud51d', 6).intern(), getState().value());
        counter7 = (sequence3 + 69) % 128;
        return object;
    }

    /** Decodes a string from the character table. */
    public static String decryptString(int offset, char key1, int stringLength) {

        // The result has stringLength characters; offset + stringLength must not exceed
        // table.length, or indexing throws ArrayIndexOutOfBoundsException.
        char[] stringBuilder = new char[stringLength];
        int i = 0;
        sequence3 = (counter7 + 63) % 128;
        for  ( ; i < stringLength ; i++
        )
        {
            // Each character is the table entry xor (i * key) xor key1, computed as a long and cut
            // to 16 bits by the char cast; at i = 0 the key term is 0, so only key1 applies.
            stringBuilder[i] = (char) (int) (table[offset + i] ^ i * key ^ key1);
            sequence3 = (counter7 + 13) % 128;
        }
        return new String(stringBuilder);
    }

}
