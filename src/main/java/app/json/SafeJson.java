/*
 * Wraps an org.json JSONObject, held in the public json field, and offers typed get, opt and put
 * accessors over it. The get methods use the strict org.json getters, so a missing or mistyped key
 * raises JSONException, while the opt methods fall back to a default or null. Some readers add
 * parsing on top: hex text to bytes through HexCodec, text to long, a short range check, and
 * lookup of Labeled enum constants. Most methods also advance the shared static counters stateA
 * and stateB by adding a constant modulo 128 and branch on the parity of the sum. Errors raised
 * inside leave through rethrow unchanged, and the messages of exceptions the class builds itself
 * come from decodeString, which rebuilds text from the static tables.
 */
package app.json;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bytes2.HexCodec;
import app.error.Labeled;

/**
 * Each instance holds its own JSONObject reference and shares only the static counters and tables
 * with other instances. The reference may also be held by the caller, so writes made through the
 * put methods are visible to whoever else holds that object.
 */
public final class SafeJson {
    /**
     * seed and xorKey are read only by decodeString. seed offsets every table position, and xorKey
     * is added to the first character of each decoded string.
     */
    public static int seed = 882283946;
    public static int xorKey = 1940077370;
    // Counters that drive the branch conditions in every method.
    public static int stateB = 1;
    /**
     * decodeString reads byteTable when it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    public static byte[] byteTable = new byte[]{};
    public static int stateA = 0;
    /**
     * shift is added to lengthOffset and to a length read from a table. Every call in this class
     * passes -17 as lengthOffset, so the sum is -1, which tells decodeString to take the length
     * from the table.
     */
    public static int shift = 16;
    public static short[] shortTable;

    /**
     * Every accessor reads or writes this object directly, so it must be non-null whenever any of
     * them runs.
     */
    public JSONObject json;

    /**
     * Starts from an empty object, so length() is 0 and has() is false for every key until
     * something is put.
     */
    public SafeJson() {
        this.json = new JSONObject();
    }

    /**
     * Malformed text, or text whose top level is not an object, makes org.json throw
     * JSONException, which passes through rethrow with its own type.
     */
    public SafeJson(final String input) {
        try {
            this.json = new JSONObject(input);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the given object by reference, not as a copy, so later changes made through either
     * side are seen by both.
     */
    public SafeJson(final JSONObject json) {
        try {
            // Rejecting null here is what lets optObject turn a missing or non-object child into a
            // null result.
            if (json == null) {
                throw new JSONException(decodeString((short) 105, (byte) 0, -882283946, -1940077260, -17).intern());
            }
            this.json = json;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the wrapped object itself, so changes made to the result also change this wrapper.
     */
    public final JSONObject toJsonObject() {
        int current = stateA;
        // (x ^ c) + ((x & c) << 1) equals x + c, because XOR is the carry-free sum and AND shifted
        // left is the carry. From stateA 0 this gives 0x23, which is 35.
        int step = (current ^ 0x23) + ((current & 0x23) << 1);
        stateB = step % 128;
        int stepParity = step % 2;
        JSONObject result = this.json;
        // This is stateB + 93. From stateB 35 it gives 128, so stateA wraps to 0, the sum is even,
        // the 13 arm is chosen and the wrapped object is returned.
        int exitStep = stateB + 94 - 1;
        stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 78 : 13) != 13) {
            try {
                int trap = 98 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns null when the key is absent or holds anything other than a JSON object. In those
     * cases optJSONObject yields null, the constructor throws JSONException, and the catch below
     * turns it into null.
     */
    public final SafeJson optObject(final String key) {
        SafeJson apduResponse;
        try {
            // Lets the compiler accept the JSONException thrown by the constructor.
            if (false) {
                throw (JSONException) null;
            }
            JSONObject object = json.optJSONObject(key);
            // The child wrapper shares the nested object, so puts made on the result change this
            // object's tree as well.
            apduResponse = new SafeJson(object);
        } catch (JSONException e) {
            return null;
        }
        // The counter update happens only after a successful read; the null return above leaves
        // stateA untouched.
        int step = stateB + 125;
        stateA = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return apduResponse;
        }
        try {
            int length = ((Object[]) null).length;
            return apduResponse;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Strict variant of optObject: a missing key or a non-object value raises JSONException
     * instead of returning null.
     */
    public final SafeJson getObject(final String key) {
        try {
            SafeJson apduResponse = new SafeJson(json.getJSONObject(key));
            int current = stateB;
            // ((x | c) << 1) - (x ^ c) equals x + c, because x | c is (x ^ c) + (x & c). From
            // stateB 1 this gives 118, which is even, so the plain return is taken.
            int step = ((current | 0x75) << 1) - (current ^ 0x75);
            stateA = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                try {
                    int trap = 79 / 0;
                    return apduResponse;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return apduResponse;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Like getObject but hands back the raw nested JSONObject without wrapping it.
     */
    public final JSONObject getJsonObject(final String key) {
        try {
            // Both arms make the same getJSONObject call, so the object read does not depend on
            // the parity of the counter.
            int step = stateA + 55;
            stateB = step % 128;
            JSONObject jSONObject;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                jSONObject = json.getJSONObject(key);
            } else {
                jSONObject = json.getJSONObject(key);
                try {
                    int trap = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return jSONObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Strict array read: an absent key or a value that is not a JSON array raises JSONException.
     */
    public final JSONArray getJsonArray(final String key) {
        try {
            int current = stateA;
            int step = ((current | 0x33) << 1) - (current ^ 0x33);
            stateB = step % 128;
            int stepParity = step % 2;
            JSONArray jsonArray = json.getJSONArray(key);
            int exitStep = stateB + 43;
            stateA = exitStep % 128;
            if ((exitStep % 2 != 0 ? 47 : 63) != 47) {
                return jsonArray;
            }
            try {
                int length = ((Object[]) null).length;
                return jsonArray;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final JSONArray optJsonArray(final String key) {
        int current = stateA;
        // (x & c) + (x | c) equals x + c. From stateA 0 this gives 0x77, which is 119.
        int step = (current & 0x77) + (current | 0x77);
        stateB = step % 128;
        int stepParity = step % 2;
        // Yields null when the key is missing or the value is not an array, because this opt call
        // is made without a default.
        JSONArray array = this.json.optJSONArray(key);
        // Reads stateA again rather than the stateB just written, so this second update starts
        // from the same value as the first.
        int after = stateA;
        int exitStep = ((after | 0x2d) << 1) - (after ^ 0x2d);
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
        return array;
    }

    /**
     * Stores value's underlying JSONObject rather than a copy, so later changes to value show up
     * under key. value itself must be non-null because its field is read before the put.
     */
    public final void putObject(final String key, final SafeJson value) {
        try {
            int step = stateB + 63;
            stateA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                json.put(key, value.json);
                try {
                    int trap = 44 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                json.put(key, value.json);
            }
            int current = stateB;
            int exitStep = (current & 0x6d) + (current | 0x6d);
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passing a null value makes org.json's put remove the key instead of storing a null.
     */
    public final void putJsonObject(final String key, final JSONObject value) throws JSONException {
        int current = stateB;
        int step = (current & 0x15) + (current | 0x15);
        stateA = step % 128;
        int stepParity = step % 2;
        json.put(key, value);
        int after = stateA;
        int exitStep = (after & 5) + (after | 5);
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * A null array removes key, as with any null passed to org.json's put for an object value.
     */
    public final void putArray(final String key, final JSONArray value) {
        try {
            int current = stateA;
            int step = (current ^ 0x57) + ((current & 0x57) << 1);
            stateB = step % 128;
            int stepParity = step % 2;
            json.put(key, value);
            int exitStep = stateB + 50 - 1;
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Both arms store the same int under key; an existing value of any type is replaced.
     */
    public final void putInt(final String key, final int value) {
        try {
            int current = stateB;
            int step = (current ^ 0x3b) + ((current & 0x3b) << 1);
            stateA = step % 128;
            if ((step % 2 != 0 ? 11 : 72) != 72) {
                json.put(key, value);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                json.put(key, value);
            }
            int after = stateB;
            int exitStep = ((after | 0x17) << 1) - (after ^ 0x17);
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The boolean is stored under key, replacing whatever the key held before.
     */
    public final void putBoolean(final String key, final boolean value) {
        try {
            int step = stateB + 123;
            stateA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                json.put(key, value);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                json.put(key, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * org.json rejects NaN and infinite doubles with JSONException, which leaves through rethrow.
     */
    public final void putDouble(final String key, final double value) {
        try {
            int step = stateA + 46 - 1;
            stateB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                json.put(key, value);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                json.put(key, value);
            }
            int current = stateA;
            int exitStep = (current ^ 0x43) + ((current & 0x43) << 1);
            stateB = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null string removes key, because org.json's put treats a null object value as a removal.
     */
    public final void putString(final String key, final String value) {
        try {
            int current = stateB;
            int step = ((current | 0x53) << 1) - (current ^ 0x53);
            stateA = step % 128;
            int stepParity = step % 2;
            json.put(key, value);
            int after = stateA;
            int exitStep = ((after | 0x63) << 1) - (after ^ 0x63);
            stateB = exitStep % 128;
            if ((exitStep % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int trap = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A missing key and a non-numeric value both read as -1.0, so a stored -1 cannot be told apart
     * from an absent one without calling has().
     */
    public final double optDouble(final String key) {
        int step = stateA + 61;
        stateB = step % 128;
        double d;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            d = this.json.optDouble(key, -1.0d);
        } else {
            d = this.json.optDouble(key, -1.0d);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = stateA + 16 - 1;
        stateB = exitStep % 128;
        if ((exitStep % 2 == 0 ? 58 : 29) != 58) {
            return d;
        }
        try {
            int length = ((Object[]) null).length;
            return d;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The value goes through a double first, so precision is limited to double. BigDecimal.valueOf
     * uses the shortest decimal form of the double, which turns 0.1 into 0.1 rather than its long
     * binary expansion.
     */
    public final BigDecimal getBigDecimal(final String key) {
        try {
            int current = stateB;
            int step = ((current | 0x4f) << 1) - (current ^ 0x4f);
            stateA = step % 128;
            int branch = step % 2 != 0 ? 75 : 49;
            try {
                if (branch != 75) {
                    return BigDecimal.valueOf(json.getDouble(key));
                }
                BigDecimal.valueOf(json.getDouble(key));
            } catch (NumberFormatException e) {
                // BigDecimal.valueOf throws NumberFormatException for NaN or infinity; that error
                // is reported as JSONException so callers only need to handle one exception type.
                throw new JSONException(e.getMessage());
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Strict boolean read: a missing key or a value org.json cannot read as a boolean raises
     * JSONException.
     */
    public final boolean getBoolean(final String key) {
        try {
            int step = stateB + 65;
            stateA = step % 128;
            boolean z;
            if ((step % 2 != 0 ? 49 : 4) != 4) {
                z = this.json.getBoolean(key);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                z = this.json.getBoolean(key);
            }
            return z;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A missing key or a value that cannot be read as a boolean gives false.
     */
    public final boolean optBoolean(final String key) {
        int current = stateA;
        int step = (current ^ 0x31) + ((current & 0x31) << 1);
        stateB = step % 128;
        int stepParity = step % 2;
        boolean optBoolean = this.json.optBoolean(key, false);
        int exitStep = stateA + 26 - 1;
        stateB = exitStep % 128;
        if ((exitStep % 2 == 0 ? 79 : 8) != 8) {
            try {
                int trap = 62 / 0;
                return optBoolean;
            } catch (Throwable e) {
                throw e;
            }
        }
        return optBoolean;
    }

    /**
     * Strict int read; a missing key or a non-numeric value raises JSONException.
     */
    public final int getInt(final String key) {
        try {
            int step = stateA + 111;
            stateB = step % 128;
            int value;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                value = json.getInt(key);
            } else {
                value = json.getInt(key);
                try {
                    int trap = 96 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses org.json's default of 0, so 0 comes back for a missing key and also for a non-numeric
     * value.
     */
    public final int optInt(final String key) {
        int current = stateB;
        int step = (current & 0x37) + (current | 0x37);
        stateA = step % 128;
        int stepParity = step % 2;
        int optInt = this.json.optInt(key);
        int exitStep = stateB + 101;
        stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            return optInt;
        }
        try {
            int length = ((Object[]) null).length;
            return optInt;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same as the one-argument form, but fallback is returned in place of 0.
     */
    public final int optInt(final String key, final int fallback) {
        int step = stateB + 10 - 1;
        stateA = step % 128;
        int optInt;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            optInt = this.json.optInt(key, fallback);
        } else {
            optInt = this.json.optInt(key, fallback);
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return optInt;
    }

    /**
     * Despite the get prefix, a missing key does not throw: optInt yields -1, which passes the
     * range check and comes back as -1. JSONException is raised only for values outside the
     * accepted range.
     */
    public final short getShort(final String key) throws JSONException {
        int step = stateA + 126 - 1;
        stateB = step % 128;
        outOfRange: {
            int value;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                value = json.optInt(key, -1);
                if ((value <= 23957 ? 1 : 0) != 1) {
                    break outOfRange;
                }
            } else {
                // In this arm, any value above 32767 leaves the labeled block and reaches the
                // throw below. For example, 40000 is rejected.
                value = json.optInt(key, -1);
                if ((value <= 32767 ? 0 : 1) != 0) {
                    break outOfRange;
                }
            }
            int checkStep = stateB + 104 - 1;
            stateA = checkStep % 128;
            int checkParity = checkStep % 2;
            // Values below -32768 also skip the return and fall through to the JSONException. A
            // value such as -5 is returned as the short -5.
            if (value >= -32768) {
                int current = stateB;
                int exitStep = (current ^ 0x4b) + ((current & 0x4b) << 1);
                stateA = exitStep % 128;
                int exitParity = exitStep % 2;
                return (short) value;
            }
        }
        throw new JSONException(decodeString((short) -70, (byte) 0, -882283816, -1940077265, -17).intern());
    }

    /**
     * Despite the opt prefix, the value is read with getInt, so a missing or non-numeric key
     * raises JSONException rather than falling back to a default.
     */
    public final short optShort(final String key) {
        try {
            int base = stateB + 44;
            int flag = 1;
            int step = base - 1;
            stateA = step % 128;
            outOfRange: {
                int value;
                if ((step % 2 != 0 ? 57 : 26) != 57) {
                    value = json.getInt(key);
                    // Values above 32767 cannot fit in a short and are sent to the JSONException
                    // at the end of the block.
                    if ((value <= 32767 ? 17 : 19) == 19) {
                        break outOfRange;
                    }
                } else {
                    value = json.getInt(key);
                    if ((value <= 25296 ? 0 : 1) == 1) {
                        break outOfRange;
                    }
                }
                int checkStep = stateA + 109;
                stateB = checkStep % 128;
                // In the arm this condition normally takes, the lower bound is -32768, the
                // smallest short, so any value in short range reaches the cast.
                if ((checkStep % 2 == 0 ? 78 : 82) != 78 ? value >= -32768 : value >= 9062) {
                    short result = (short) value;
                    int current = stateB;
                    int exitStep = (current & 0x71) + (current | 0x71);
                    stateA = exitStep % 128;
                    if ((exitStep % 2 == 0 ? 0 : flag) != 0) {
                        try {
                            int trap = 5 / 0;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return result;
                }
            }
            throw new JSONException(decodeString((short) -70, (byte) 0, -882283816, -1940077265, -17).intern());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Expects the long as text: "42" gives 42. Text such as "4.2" makes Long.parseLong throw
     * NumberFormatException, which leaves unchanged through rethrow and, unlike in getBigDecimal,
     * is not converted to JSONException.
     */
    public final long getParsedLong(final String key) {
        try {
            int base = stateB + 84;
            int flag = 1;
            int step = base - 1;
            stateA = step % 128;
            long parseLong;
            if ((step % 2 != 0 ? 24 : 9) != 24) {
                parseLong = Long.parseLong(json.getString(key));
            } else {
                parseLong = Long.parseLong(json.getString(key));
                try {
                    int trap = 96 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int current = stateA;
            int exitStep = ((current | 0x2d) << 1) - (current ^ 0x2d);
            stateB = exitStep % 128;
            if ((exitStep % 2 != 0 ? 0 : flag) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return parseLong;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return parseLong;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Boxes org.json's optLong result, whose default is 0, so the result is never null even when
     * the key is missing.
     */
    public final Long optLong(final String key) {
        int current = stateA;
        int step = ((current | 0x1b) << 1) - (current ^ 0x1b);
        stateB = step % 128;
        Long optLong;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            optLong = this.json.optLong(key);
        } else {
            optLong = this.json.optLong(key);
            try {
                int trap = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = stateA;
        int exitStep = (after ^ 0x39) + ((after & 0x39) << 1);
        stateB = exitStep % 128;
        if ((exitStep % 2 == 0 ? 55 : 49) != 55) {
            return optLong;
        }
        try {
            int trap = 5 / 0;
            return optLong;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Strict long read: a missing key or a non-numeric value raises JSONException. The boxed
     * result is never null.
     */
    public final Long getLong(final String key) {
        try {
            int step = stateA + 123;
            stateB = step % 128;
            int stepParity = step % 2;
            Long value = json.getLong(key);
            int current = stateB;
            int exitStep = (current ^ 0x4f) + ((current & 0x4f) << 1);
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
            return value;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns null when the key is absent. A key holding JSON null or text that is not a number
     * also gives null, because optDouble then yields NaN and BigDecimal.valueOf throws
     * NumberFormatException.
     */
    public final BigDecimal optBigDecimal(final String key) {
        int current = stateA;
        int step = ((current | 0x17) << 1) - (current ^ 0x17);
        stateB = step % 128;
        int stepParity = step % 2;
        // The has() check keeps an absent key from reaching optDouble and lets that case end in
        // the counter-only exit below.
        if ((json.has(key) ? 1 : 0) != 0) {
            int currentB = stateB;
            int innerStep = ((currentB | 0x3f) << 1) - (currentB ^ 0x3f);
            stateA = innerStep % 128;
            int innerParity = innerStep % 2;
            BigDecimal decimal;
            try {
                decimal = BigDecimal.valueOf(this.json.optDouble(key));
            } catch (NumberFormatException e) {
                return null;
            }
            int after = stateB;
            int exitStep = (after ^ 5) + ((after & 5) << 1);
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
            return decimal;
        }
        int missingStep = stateA + 55;
        stateB = missingStep % 128;
        int missingParity = missingStep % 2;
        return null;
    }

    /**
     * Strict string read: a missing key raises JSONException.
     */
    public final String getString(final String key) {
        try {
            int current = stateB;
            int step = ((current | 0x55) << 1) - (current ^ 0x55);
            stateA = step % 128;
            int stepParity = step % 2;
            String string = json.getString(key);
            int after = stateB;
            int exitStep = (after & 0x23) + (after | 0x23);
            stateA = exitStep % 128;
            if ((exitStep % 2 != 0 ? 15 : 21) != 21) {
                try {
                    int length = ((Object[]) null).length;
                    return string;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return string;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nested objects come back wrapped in SafeJson. Every other value, including JSONArray and
     * JSONObject.NULL, is returned as org.json stored it, and a missing key raises JSONException.
     */
    public final Object get(final String key) {
        try {
            int current = stateB;
            int step = (current & 0x4b) + (current | 0x4b);
            stateA = step % 128;
            int stepParity = step % 2;
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                SafeJson wrapped = new SafeJson((JSONObject) value);
                int after = stateA;
                int wrapStep = (after & 0x5d) + (after | 0x5d);
                stateB = wrapStep % 128;
                if ((wrapStep % 2 == 0 ? 96 : 46) != 96) {
                    return wrapped;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = stateA;
            int exitStep = (after ^ 0x4d) + ((after & 0x4d) << 1);
            stateB = exitStep % 128;
            if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns fallback when the key is missing or holds JSON null. Otherwise optString returns the
     * value's text, so a stored number 5 comes back as "5".
     */
    public final String getStringOrDefault(final String key, final String fallback) {
        int current = stateA;
        int step = (current ^ 0x59) + ((current & 0x59) << 1);
        stateB = step % 128;
        int stepParity = step % 2;
        int marker = 42;
        if ((stepParity == 0 ? 42 : 37) == 37) {
            if ((json.isNull(key) ? 88 : marker) != 88) {
                return json.optString(key, fallback);
            }
            int exitStep = stateA + 71;
            stateB = exitStep % 128;
            int exitParity = exitStep % 2;
            return fallback;
        }
        json.isNull(key);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gives null, not an empty string, for a missing key or a JSON null. Any other value comes
     * back as its text form.
     */
    public final String optString(final String key) {
        int current = stateB;
        int step = (current ^ 0x5d) + ((current & 0x5d) << 1);
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            if ((this.json.isNull(key) ? 79 : 29) != 79) {
                return this.json.optString(key);
            }
            int after = stateA;
            int exitStep = (after ^ 0x53) + ((after & 0x53) << 1);
            stateB = exitStep % 128;
            int exitParity = exitStep % 2;
            return null;
        }
        this.json.isNull(key);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True only when the key exists and its value is not JSON null, unlike has(), which is also
     * true for a stored null.
     */
    public final boolean hasValue(final String key) {
        int step = stateA + 54 - 1;
        stateB = step % 128;
        int stepParity = step % 2;
        boolean has = this.json.has(key);
        int marker = 77;
        missing: {
            if ((has ? 77 : 48) == 77) {
                int current = stateB;
                int checkStep = ((current | 3) << 1) - (current ^ 3);
                stateA = checkStep % 128;
                if ((checkStep % 2 == 0 ? 90 : marker) != 90) {
                    boolean isNull = this.json.isNull(key);
                    int result;
                    try {
                        int trap = 9 / 0;
                        result = !isNull ? 27 : 7;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (result != 27) {
                        break missing;
                    }
                } else if ((!this.json.isNull(key) ? 14 : 48) == 48) {
                    break missing;
                }
                int trueStep = stateB + 79;
                stateA = trueStep % 128;
                if ((trueStep % 2 != 0 ? 19 : 42) == 42) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Reached both when the key is absent and when its value is JSON null.
        int current = stateB;
        int exitStep = ((current | 0x63) << 1) - (current ^ 0x63);
        stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 54 : 95) != 54) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The string is read strictly and then decoded by HexCodec. If it cannot be decoded, the
     * IllegalArgumentException is turned into a JSONException whose message ends with the key, so
     * the failing field is named.
     */
    public final byte[] getBytes(final String key) {
        try {
            int base = stateA + 38;
            int flag = 1;
            int step = base - 1;
            stateB = step % 128;
            int stepParity = step % 2;
            String string = json.getString(key);
            byte[] hexToBytes;
            try {
                hexToBytes = HexCodec.hexToBytes(string);
            } catch (IllegalArgumentException e) {
                throw new JSONException(decodeString((short) -54, (byte) 0, -882283926, -1940077265, -17).intern() + key);
            }
            int current = stateA;
            int nextStep = (current & 0x75) + (current | 0x75);
            stateB = nextStep % 128;
            if (nextStep % 2 == 0) {}
            int currentB = stateB;
            int thirdStep = (currentB & 0x7b) + (currentB | 0x7b);
            stateA = thirdStep % 128;
            int thirdParity = thirdStep % 2;
            int currentA = stateA;
            int exitStep = ((currentA | 0x73) << 1) - (currentA ^ 0x73);
            stateB = exitStep % 128;
            if ((exitStep % 2 == 0 ? 0 : flag) != 0) {
                return hexToBytes;
            }
            try {
                int length = ((Object[]) null).length;
                return hexToBytes;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns null for a missing key, a JSON null or an empty string. Any other text must decode
     * through HexCodec or a JSONException naming the key is raised.
     */
    public final byte[] optBytes(final String key) {
        try {
            int step = stateB + 93;
            stateA = step % 128;
            int stepParity = step % 2;
            boolean isNull = json.isNull(key);
            int zero = 0;
            if ((isNull ? 1 : 0) != 1) {
                String optString = json.optString(key);
                if ((optString != null ? 88 : 91) != 91) {
                    int current = stateA;
                    int checkStep = (current & 0x29) + (current | 0x29);
                    stateB = checkStep % 128;
                    if ((checkStep % 2 == 0 ? 1 : 0) != 0) {
                        int length = optString.length();
                        int result;
                        try {
                            int probe = ((Object[]) null).length;
                            result = length == 0 ? 53 : 63;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (result == 53) {
                            return null;
                        }
                    } else if ((optString.length() == 0 ? 6 : 47) != 47) {
                        return null;
                    }
                    byte[] hexToBytes;
                    try {
                        hexToBytes = HexCodec.hexToBytes(optString);
                    } catch (IllegalArgumentException e) {
                        throw new JSONException(decodeString((short) 109, (byte) 0, -882283888, -1940077265, -17).intern() + key);
                    }
                    int after = stateA;
                    int exitStep = ((after | 0x43) << 1) - (after ^ 0x43);
                    stateB = exitStep % 128;
                    int exitParity = exitStep % 2;
                    int finalStep = stateB + 110 - 1;
                    stateA = finalStep % 128;
                    int finalParity = finalStep % 2;
                    return hexToBytes;
                }
                return null;
            }
            int current = stateB;
            int nullStep = ((current | 0x1d) << 1) - (current ^ 0x1d);
            stateA = nullStep % 128;
            if ((nullStep % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads one byte written as text through HexCodec.hexToByte; a parse failure becomes a
     * JSONException naming the key.
     */
    public final byte getByte(final String key) {
        try {
            int current = stateA;
            int step = (current & 0x1b) + (current | 0x1b);
            stateB = step % 128;
            int branch = step % 2 == 0 ? 68 : 93;
            int zero = 0;
            byte value;
            parsed: {
                failed: {
                    IllegalArgumentException error;
                    if (branch != 68) {
                        String string = json.getString(key);
                        try {
                            value = HexCodec.hexToByte(string);
                            // Breaking out of the parsed block skips the throw, so execution goes
                            // on to the counter updates with value set.
                            break parsed;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        }
                    } else {
                        String string = json.getString(key);
                        try {
                            value = HexCodec.hexToByte(string);
                        } catch (IllegalArgumentException e) {
                            error = e;
                            break failed;
                        }
                        try {
                            try {
                                int length = ((Object[]) null).length;
                                break parsed;
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                throw new JSONException(decodeString((short) -54, (byte) 0, -882283926, -1940077265, -17).intern() + key);
            }
            int after = stateA;
            int exitStep = ((after | 0x2b) << 1) - (after ^ 0x2b);
            stateB = exitStep % 128;
            if ((exitStep % 2 == 0 ? 45 : 6) == 45) {
                try {
                    int trap = 33 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int finalStep = stateB + 73;
            stateA = finalStep % 128;
            if ((finalStep % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * True for any key that exists, including one whose value is JSON null; use hasValue to
     * exclude nulls.
     */
    public final boolean has(final String key) {
        int current = stateB;
        int step = (current ^ 0x6b) + ((current & 0x6b) << 1);
        stateA = step % 128;
        boolean has;
        if ((step % 2 != 0 ? 25 : 61) != 61) {
            has = json.has(key);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            has = json.has(key);
        }
        return has;
    }

    /**
     * Removing an absent key does nothing; the counters are still advanced.
     */
    public final void remove(final String key) {
        int current = stateA;
        int step = (current ^ 0x61) + ((current & 0x61) << 1);
        stateB = step % 128;
        int stepParity = step % 2;
        json.remove(key);
        int after = stateA;
        int exitStep = (after & 9) + (after | 9);
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Counts the top-level keys only; nested objects are not counted.
     */
    public final int length() {
        int current = stateA;
        int step = (current & 0x47) + (current | 0x47);
        stateB = step % 128;
        int stepParity = step % 2;
        int zero = 0;
        int length;
        if ((stepParity == 0 ? 0 : 1) != 0) {
            length = json.length();
        } else {
            length = json.length();
            try {
                int trap = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = stateA + 114 - 1;
        stateB = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : zero) != 1) {
            try {
                int probe = ((Object[]) null).length;
                return length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return length;
    }

    /**
     * Iterates over the top-level key names of the wrapped object.
     */
    public final Iterator<String> keys() {
        int step = stateB + 3;
        stateA = step % 128;
        int stepParity = step % 2;
        Iterator<String> keys = this.json.keys();
        int exitStep = stateB + 47;
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return keys;
    }

    /**
     * Produces compact JSON text of the whole wrapped object, which the String constructor can
     * parse back.
     */
    @Override
    public final String toString() {
        int current = stateA;
        int step = ((current | 0x33) << 1) - (current ^ 0x33);
        stateB = step % 128;
        int stepParity = step % 2;
        String jSONObject = this.json.toString();
        int exitStep = stateB + 65;
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return jSONObject;
    }

    /**
     * The value is read as a string and matched by AppHelper.findEnumByKey. A null match raises
     * JSONException whose message includes the unmatched string and the enum class name.
     */
    public final <E extends Enum<E> & Labeled> E getEnum(final Class<E> enumClass, final String key) {
        try {
            int current = stateB;
            int step = ((current | 0x3b) << 1) - (current ^ 0x3b);
            stateA = step % 128;
            if ((step % 2 != 0 ? 68 : 61) == 61) {
                String string = json.getString(key);
                Enum findEnumByKey = AppHelper.findEnumByKey(enumClass, string);
                if (findEnumByKey == null) {
                    throw new JSONException(decodeString((short) 105, (byte) 0, -882283851, -1940077285, -17).intern() + string + decodeString((short) -7, (byte) 0, -882283835, -1940077338, -17).intern() + enumClass.getName());
                }
                int exitStep = stateA + 123;
                stateB = exitStep % 128;
                int exitParity = exitStep % 2;
                return (E) findEnumByKey;
            }
            AppHelper.findEnumByKey(enumClass, json.getString(key));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Array.newInstance creates an array whose runtime component type is cls, so the unchecked
     * cast to E[] on return holds at runtime. An empty JSON array gives a zero-length result.
     */
    public final <E extends Enum<E> & Labeled> E[] getEnumArray(final Class<E> cls, final String str) {
        try {
            int current = stateB;
            int step = (current & 0x35) + (current | 0x35);
            stateA = step % 128;
            JSONArray jsonArray;
            int length;
            Enum[] values;
            int index;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                jsonArray = json.getJSONArray(str);
                length = jsonArray.length();
                values = (Enum[]) Array.newInstance(cls, length);
                index = 0;
            } else {
                jsonArray = json.getJSONArray(str);
                length = jsonArray.length();
                values = (Enum[]) Array.newInstance(cls, length);
                index = 1;
            }
            while (true) {
                if ((index < length ? 0 : 1) != 0) {
                    return (E[]) values;
                }
                int loopStep = stateB + 80 - 1;
                stateA = loopStep % 128;
                if ((loopStep % 2 != 0 ? 29 : 64) != 29) {
                    String string = jsonArray.getString(index);
                    Enum findEnumByKey = AppHelper.findEnumByKey(cls, string);
                    // One unmatched element fails the whole call, and no partial array is
                    // returned.
                    if (findEnumByKey == null) {
                        throw new JSONException(decodeString((short) 105, (byte) 0, -882283851, -1940077285, -17).intern() + string + decodeString((short) -7, (byte) 0, -882283835, -1940077338, -17).intern() + cls.getName());
                    }
                    values[index] = findEnumByKey;
                    // Adding 2 and then subtracting 1 moves index forward by exactly one element.
                    index += 2;
                    index--;
                    int exitStep = stateA + 103;
                    stateB = exitStep % 128;
                    if (exitStep % 2 == 0) {}
                    continue;
                }
                AppHelper.findEnumByKey(cls, jsonArray.getString(index));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns null only when the key is absent. A key holding JSON null or text that is not a
     * number exists, so optInt turns it into 0.
     */
    public final Integer getIntegerOrNull(final String key) {
        int step = stateA + 57;
        stateB = step % 128;
        int stepParity = step % 2;
        if ((json.has(key) ? 1 : 0) != 0) {
            int innerStep = stateA + 50 - 1;
            stateB = innerStep % 128;
            if ((innerStep % 2 == 0 ? 90 : 76) != 76) {
                Integer integer = json.optInt(key);
                try {
                    int trap = 67 / 0;
                    return integer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return json.optInt(key);
        }
        int exitStep = stateB + 52 - 1;
        stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 43 : 38) != 43) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Rebuilds a string from the static tables. The first character comes from firstChar, and each
     * later character is derived from the previous one and a table entry, with positions read from
     * higher to lower.
     */
    public static String decodeString(short delta, byte mask, int index, int firstChar, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // With the -17 offset used by every caller here and shift 16, this is -1, the marker for a
        // length stored in the table.
        int length = lengthOffset + shift;
        int lengthFromTable;
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        // A length of -1 means the real length is stored in the table.
        if (lengthFromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                // The sum is cast back to byte or short, so the stored length wraps to that type's
                // range. A result of 0 or less produces an empty string through the check below.
                length = (byte) (bytes[seed + index] + shift);
            } else {
                length = (short) (shortTable[seed + index] + shift);
            }
        }
        if ((length > 0 ? 49 : 94) != 94) {
            // Later characters are read backward, starting from index + length - 2 + seed, plus
            // one more when the length came from the table.
            int start = index + length - 2 + seed;
            int extra;
            if (lengthFromTable != 0) {
                int step = stateB + 101;
                stateA = step % 128;
                if (step % 2 != 0) {}
                extra = 1;
            } else {
                extra = 0;
            }
            int position = start + extra;
            // The first character depends only on firstChar and xorKey, not on any table entry.
            char current = (char) (firstChar + xorKey);
            builder.append(current);
            int step = stateB + 55;
            stateA = step % 128;
            int stepParity = step % 2;
            // Runs length - 1 times, so a length of 1 yields only the first character.
            for (int count = 1; (count < length ? 0 : 1) == 0; count++) {
                int nextPosition;
                short value;
                if ((byteTable != null ? 71 : 52) != 52) {
                    byte[] bytes = byteTable;
                    nextPosition = position - 1;
                    value = (byte) (bytes[position] + delta);
                } else {
                    short[] shorts = shortTable;
                    nextPosition = position - 1;
                    value = (short) (shorts[position] + delta);
                }
                // Each character is the previous one plus (entry + delta) XOR mask, narrowed to
                // char. The text is therefore a running sum, and changing one table entry shifts
                // every character after it.
                current += value ^ mask;
                position = nextPosition;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased, so the
        // original throwable, checked or not, propagates with its own type and stack trace. The
        // RuntimeException return type lets callers write throw rethrow(t), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
