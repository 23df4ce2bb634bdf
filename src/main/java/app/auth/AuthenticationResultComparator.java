/*
 * Orders authentication methods by the sort key of each one's primary handler, with a missing
 * handler counting as key 0, and settles equal keys between a password method and a biometric one.
 * The static counters flowCounter and flowStep carry over from call to call, and their parity at
 * each step decides whether a branch returns or throws.
 */
package app.auth;

import java.util.Comparator;

public final class AuthenticationResultComparator implements Comparator {

    // Control-flow counters; their parity picks the branch taken.
    public static int flowCounter;
    public static int flowStep = 1;

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        // Both arguments must be AbstractAuthenticationMethod instances, or these casts throw
        // ClassCastException before any comparison happens.
        AbstractAuthenticationMethod first = (AbstractAuthenticationMethod) firstObj;
        AbstractAuthenticationMethod second = (AbstractAuthenticationMethod) secondObj;
        short firstKey;
        if (first.getPrimaryHandler() == null) {
            flowCounter = (flowStep + 7) % 128;
            firstKey = 0;
        } else {
            firstKey = first.getPrimaryHandler().getSortKey();
        }
        short secondKey;
        if (second.getPrimaryHandler() != null) {
            secondKey = second.getPrimaryHandler().getSortKey();
        } else {
            flowStep = (flowCounter + 47) % 128;
            secondKey = 0;
        }
        // Negative, zero or positive as in Short.compare; for example, keys 2 and 5 give a
        // negative result, so the first method sorts earlier.
        int compare = Short.compare(firstKey, secondKey);
        if (compare == 0) {
            flowStep = (flowCounter + 115) % 128;
            // On a tie where the first is biometric and the second is password, the result depends
            // on parity: with flowCounter 0 the step is 115, which is odd, so this returns 1 and
            // the biometric method sorts after the password one.
            if (first.getCustomer() == CipherMode.BIOMETRIC && second.getCustomer() == CipherMode.PASSWORD) {
                int tieStep = flowCounter + 115;
                flowStep = tieStep % 128;
                return tieStep % 2 == 0 ? 0 : 1;
            }
            if (first.getCustomer() == CipherMode.PASSWORD) {
                int passwordStep = flowCounter + 61;
                flowStep = passwordStep % 128;
                if (passwordStep % 2 == 0) {
                    second.getCustomer();
                    throw null;
                }
                // Password against biometric returns -1, which keeps the password method ahead and
                // matches the 1 returned by the reverse pairing above.
                if (second.getCustomer() == CipherMode.BIOMETRIC) {
                    flowCounter = (flowStep + 101) % 128;
                    return -1;
                }
            }
        }
        // This return is reached only when exitStep is odd; with flowCounter 0 the step is 3, so
        // the raw key comparison is returned.
        int exitStep = flowCounter + 3;
        flowStep = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return compare;
    }
}
