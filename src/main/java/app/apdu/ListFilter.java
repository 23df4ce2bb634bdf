/*
 * Decides, for an authentication method and a transaction, whether confirmation is required, using
 * a rule list passed in at construction. requiresConfirmation looks up the method's customer in
 * that list, while isEligible ignores its arguments. Both methods also rewrite the static seed and
 * phase counters shared by every instance.
 */
package app.apdu;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthChecker;
import app.auth.CipherMode;
import app.codec3.Amount;
import app.mapping.TransactionBase;

import java.util.List;

public final class ListFilter extends AuthChecker {
    public static int seed = 1;
    public static int phase = 0;
    /**
     * Stored as passed, not copied, and may be null; requiresConfirmation then answers from
     * whether auth is null alone.
     */
    public List<CipherMode> rules;

    public ListFilter(Amount amount, List<CipherMode> rules) {
        super(amount);
        this.rules = rules;
    }

    /**
     * Returns false for every input. Its only other work is moving phase to (seed + 49) % 128 and
     * seed to (phase + 25) % 128.
     */
    @Override
    public final boolean isEligible(AbstractAuthenticationMethod auth, TransactionBase tx) {
        int current = seed;
        int step = (current & 0x31) + (current | 0x31);
        phase = step % 128;
        int t = step % 2;

        int later = phase;
        int mixed = (later ^ 0x19) + ((later & 0x19) << 1);
        seed = mixed % 128;
        int finalFlag = mixed % 2;

        return false;
    }

    /**
     * With no rules, returns true exactly when auth is null. With rules but no auth, returns
     * false. Otherwise returns true only when rules.contains(auth.getCustomer()), which relies on
     * the elements' equals.
     */
    @Override
    public final boolean requiresConfirmation(AbstractAuthenticationMethod auth, TransactionBase tx) {
        if (rules == null) {
            int current = phase;
            int mixed = (current ^ 0x15) + ((current & 0x15) << 1);
            seed = mixed % 128;
            int parity = mixed % 2;

            if (auth == null) {
                int next = seed + 39;
                phase = next % 128;
                int e = next % 2;
                return true;
            }

            return false;
        }

        if (auth == null) {
            int current = phase;
            int mixed = (current ^ 0x63) + ((current & 0x63) << 1);
            seed = mixed % 128;

            int next = seed + 56 - 1;
            phase = next % 128;
            int r = next % 2;
            return false;
        }

        // With a customer absent from the rules, seed becomes phase + 55 and false is returned
        // when that sum is odd.
        if (!rules.contains(auth.getCustomer())) {
            int current = phase;
            int mixed = (current & 0x37) + (current | 0x37);
            seed = mixed % 128;
            if (mixed % 2 != 0) {
                return false;
            }
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
            return false;
        }

        int current = seed;
        int mixed = (current & 0xd) + (current | 0xd);
        phase = mixed % 128;
        int f = mixed % 2;
        return true;
    }
}
