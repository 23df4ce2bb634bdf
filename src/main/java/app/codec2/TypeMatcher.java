package app.codec2;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthChecker;
import app.auth.CipherMode;
import app.codec3.Amount;
import app.mapping.TransactionBase;

/**
 * This class is used to check whether or not an authentication method is eligible, depending on
 * its mode.
 */
public final class TypeMatcher extends AuthChecker {

    /**
     * Counters shared by all instances. Each call below rewrites them, and % 128 keeps them within
     * 0..127 while they stay non-negative.
     */
    public static int cursorD;
    public static int cursorE = 1;

    /**
     * The expected result of the mode check.
     */
    public boolean excluded;

    /**
     * Constructor: creates a new instance of TypeMatcher.
     *
     * @param type     the value passed to the parent checker.
     * @param excluded the expected result of the mode check.
     */
    public TypeMatcher(Amount type, boolean excluded) {
        super(type);
        this.excluded = excluded;
    }

    @Override
    public final boolean requiresConfirmation(AbstractAuthenticationMethod method, TransactionBase t) {
        // the result only depends on the counters
        int cursor = cursorD;
        // (x & 0x51) + (x | 0x51) equals x + 81. With cursorD at 0 the sum is 81, which is odd, so
        // result is false.
        int sum = (cursor & 0x51) + (cursor | 0x51);
        cursorE = sum % 128;
        boolean result;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            result = false;
        } else {
            result = true;
        }
        int nextSum = cursorD + 109;
        cursorE = nextSum % 128;
        if ((nextSum % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int trap = 52 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns true only when excluded equals whether the method's mode is neither ALPHA nor BETA.
     * For example, a BETA method passes only when excluded is false.
     */
    @Override
    public final boolean isEligible(AbstractAuthenticationMethod method, TransactionBase t) {
        int sum = cursorE + 91;
        cursorD = sum % 128;
        int parity = sum % 2;
        boolean excluded = this.excluded;
        boolean otherMode;
        // getCustomer() is called twice. A null mode matches neither constant, so it counts as another
        // mode.
        if ((method.getCustomer() != CipherMode.ALPHA ? 1 : 0) == 1) {
            int cursor = cursorE;
            int modeSum = (cursor & 0xb) + (cursor | 0xb);
            cursorD = modeSum % 128;
            int modeParity = modeSum % 2;
            if ((method.getCustomer() != CipherMode.BETA ? 0 : 1) == 0) {
                int current = cursorE;
                int otherSum = (current ^ 0x15) + ((current & 0x15) << 1);
                cursorD = otherSum % 128;
                int otherParity = otherSum % 2;
                int last = cursorD;
                int lastSum = ((last | 0x79) << 1) - (last ^ 0x79);
                cursorE = lastSum % 128;
                if (lastSum % 2 == 0) {}
                otherMode = true;
            } else {
                otherMode = false;
            }
        } else {
            otherMode = false;
        }
        // 82 and 43 are only branch tags. False is returned exactly when excluded differs from
        // otherMode.
        if ((excluded == otherMode ? 82 : 43) != 82) {
            int cursor = cursorE;
            int falseSum = (cursor ^ 0x6b) + ((cursor & 0x6b) << 1);
            cursorD = falseSum % 128;
            int falseParity = falseSum % 2;
            return false;
        }
        int trueSum = cursorD + 58 - 1;
        cursorE = trueSum % 128;
        if (trueSum % 2 == 0) {}
        return true;
    }
}
