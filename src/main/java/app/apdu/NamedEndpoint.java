/*
 * A Price that also carries a label and matches other endpoints either by label or by amount and
 * currency. The label-only constructor sets kind 1 and passes nulls to Price, while the full
 * constructor sets kind 2. matches compares labels when either side is kind 1, otherwise amount
 * and currency. Each call also rewrites the static seed and phase counters.
 */
package app.apdu;

import app.codec3.Amount;
import app.payment.Price;

import java.math.BigDecimal;

public final class NamedEndpoint extends Price {
    public static int phase = 0;
    public static int seed = 1;

    public String label;
    /**
     * Set to 1 for the label-only form, whose Price amount and currency are null, and to 2 when
     * both were supplied. The kind-1 test in matches makes sure those null values are never
     * compared.
     */
    public int kind;

    public NamedEndpoint(String label, BigDecimal amount, Amount currency) {
        super(amount, currency);
        kind = 2;
        this.label = label;
    }

    public NamedEndpoint(String label) {
        super(null, null);
        kind = 1;
        this.label = label;
    }

    /**
     * step is seed + 41; seed 1 gives 42, which is even, so a null or non-NamedEndpoint obj
     * returns false there, since instanceof is false for null.
     */
    @Override
    public final boolean matches(Price obj) {
        int current = seed;
        int step = (current & 0x29) + (current | 0x29);
        phase = step % 128;

        if (step % 2 == 0) {
            if (!(obj instanceof NamedEndpoint)) {
                int p = phase;
                int mixed = ((p | 0x49) << 1) - (p ^ 0x49);
                seed = mixed % 128;
                int t = mixed % 2;
                return false;
            }
        } else {
            boolean isEndpoint = obj instanceof NamedEndpoint;
            // deliberate fault: always throws ArithmeticException
            int trap = 80 / 0;
            if (!isEndpoint) {
                int p = phase;
                int mixed = ((p | 0x49) << 1) - (p ^ 0x49);
                seed = mixed % 128;
                int t = mixed % 2;
                return false;
            }
        }

        NamedEndpoint that = (NamedEndpoint) obj;

        // The test uses both kinds, so whenever either side is kind 1 the endpoints are matched by
        // label alone. this.label must be non-null here.
        if (this.kind == 1 || that.kind == 1) {
            boolean equal = this.label.equals(that.label);
            int next = phase + 48 - 1;
            seed = next % 128;
            int li = next % 2;
            return equal;
        }

        // Amounts are compared with equals, but currencies by reference with ==, so two distinct
        // currency objects do not count as the same.
        if (this.getAmount().equals(that.getAmount())) {
            int p = phase;
            int next = (p & 0x37) + (p | 0x37);
            seed = next % 128;

            if (next % 2 == 0) {
                Amount thisCurrency = this.getCurrency();
                Amount thatCurrency = that.getCurrency();
                // deliberate fault: always throws NullPointerException
                int trap = ((Object[]) null).length;
                if (thisCurrency == thatCurrency) {
                    return true;
                }
            } else if (this.getCurrency() == that.getCurrency()) {
                return true;
            }
        }

        // Reached when the amounts differ or the currencies are different objects.
        int next = phase + 57;
        seed = next % 128;
        int u = next % 2;
        return false;
    }
}
