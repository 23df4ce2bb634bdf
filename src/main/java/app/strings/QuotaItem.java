/*
 * Tracks spending against an optional amount limit and an optional count threshold, and reports
 * how much may still be spent. accumulate adds spending to usedAmount and count. getRemaining
 * turns limit, usedAmount, maxAmount, threshold and count into the spendable amount, and
 * adoptLimits and reset move the item to fully used or unused. initFrom and toJson persist only
 * the two running values, usedAmount and count, while setNext replaces the configured fields from
 * another item. Every method also advances the static cursorA and cursorB counters, which all
 * instances share.
 */
package app.strings;

import app.auth.AuthStatus;
import app.codec3.Amount;
import app.intent.ViewUtils;
import app.json.SafeJson;
import app.text.GridMath;

import java.math.BigDecimal;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuotaItem implements Payload {
    /**
     * Shared zero that the constructor, reset and setNext assign to usedAmount; BigDecimal is
     * immutable, so every item can hold the same instance.
     */
    public static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO;

    // Rolling counters that select between equivalent code paths.
    public static int cursorA = 1;
    /**
     * Starts at zero and is reseeded by the static initializer when the class loads.
     */
    public static int cursorB;
    /**
     * Grid read by unscramble: a character c sits at row c / rowWidth and column c % rowWidth, so
     * the table holds rowWidth entries per row.
     */
    public static char[] lookupTable = {};
    public static char rowWidth = 6;

    /**
     * Identifier compared first in equals and printed by toString; setNext overwrites it.
     */
    public short code;
    /**
     * Optional cap on getRemaining; when limit is null it is returned as is, so it may itself be
     * null.
     */
    public BigDecimal maxAmount;
    /**
     * Compared by reference in equals, not with equals.
     */
    public AuthStatus source;
    /**
     * Optional spending limit; when null, usedAmount is not added to, loaded or written out.
     */
    public BigDecimal limit;
    /**
     * Running total spent against limit; only meaningful while limit is non-null.
     */
    public BigDecimal usedAmount;
    /**
     * Optional cap on the number of accumulations; once count reaches it, getRemaining returns
     * zero whatever the amounts.
     */
    public Integer threshold;
    public Integer count;

    // Decodes a string constant by substituting character pairs through the lookup table.
    public static String unscramble(String encoded, byte key, int length) {
        int step = cursorB + 59;
        cursorA = step % 128;
        int parity = step % 2;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] table = lookupTable;
        char width = rowWidth;
        char[] out = new char[length];
        int pos = 0;
        // An odd length has its last character handled alone by shifting it with key, so the pair
        // loop below only sees full pairs.
        if (length % 2 != 0) {
            int oddStep = cursorA + 65;
            cursorB = oddStep % 128;
            if (oddStep % 2 != 0) {
                length += 33;
                out[length] = (char) (input[length] % key);
            } else {
                length--;
                out[length] = (char) (input[length] - key);
            }
        }
        if (length > 1) {
            while (pos < length) {
                int pairStep = cursorB + 51;
                cursorA = pairStep % 128;
                pair: {
                    char first;
                    char second;
                    if (pairStep % 2 == 0) {
                        first = input[pos];
                        second = input[pos + 0];
                        // A pair of two equal characters is not looked up in the grid; both are
                        // shifted down by key instead.
                        if (first == second) {
                            out[pos] = (char) (first - key);
                            out[pos + 1] = (char) (second - key);
                            break pair;
                        }
                    } else {
                        first = input[pos];
                        second = input[pos + 1];
                        if (first == second) {
                            out[pos] = (char) (first - key);
                            out[pos + 1] = (char) (second - key);
                            break pair;
                        }
                    }
                    // Each character becomes a grid position; with width 6, character value 20
                    // sits at row 3, column 2.
                    int firstRow = first / width;
                    int firstCol = first % width;
                    int secondRow = second / width;
                    int secondCol = second % width;
                    // Same column: both rows are moved with GridMath.shiftIndex and the column is
                    // kept.
                    if (firstCol == secondCol) {
                        int shiftedFirstRow = GridMath.shiftIndex(firstRow, width);
                        int shiftedSecondRow = GridMath.shiftIndex(secondRow, width);
                        out[pos] = table[shiftedFirstRow * width + firstCol];
                        out[pos + 1] = table[shiftedSecondRow * width + secondCol];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstCol = GridMath.shiftIndex(firstCol, width);
                        int shiftedSecondCol = GridMath.shiftIndex(secondCol, width);
                        out[pos] = table[firstRow * width + shiftedFirstCol];
                        out[pos + 1] = table[secondRow * width + shiftedSecondCol];
                    } else {
                        // Different row and column: each character takes the other's column,
                        // landing on the opposite corners of the rectangle the pair spans.
                        out[pos] = table[firstRow * width + secondCol];
                        out[pos + 1] = table[secondRow * width + firstCol];
                    }
                }
                pos += 2;
                int endStep = cursorB + 25;
                cursorA = endStep % 128;
                int endParity = endStep % 2;
            }
        }
        // The result has exactly the requested length, so encoded must hold at least that many
        // characters.
        return new String(out);
    }

    /**
     * Starts with nothing used and a zero count, so a fresh item's remaining amount is limit
     * capped by maxAmount, or maxAmount alone when there is no limit.
     */
    public QuotaItem(short code, BigDecimal maxAmount, AuthStatus source, BigDecimal limit, Integer threshold) {
        this.usedAmount = ZERO_AMOUNT;
        this.count = 0;
        this.code = code;
        this.maxAmount = maxAmount;
        this.source = source;
        this.limit = limit;
        this.threshold = threshold;
    }

    public short getCode() {
        int v = cursorB;
        int next = ((v | 87) << 1) - (v ^ 87);
        cursorA = next % 128;
        if (next % 2 != 0) {
            short val = this.code;
            int v3 = cursorB;
            int next3 = ((v3 | 65) << 1) - (v3 ^ 65);
            cursorA = next3 % 128;
            int i2 = next3 % 2;
            return val;
        }
        throw null;
    }

    public BigDecimal getRemaining() {
        int v = cursorB;
        int next = ((v | 79) << 1) - (v ^ 79);
        cursorA = next % 128;
        int r = next % 2;
        // The count threshold takes priority: once count is at or above threshold, nothing
        // remains, even if the amount limit has room.
        if (this.threshold != null) {
            int next2 = cursorB + 59;
            cursorA = next2 % 128;
            int r2 = next2 % 2;
            if (this.threshold.intValue() <= this.count.intValue()) {
                int next3 = cursorB + 29;
                cursorA = next3 % 128;
                int r3 = next3 % 2;
                return BigDecimal.ZERO;
            }
        }
        BigDecimal remaining;
        if (this.limit != null) {
            // Example: limit 100, used 30, maxAmount 50 gives 70, capped to 50; used 120 gives
            // -20, floored to 0.
            BigDecimal left = this.limit.subtract(this.usedAmount);
            BigDecimal cap = this.maxAmount;
            if (cap == null) {
                int next4 = cursorB + 49;
                cursorA = next4 % 128;
                int r4 = next4 % 2;
                remaining = left.max(BigDecimal.ZERO);
                int next5 = cursorA + 96 - 1;
                cursorB = next5 % 128;
            } else {
                remaining = left.min(cap).max(BigDecimal.ZERO);
                int next5 = cursorA + 9;
                cursorB = next5 % 128;
                int r5 = next5 % 2;
            }
        } else {
            int v6 = cursorA;
            int next6 = (v6 ^ 111) + ((v6 & 111) << 1);
            cursorB = next6 % 128;
            if (next6 % 2 != 0) {
                throw null;
            }
            // Without a limit the cap is returned unchanged, which is null when maxAmount is also
            // unset.
            remaining = this.maxAmount;
        }
        return remaining;
    }

    public AuthStatus getSource() {
        int next = cursorA + 14 - 1;
        cursorB = next % 128;
        int m = next % 2;
        AuthStatus authStatus = this.source;
        int v2 = cursorB;
        int next2 = (v2 & 67) + (v2 | 67);
        cursorA = next2 % 128;
        int h = next2 % 2;
        return authStatus;
    }

    public Integer getThreshold() {
        int v = cursorA;
        int next = ((v | 85) << 1) - (v ^ 85);
        cursorB = next % 128;
        Integer value = this.threshold;
        if (next % 2 != 0) {
            int l = 8 / 0;
        }
        return value;
    }

    public Integer getCount() {
        int next = cursorB + 95;
        cursorA = next % 128;
        Integer value = this.count;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Records one spending event. amount is added to usedAmount only when the two Amount arguments
     * are equal and a limit is set, while count is updated whenever a threshold is set, regardless
     * of that Amount match.
     */
    public void accumulate(BigDecimal amount, Amount baseAmount, Amount amountInBase) {
        int v = cursorB;
        int next = (v ^ 39) + ((v & 39) << 1);
        cursorA = next % 128;
        int o = next % 2;
        // BigDecimal.equals also compares scale, so only a zero with scale 0 is skipped here; a
        // value such as 0.00 passes through and still reaches the count update.
        if (!amount.equals(BigDecimal.ZERO)) {
            int next2 = cursorB + 33;
            cursorA = next2 % 128;
            int p = next2 % 2;
            if (amountInBase.equals(baseAmount)) {
                int v6 = cursorB;
                int next3 = ((v6 | 49) << 1) - (v6 ^ 49);
                cursorA = next3 % 128;
                if (next3 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (this.limit != null) {
                    this.usedAmount = this.usedAmount.add(amount);
                    int next4 = cursorA + 30 - 1;
                    cursorB = next4 % 128;
                }
            }
            if (this.threshold != null) {
                int next5 = cursorA + 118 - 1;
                cursorB = next5 % 128;
                this.count = next5 % 2 != 0 ? this.count.intValue() + 0 : this.count.intValue() + 1;
                int next6 = cursorB + 95;
                cursorA = next6 % 128;
                int r = next6 % 2;
            }
        }
        int next7 = cursorA + 125;
        cursorB = next7 % 128;
        int q = next7 % 2;
    }

    @Override
    public void initFrom(JSONObject json) {
        // A null object, or one SafeJson cannot wrap, leaves the item unchanged.
        if (json == null) {
            return;
        }
        SafeJson sj;
        try {
            if (false) {
                throw (JSONException) null;
            }
            sj = new SafeJson(json);
        } catch (JSONException e) {
            return;
        }
        int next = cursorA + 115;
        cursorB = next % 128;
        int g = next % 2;
        // The saved amount is read under the same key toJson writes it to and applied only when a
        // limit exists, so a stored value for an item without a limit is ignored.
        BigDecimal ua = sj.optBigDecimal(unscramble("", (byte) 1, 30).intern());
        if (ua != null) {
            int v4 = cursorB;
            int next4 = ((v4 | 45) << 1) - (v4 ^ 45);
            cursorA = next4 % 128;
            if (next4 % 2 == 0) {
                int length = ((Object[]) null).length;
            } else if (this.limit != null) {
                this.usedAmount = ua;
            }
        }
        // The saved count is applied only when a threshold exists; otherwise count keeps its
        // current value.
        Integer thrv = sj.getIntegerOrNull(unscramble("", (byte) 79, 20).intern());
        if (thrv != null) {
            int next7 = cursorB + 25;
            cursorA = next7 % 128;
            int q2 = next7 % 2;
            if (this.threshold != null) {
                this.count = thrv;
                int v8 = cursorA;
                int next8 = (v8 & 49) + (v8 | 49);
                cursorB = next8 % 128;
                int p = next8 % 2;
            }
        }
        int v9 = cursorA;
        int next9 = (v9 & 75) + (v9 | 75);
        cursorB = next9 % 128;
        if (next9 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject r;
        try {
            r = new JSONObject();
            // Only the running values for configured dimensions are written, mirroring what
            // initFrom accepts back.
            if (this.limit != null) {
                int v = cursorA;
                int next = (v & 75) + (v | 75);
                cursorB = next % 128;
                int i = next % 2;
                // usedAmount is stored as a double, so reading it back through initFrom yields the
                // double's value rather than the exact BigDecimal.
                r.put(unscramble("", (byte) 1, 30).intern(), this.usedAmount.doubleValue());
                int v2 = cursorB;
                int next2 = ((v2 | 79) << 1) - (v2 ^ 79);
                cursorA = next2 % 128;
                int i2 = next2 % 2;
            }
            if (this.threshold != null) {
                int v4 = cursorB;
                int next4 = (v4 & 103) + (v4 | 103);
                cursorA = next4 % 128;
                String t2 = next4 % 2 == 0
                        ? unscramble("", (byte) 102, 21).intern()
                        : unscramble("", (byte) 79, 20).intern();
                r.put(t2, this.count);
            }
        } catch (JSONException e) {
            // Any JSONException while building yields an empty object rather than a partly filled
            // one.
            return new JSONObject();
        }
        int v5 = cursorA;
        int next5 = (v5 ^ 75) + ((v5 & 75) << 1);
        cursorB = next5 % 128;
        if (next5 % 2 == 0) {
            return r;
        }
        throw null;
    }

    /**
     * Marks the item as exhausted: setting usedAmount to limit and count to threshold makes
     * getRemaining return zero by either path, e.g. limit 100 gives 100 - 100 = 0.
     */
    public void adoptLimits() {
        int next = cursorB + 25;
        cursorA = next % 128;
        int j = next % 2;
        if (this.limit != null) {
            int next2 = cursorA + 12 - 1;
            cursorB = next2 % 128;
            if (next2 % 2 != 0) {
                this.usedAmount = this.limit;
                int t = 75 / 0;
            } else {
                this.usedAmount = this.limit;
            }
            int v3 = cursorA;
            int next3 = (v3 ^ 5) + ((v3 & 5) << 1);
            cursorB = next3 % 128;
            int v4 = next3 % 2;
        }
        if (this.threshold != null) {
            int next4 = cursorA + 78 - 1;
            cursorB = next4 % 128;
            if (next4 % 2 != 0) {
                this.count = this.threshold;
                int length = ((Object[]) null).length;
            } else {
                this.count = this.threshold;
            }
        }
    }

    /**
     * Returns the running values to their starting state, but only for the dimensions that are
     * configured, so an item without a limit keeps whatever usedAmount it had.
     */
    public void reset() {
        int next = cursorB + 111;
        cursorA = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.limit != null) {
            this.usedAmount = ZERO_AMOUNT;
            int next2 = cursorA + 118 - 1;
            cursorB = next2 % 128;
        }
        if (this.threshold != null) {
            int next3 = cursorA + 110 - 1;
            cursorB = next3 % 128;
            this.count = next3 % 2 != 0 ? Integer.valueOf(1) : Integer.valueOf(0);
        }
    }

    @Override
    public String decode() {
        int v = cursorB;
        int next = (v & 77) + (v | 77);
        cursorA = next % 128;
        // The returned name comes from unscramble, with a length chosen by the parity of the
        // counter.
        String name = unscramble("", (byte) 0, next % 2 == 0 ? 94 : 16).intern();
        int v6 = cursorB;
        int next2 = (v6 ^ 105) + ((v6 & 105) << 1);
        cursorA = next2 % 128;
        int parity = next2 % 2;
        return name;
    }

    @Override
    public void setNext(Payload successor) {
        int v = cursorB;
        int next = (v ^ 61) + ((v & 61) << 1);
        cursorA = next % 128;
        if (next % 2 != 0) {
            // Only another QuotaItem is adopted; any other Payload leaves this item as it was.
            if (!(successor instanceof QuotaItem)) {
                int next2 = cursorA + 5;
                cursorB = next2 % 128;
                if (next2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            // The configuration is copied from successor while usedAmount and count are kept, so
            // progress carries over when limits change.
            QuotaItem n = (QuotaItem) successor;
            this.code = n.code;
            this.maxAmount = n.maxAmount;
            this.source = n.source;
            this.limit = n.limit;
            this.threshold = n.threshold;
            // A running value whose limit or threshold is now gone is cleared, keeping usedAmount
            // at zero without a limit and count at zero without a threshold.
            if (this.limit == null) {
                int next3 = cursorA + 92 - 1;
                cursorB = next3 % 128;
                this.usedAmount = ZERO_AMOUNT;
                if (next3 % 2 != 0) {
                    int o = 69 / 0;
                }
            }
            if (this.threshold == null) {
                int next5 = cursorB + 34 - 1;
                cursorA = next5 % 128;
                int l2 = next5 % 2;
                this.count = 0;
            }
            int next6 = cursorB + 117;
            cursorA = next6 % 128;
            if (next6 % 2 == 0) {
                int s = 28 / 0;
            }
            return;
        }
        throw null;
    }

    @Override
    public String toString() {
        // The labels come from unscramble; source and a closing '}' are appended through
        // ViewUtils.appendObjectAndChar.
        String s = ViewUtils.appendObjectAndChar(new StringBuilder()
                .append(unscramble("", (byte) 105, 26).intern()).append(this.code)
                .append(unscramble("", (byte) 75, 19).intern()).append(this.maxAmount)
                .append(unscramble("", (byte) 113, 27).intern()), this.source, '}');
        int next = cursorB + 80 - 1;
        cursorA = next % 128;
        int r = next % 2;
        return s;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int next = cursorA + 105;
            cursorB = next % 128;
            int k = next % 2;
            int v = cursorA;
            int next2 = ((v | 3) << 1) - (v ^ 3);
            cursorB = next2 % 128;
            int k2 = next2 % 2;
            return true;
        }
        // The class is final, so the getClass test accepts only QuotaItem instances and rejects
        // null first.
        if (obj != null && QuotaItem.class == obj.getClass()) {
            QuotaItem quotaItem = (QuotaItem) obj;
            // Equality covers only the configuration: code, maxAmount, limit, threshold and
            // source. usedAmount and count are not compared, so two items with different progress
            // can be equal.
            if (this.code == quotaItem.code) {
                int next3 = cursorA + 105;
                cursorB = next3 % 128;
                if (next3 % 2 != 0) {
                    int t = 99 / 0;
                } else if (!Objects.equals(this.maxAmount, quotaItem.maxAmount)) {
                    return false;
                }
                if (Objects.equals(this.limit, quotaItem.limit)) {
                    int v4 = cursorA;
                    int next4 = (v4 & 99) + (v4 | 99);
                    cursorB = next4 % 128;
                    if (next4 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    } else if (!Objects.equals(this.threshold, quotaItem.threshold)) {
                        return false;
                    }
                    // source must be the same instance; an equal but distinct AuthStatus fails
                    // this test.
                    if (this.source == quotaItem.source) {
                        int next5 = cursorA + 55;
                        cursorB = next5 % 128;
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    static {
        // Seeds cursorB from the initial cursorA of 1 when the class loads: (1 & 89) + (1 | 89) =
        // 1 + 89 = 90, and 90 % 128 stays 90.
        int v = (cursorA & 89) + (cursorA | 89);
        cursorB = v % 128;
        int parity = v % 2;
    }
}
