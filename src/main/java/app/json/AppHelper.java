package app.json;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.error.Labeled;
import app.hash.HashUtil;
import app.identity.Bootstrap;
import lib.text.cipher.CharCipher;

public final class AppHelper {
    public static char[] charTable = {};
    public static char tableWidth = '\u0005';
    public static int guardSeed = 1;
    public static int guardCounter;

    public static String getManifestMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        try {
            if (context == null) {
                throw new IllegalArgumentException();
            }
            Bootstrap.ensureInitialized();
            String appResult = null;
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(key);
            if (value != null) {
                appResult = normalizeText(value.toString());
            }
            if (appResult == null) {
                throw new PackageManager.NameNotFoundException(decodeString("",
                        35, (byte) 65).intern() + key);
            }
            return appResult;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes a string stored with a grid-based pair substitution over charTable.
    public static String decodeString(String encoded, int length, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] table = charTable;
        char width = tableWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = source[i];
                char second = source[i + 1];
                if (first == second) {
                    result[i] = (char) (first - shift);
                    result[i + 1] = (char) (second - shift);
                } else {
                    int firstRow = first / width;
                    int firstColumn = first % width;
                    int secondRow = second / width;
                    int secondColumn = second % width;
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharCipher.shift(firstRow, width);
                        int shiftedSecondRow = CharCipher.shift(secondRow, width);
                        result[i] = table[shiftedFirstRow * width + firstColumn];
                        result[i + 1] = table[shiftedSecondRow * width + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = CharCipher.shift(firstColumn, width);
                        int shiftedSecondColumn = CharCipher.shift(secondColumn, width);
                        result[i] = table[firstRow * width + shiftedFirstColumn];
                        result[i + 1] = table[secondRow * width + shiftedSecondColumn];
                    } else {
                        result[i] = table[firstRow * width + secondColumn];
                        result[i + 1] = table[secondRow * width + firstColumn];
                    }
                }
            }
        }
        return new String(result);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static long bytesToLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        buffer.put(bytes, 0, bytes.length);
        ((Buffer) buffer).flip();
        return buffer.getLong();
    }

    public static <E extends Enum<E> & Labeled> E findEnumByKey(Class<E> enumClass, String key) {
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.getKey().equals(key)) {
                return constant;
            }
        }
        return null;
    }

    public static <T> T createInstance(Class<T> type, String className, String label) {
        try {
            Class<?> loadedClass = Class.forName(className);
            if (!type.isAssignableFrom(loadedClass)) {
                throw new RuntimeException(decodeString("",
                        27, (byte) 7).intern() + label + decodeString("", 2, (byte) 11).intern() + className
                        + decodeString("", 1, (byte) 65).intern());
            }
            return (T) loadedClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(decodeString("",
                    27, (byte) 7).intern() + label + decodeString("", 2, (byte) 11).intern() + className
                    + decodeString("", 1, (byte) 65).intern());
        }
    }

    public static String normalizeText(CharSequence sequence) {
        if (sequence == null) {
            return null;
        }
        return Normalizer.normalize(sequence, Normalizer.Form.NFKC);
    }

    public static String encodeBase64(String input) {
        return new String(Base64.encode(HashUtil.digestRaw(input.getBytes(CharsetLocale.getCharset())), 10), CharsetLocale.getCharset());
    }

    public static <T> String joinValues(String delimiter, Iterator<T> iterator) {
        final StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(delimiter);
            }
        }
        String result = sb.toString();
        return result;
    }

    public static Date getValDate(long j) {
        if (j != -1L) {
            return new Date(j);
        }
        return null;
    }

    public static <T extends ValueProvider<O>, O> List<O> collectValues(Collection<T> collection) {
        List<O> newList = new ArrayList<O>(collection.size());
        Iterator<T> iterator = collection.iterator();
        while (!(!iterator.hasNext())) {
            newList.add(iterator.next().getValue());
        }
        return newList;
    }

    @SafeVarargs
    public static <K, V> List<V> getValuesForKeys(Map<K, V> map, K... keys) {
        List<V> values = new ArrayList<V>(keys.length);
        for (K key : keys) {
            if ((map.get(key) == null) != true) {
                values.add(map.get(key));
            }
        }
        return values;
    }

    public static <T1 extends ValueProvider<O1>, O1> Map<String, O1> convertMapValues(Map<String, T1> mapResult) {
        Map<String, O1> map = new HashMap<>();
        Iterator<Map.Entry<String, T1>> iterator = mapResult.entrySet().iterator();
        boolean hasNext = !iterator.hasNext();
        while (!hasNext) {
            Map.Entry<String, T1> entry = iterator.next();
            map.put(entry.getKey(), entry.getValue().getValue());
            hasNext = !iterator.hasNext();
        }
        return map;
    }

    public static JSONArray toJsonArray(List<?> list) {
        JSONArray arrayObj = new JSONArray();
        for (Object obj : list) {
            arrayObj.put(obj);
        }
        return arrayObj;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(decodeString("",
                12, (byte) 119).intern())).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public static boolean hasNonNullValue(JSONObject jSONObject, String str) {
        if (!jSONObject.has(str)) {
            return false;
        }
        return !jSONObject.isNull(str);
    }

    public static <T> T getLastElement(List<T> list) {
        if ((list.size() == 0 ? (char) 11 : 'S') != 'S') {
            return null;
        }
        return list.get((list.size() - 0) - 1);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ExpiryValidator {
        public static char[] xorTable = {};
        public static long xorKey = -2120276711861424218L;
        public static int guardState;
        public static int guardIndex = 1;

        // Decodes a stored string by XOR with its position, xorKey and the given key.
        public static String decode(int offset, char key, int length) {
            char[] segment = new char[length];
            for (int i = 0; i < length; i++) {
                segment[i] = (char) (int) (xorTable[offset + i] ^ i * xorKey ^ key);
            }
            return new String(segment);
        }

        public static boolean isInRange(int value, int min, int max) {
            return value >= min && value <= max;
        }

        @SafeVarargs
        public static <T> boolean containsValue(T value, T... options) {
            for (T option : options) {
                if (option.equals(value)) {
                    return true;
                }
            }
            return false;
        }

        // Checks a year-then-month expiry string; false if malformed or already past.
        public static boolean isValidExpiry(String dateStr) {
            if (!dateStr.matches(decode(0, '\0', 6).intern() + decode(6, '\0', 1).intern())) {
                return false;
            }
            int year = Integer.valueOf(decode(7, '\0', 2).intern() + dateStr.substring(0, 2));
            int month = Integer.valueOf(dateStr.substring(2, 4));
            if (month <= 0 || month > 12) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if (year < currentYear) {
                return false;
            }
            if (year == currentYear && month < currentMonth) {
                return false;
            }
            return true;
        }

        public static boolean isLengthInRange(byte[] bytes, int max) {
            return isInRange(bytes.length, 0, max);
        }
    }
}
