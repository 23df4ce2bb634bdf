package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;

import app.codec3.Amount;
import android.util.Base64;
import app.error.SdkException;
import app.error.WalletCore;
import app.fetch.SharedSettingsProvider;
import app.json.SafeJson;
import app.crypto3.ScmCipher;
import app.request3.PageLoader;
import app.prefs2.PrefStore;
import app.rules.CharDecoder;
import app.session5.ActionRequest;
import lib.text.cipher.CharCipher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthMethodCache {
    public static final HashMap<CipherMode, AbstractAuthenticationMethod> methodsByType;
    public static int sequenceIndex;
    public static int sequenceOffset;
    public static boolean loaded;
    public static char[] alphabet;
    public static char gridSize;
    public JSONObject cachedConfig;

    static {
        sequenceIndex = 1;
        alphabet = new char[]{};
        gridSize = '\u0005';
        methodsByType = new HashMap<>();
        sequenceIndex = (sequenceOffset + 67) % 128;
    }

    // sequenceIndex and sequenceOffset form a rolling state that every member advances;
    // some parities of that state end in a thrown exception.
    public static String decode(byte b, int len, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] cArr = alphabet;
        char c = gridSize;
        char[] charArray2 = new char[len];
        if (len % 2 != 0) {
            sequenceOffset = (sequenceIndex + 17) % 128;
            len--;
            charArray2[len] = (char) (charArray[len] - b);
        }

        if (len > 1) {
            int state2Base = sequenceOffset + 1;
            sequenceIndex = state2Base % 128;
            int index = state2Base % 2 == 0 ? 1 : 0;

            for (; index < len; index += 2) {
                int state3Base = sequenceOffset + 51;
                sequenceIndex = state3Base % 128;

                char char1;
                char char2;
                if (state3Base % 2 == 0) {
                    char1 = charArray[index];
                    char2 = charArray[index >>> 1];
                } else {
                    char1 = charArray[index];
                    char2 = charArray[index + 1];
                }

                if (char1 == char2) {
                    sequenceOffset = (sequenceIndex + 121) % 128;
                    charArray2[index] = (char) (char1 - b);
                    charArray2[index + 1] = (char) (char2 - b);
                    continue;
                }

                int row1 = char1 / c;
                int col1 = char1 % c;
                int row2 = char2 / c;
                int col2 = char2 % c;

                if (col1 == col2) {
                    sequenceOffset = (sequenceIndex + 61) % 128;
                    int gridRow1 = CharCipher.gridRow(row1, c);
                    int gridRow2 = CharCipher.gridRow(row2, c);
                    charArray2[index] = cArr[gridRow1 * c + col1];
                    charArray2[index + 1] = cArr[gridRow2 * c + col2];
                    sequenceIndex = (sequenceOffset + 61) % 128;
                } else if (row1 == row2) {
                    int gridCol1 = CharCipher.gridRow(col1, c);
                    int gridCol2 = CharCipher.gridRow(col2, c);
                    charArray2[index] = cArr[row1 * c + gridCol1];
                    charArray2[index + 1] = cArr[row2 * c + gridCol2];
                } else {
                    charArray2[index] = cArr[row1 * c + col2];
                    charArray2[index + 1] = cArr[row2 * c + col1];
                }
            }
        }

        String result = new String(charArray2);
        int exitState = sequenceIndex + 105;
        sequenceOffset = exitState % 128;
        if (exitState % 2 == 0) {
            return result;
        }
        throw new ArithmeticException("/ by zero");
    }

    public static boolean applyPinAttempts(JSONArray arr) {
        try {
            new CharDecoder();
            int state1 = CharDecoder.stateSeed + 85;
            CharDecoder.stateIndex = state1 % 128;
            if (state1 % 2 == 0) {
                throw new NullPointerException();
            }

            HashMap<CipherMode, Short> pivots;
            try {
                if (arr == null) {
                    throw new SdkException(CharDecoder.decodeChars(0, '\u4d15', 60).intern());
                }
                pivots = new HashMap<>();
                CharDecoder.stateIndex = (CharDecoder.stateSeed + 119) % 128;
                for (int i = 0; i < arr.length(); i++) {
                    SafeJson safeObj = new SafeJson(arr.getJSONObject(i));
                    CipherMode mode = safeObj.getEnum(CipherMode.class, CharDecoder.decodeChars(60, '\0', 4).intern());
                    short pivot = safeObj.getShort(CharDecoder.decodeChars(64, '\0', 13).intern());
                    if (pivot != -1) {
                        int state3 = CharDecoder.stateSeed + 5;
                        CharDecoder.stateIndex = state3 % 128;
                        pivots.put(mode, pivot);
                        if (state3 % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }
                    CharDecoder.stateIndex = (CharDecoder.stateSeed + 41) % 128;
                }
            } catch (JSONException e) {
                throw new SdkException(CharDecoder.decodeChars(77, '\u5d5d', 65).intern() + e.getMessage());
            }

            boolean result = false;
            Iterator<Map.Entry<CipherMode, Short>> pivotIter = pivots.entrySet().iterator();
            while (true) {
                if (!pivotIter.hasNext()) {
                    sequenceIndex = (sequenceOffset + 49) % 128;
                    return result;
                }
                int stateB = sequenceOffset + 45;
                sequenceIndex = stateB % 128;
                Map.Entry<CipherMode, Short> entry = pivotIter.next();
                AbstractAuthenticationMethod method = methodsByType.get(entry.getKey());
                if (stateB % 2 == 0) {
                    throw new NullPointerException();
                }
                if (method instanceof PinAttemptState) {
                    sequenceIndex = (sequenceOffset + 61) % 128;
                    PinAttemptState pin = (PinAttemptState) method;
                    int stateE = sequenceIndex + 89;
                    sequenceOffset = stateE % 128;
                    if (stateE % 2 != 0) {
                        pin.setCurrentPin(entry.getValue());
                        throw new NullPointerException();
                    }
                    if (!pin.setCurrentPin(entry.getValue())) {
                        sequenceOffset = (sequenceIndex + 79) % 128;
                        continue;
                    }
                    sequenceOffset = (sequenceIndex + 35) % 128;
                    result = true;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static AbstractAuthenticationMethod getMethod(CipherMode mode) {
        sequenceIndex = (sequenceOffset + 35) % 128;
        AbstractAuthenticationMethod result = methodsByType.get(mode);
        int closing = sequenceOffset + 75;
        sequenceIndex = closing % 128;
        if (closing % 2 != 0) {
            return result;
        }
        throw new NullPointerException();
    }

    public static AbstractAuthenticationMethod findMethod(ActionRequest request) {
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        sequenceOffset = (sequenceIndex + 69) % 128;
        while (true) {
            if (!it.hasNext()) {
                int exit = sequenceIndex + 117;
                sequenceOffset = exit % 128;
                if (exit % 2 == 0) {
                    return null;
                }
                throw new NullPointerException();
            }
            sequenceOffset = (sequenceIndex + 95) % 128;
            AbstractAuthenticationMethod method = it.next();
            if (method.getCustomer().equals(request.getKeyProvider())) {
                sequenceIndex = (sequenceOffset + 91) % 128;
                return method;
            }
            sequenceOffset = (sequenceIndex + 101) % 128;
        }
    }

    public static List<AbstractAuthenticationMethod> getSortedMethods() {
        List<AbstractAuthenticationMethod> list = getMethodsOfKind(AuthCapability.STANDARD);
        Collections.sort(list, new AuthenticationResultComparator());
        int step = sequenceIndex + 91;
        sequenceOffset = step % 128;
        if (step % 2 == 0) {
            return list;
        }
        throw new NullPointerException();
    }

    public static List<AbstractAuthenticationMethod> getMethodsOfKind(AuthCapability capability) {
        List<AbstractAuthenticationMethod> list = new ArrayList<>();
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        sequenceOffset = (sequenceIndex + 75) % 128;
        while (true) {
            if (!it.hasNext()) {
                int exitParity = sequenceIndex + 81;
                sequenceOffset = exitParity % 128;
                if (exitParity % 2 == 0) {
                    return list;
                }
                throw new NullPointerException();
            }
            sequenceIndex = (sequenceOffset + 29) % 128;
            AbstractAuthenticationMethod method = it.next();
            if (method.supports(capability)) {
                int branch = sequenceOffset + 77;
                sequenceIndex = branch % 128;
                list.add(method);
                if (branch % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            sequenceOffset = (sequenceIndex + 103) % 128;
        }
    }

    public static JSONArray buildJsonArray(Context context, boolean includePending, Collection<AbstractAuthenticationMethod> methods) {
        try {
            JSONArray jsonArray = new JSONArray();
            Iterator<AbstractAuthenticationMethod> methodIter = methodsByType.values().iterator();
            sequenceIndex = (sequenceOffset + 3) % 128;
            while (methodIter.hasNext()) {
                sequenceOffset = (sequenceIndex + 103) % 128;
                jsonArray.put(methodIter.next().toJson());
            }

            Iterator<AbstractAuthenticationMethod> methodsIter = methods.iterator();
            while (methodsIter.hasNext()) {
                sequenceIndex = (sequenceOffset + 35) % 128;
                AbstractAuthenticationMethod method = methodsIter.next();
                JSONObject methodJson = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).get(decode((byte) 16, 4, "").intern()).equals(method.getKeyName())) {
                        methodJson = jsonArray.getJSONObject(i);
                        break;
                    }
                    sequenceOffset = (sequenceIndex + 93) % 128;
                }

                if (methodJson != null) {
                    int branch = sequenceIndex + 109;
                    sequenceOffset = branch % 128;
                    if (branch % 2 != 0) {
                        methodJson.put(decode((byte) 46, 126, "").intern(), includePending);
                    } else {
                        methodJson.put(decode((byte) 116, 9, "").intern(), includePending);
                    }
                    if (!includePending) {
                        continue;
                    }

                    if (method instanceof BaseAuthHandler) {
                        sequenceIndex = (sequenceOffset + 105) % 128;
                        try {
                            byte[] bt = ((BaseAuthHandler) method).getKeyBytes(context);
                            methodJson.put(decode((byte) 90, 17, "").intern(), Base64.encodeToString(bt, Base64.URL_SAFE | Base64.NO_WRAP));
                        } catch (AuthException e) {
                            continue;
                        }
                    }
                    sequenceOffset = (sequenceIndex + 11) % 128;
                }
            }

            return jsonArray;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void refreshMethods(Context context, WalletCore manager) {
        sequenceIndex = (sequenceOffset + 123) % 128;
        PrefStore prefStore = manager.getSessionManager().getSecondaryCache();
        Iterator<AbstractAuthenticationMethod> methods = methodsByType.values().iterator();
        sequenceOffset = (sequenceIndex + 87) % 128;
        while (true) {
            if (!methods.hasNext()) {
                int exit = sequenceIndex + 81;
                sequenceOffset = exit % 128;
                if (exit % 2 == 0) {
                    return;
                }
                throw new NullPointerException();
            }
            sequenceIndex = (sequenceOffset + 69) % 128;
            AbstractAuthenticationMethod method = methods.next();
            method.configure(context, prefStore.getValue(method.getCustomer()));
            sequenceIndex = (sequenceOffset + 115) % 128;
        }
    }

    public static void syncMethods(Context context, HashMap<CipherMode, AbstractAuthenticationMethod> incoming) {
        List<AbstractAuthenticationMethod> toRemove = new ArrayList<>();
        Iterator<CipherMode> modes = methodsByType.keySet().iterator();
        while (modes.hasNext()) {
            sequenceIndex = (sequenceOffset + 111) % 128;
            CipherMode mode = modes.next();
            if (!incoming.containsKey(mode)) {
                toRemove.add(methodsByType.get(mode));
            }
            sequenceIndex = (sequenceOffset + 45) % 128;
        }

        Iterator<AbstractAuthenticationMethod> stale = toRemove.iterator();
        while (stale.hasNext()) {
            AbstractAuthenticationMethod method = stale.next();
            methodsByType.remove(method.getCustomer());
        }

        Iterator<Map.Entry<CipherMode, AbstractAuthenticationMethod>> entries = incoming.entrySet().iterator();
        while (true) {
            if (!entries.hasNext()) {
                sequenceIndex = (sequenceOffset + 77) % 128;
                return;
            }
            int grp = sequenceIndex + 47;
            sequenceOffset = grp % 128;
            Map.Entry<CipherMode, AbstractAuthenticationMethod> entry = entries.next();
            AbstractAuthenticationMethod existing = methodsByType.get(entry.getKey());
            if (grp % 2 != 0) {
                throw new NullPointerException();
            }
            if (existing != null) {
                sequenceOffset = (sequenceIndex + 65) % 128;
                if (existing.getCustomer() == entry.getValue().getCustomer()) {
                    int step = sequenceIndex + 9;
                    sequenceOffset = step % 128;
                    existing.copyStateFrom(context, entry.getValue());
                    if (step % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    continue;
                }
            }
            methodsByType.put(entry.getKey(), entry.getValue());
        }
    }

    public static void normalizeTypes(Context context, List<CipherMode> modes) {
        if (modes.contains(CipherMode.PRIMARY)) {
            sequenceOffset = (sequenceIndex + 19) % 128;
            if (!modes.contains(CipherMode.SECONDARY)) {
                int step = sequenceIndex + 103;
                sequenceOffset = step % 128;
                modes.add(CipherMode.SECONDARY);
                if (step % 2 != 0) {
                    throw new NullPointerException();
                }
            }
        }

        if (modes.contains(CipherMode.SECONDARY)) {
            sequenceIndex = (sequenceOffset + 121) % 128;
            if (!modes.contains(CipherMode.PRIMARY)) {
                int step = sequenceOffset + 65;
                sequenceIndex = step % 128;
                modes.add(CipherMode.PRIMARY);
                if (step % 2 == 0) {
                    throw new NullPointerException();
                }
            }
        }

        Iterator<CipherMode> modeIter = modes.iterator();
        while (true) {
            if (!modeIter.hasNext()) {
                sequenceIndex = (sequenceOffset + 95) % 128;
                return;
            }
            int copy = sequenceIndex + 31;
            sequenceOffset = copy % 128;
            CipherMode mode = modeIter.next();
            AbstractAuthenticationMethod method = methodsByType.get(mode);
            if (copy % 2 != 0) {
                throw new NullPointerException();
            }
            if (method != null) {
                sequenceOffset = (sequenceIndex + 97) % 128;
                method.prepare(context);
            }
        }
    }

    public static void applyStatus(WalletCore manager, boolean pullMode, Collection<AbstractAuthenticationMethod> methods, boolean run) {
        PrefStore store = manager.getSessionManager().getSecondaryCache();
        Iterator<AbstractAuthenticationMethod> iter = methods.iterator();
        sequenceIndex = (sequenceOffset + 79) % 128;
        while (iter.hasNext()) {
            sequenceIndex = (sequenceOffset + 27) % 128;
            AbstractAuthenticationMethod method = iter.next();
            int step;
            if (run) {
                store.setValue(method.getCustomer(), pullMode);
                if (!pullMode) {
                    method.setState(AuthState.ACTIVE);
                    if (method instanceof BaseAuthHandler) {
                        sequenceIndex = (sequenceOffset + 79) % 128;
                        try {
                            ((BaseAuthHandler) method).resetStore();
                        } catch (AuthException e) {
                            // the method stays as it is
                        }
                    }
                    continue;
                }
                method.setState(AuthState.INACTIVE);
                step = sequenceIndex + 29;
            } else {
                if (pullMode) {
                    int check = sequenceIndex + 111;
                    sequenceOffset = check % 128;
                    if (check % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    if (!(method instanceof BaseAuthHandler)) {
                        continue;
                    }
                    sequenceOffset = (sequenceIndex + 17) % 128;
                    try {
                        ((BaseAuthHandler) method).resetStore();
                        sequenceOffset = (sequenceIndex + 95) % 128;
                        continue;
                    } catch (AuthException e) {
                        // falls through to the state update below
                    }
                }
                step = sequenceIndex + 59;
            }
            sequenceOffset = step % 128;
        }
    }

    public static HashMap<CipherMode, AbstractAuthenticationMethod> getMethods() {
        int t6 = sequenceIndex + 45;
        sequenceOffset = t6 % 128;
        if (t6 % 2 == 0) {
            return methodsByType;
        }
        throw new ArithmeticException("/ by zero");
    }

    public static Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod> getAuthenticationMethods() {
        Map<CustomerAuthenticationMethodType, CustomerAuthenticationMethod> result = new HashMap<>();
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        sequenceOffset = (sequenceIndex + 101) % 128;
        while (it.hasNext()) {
            AbstractAuthenticationMethod method = it.next();
            result.put(method.getCustomer().getAuthType(), new CustomerAuthenticationMethod(method));
        }
        sequenceOffset = (sequenceIndex + 9) % 128;
        return result;
    }

    public static void resetAll() {
        sequenceOffset = (sequenceIndex + 99) % 128;
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        sequenceOffset = (sequenceIndex + 19) % 128;
        while (it.hasNext()) {
            int t8 = sequenceIndex + 17;
            sequenceOffset = t8 % 128;
            AbstractAuthenticationMethod method = it.next();
            if (t8 % 2 != 0) {
                throw new NullPointerException();
            }
            if (!(method instanceof BaseAuthHandler)) {
                continue;
            }
            int t = sequenceOffset + 17;
            sequenceIndex = t % 128;
            try {
                ((BaseAuthHandler) method).resetStore();
            } catch (AuthException e) {
                continue;
            }
            if (t % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }
    }

    public static List<AbstractAuthenticationMethod> getMethodsByStatus() {
        List<AbstractAuthenticationMethod> list = new ArrayList<>();
        Iterator<Map.Entry<CipherMode, AbstractAuthenticationMethod>> wa = methodsByType.entrySet().iterator();
        sequenceOffset = (sequenceIndex + 105) % 128;
        while (wa.hasNext()) {
            sequenceOffset = (sequenceIndex + 63) % 128;
            Map.Entry<CipherMode, AbstractAuthenticationMethod> entry = wa.next();
            if (entry.getValue().getState() == AuthState.ACTIVE) {
                sequenceOffset = (sequenceIndex + 13) % 128;
                list.add(entry.getValue());
                sequenceIndex = (sequenceOffset + 85) % 128;
            }
        }
        return list;
    }

    public static CipherMode getDefaultType() {
        int w9 = sequenceIndex + 119;
        sequenceOffset = w9 % 128;
        Set<CipherMode> types = methodsByType.keySet();
        if (w9 % 2 != 0) {
            types.contains(CipherMode.QUATERNARY);
            throw new ArithmeticException("/ by zero");
        }
        if (types.contains(CipherMode.QUATERNARY)) {
            int step = sequenceOffset + 13;
            sequenceIndex = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return CipherMode.QUATERNARY;
        }
        if (!types.contains(CipherMode.TERTIARY)) {
            return CipherMode.TERTIARY;
        }
        sequenceIndex = (sequenceOffset + 61) % 128;
        CipherMode result = CipherMode.TERTIARY;
        sequenceIndex = (sequenceOffset + 85) % 128;
        return result;
    }

    public final void clearStored(Context context) {
        sequenceIndex = (sequenceOffset + 7) % 128;
        loaded = false;
        cachedConfig = null;
        methodsByType.clear();
        String fileName = decode((byte) 32, 47, "").intern();
        SharedPreferences prefs = context.getSharedPreferences(fileName, 0);
        String key = decode((byte) 61, 14, "").intern();
        prefs.edit().putString(key, "").commit();
        sequenceIndex = (sequenceOffset + 41) % 128;
    }

    public final void updateMethod(Context context, CipherMode mode, boolean refreshOnly, BigDecimal amount, Amount maxAmount, Amount fallback) {
        sequenceIndex = (sequenceOffset + 47) % 128;
        AbstractAuthenticationMethod cm = methodsByType.get(mode);
        if (cm != null) {
            int state = sequenceOffset + 73;
            sequenceIndex = state % 128;
            if (state % 2 == 0) {
                cm.getPrimaryHandler();
                throw new NullPointerException();
            }
            if (cm.getPrimaryHandler() != null) {
                JSONObject json = loadJson(context);
                try {
                    if (refreshOnly) {
                        json.put(cm.getCustomer().getKey(), cm.toJson());
                    } else {
                        json.put(cm.getCustomer().getKey(), cm.processAmount(amount, maxAmount, fallback));
                        if (cm.getCustomer() != CipherMode.TERTIARY) {
                            int state2 = sequenceOffset + 37;
                            sequenceIndex = state2 % 128;
                            Iterator<AbstractAuthenticationMethod> others = getMethodsOfKind(AuthCapability.STANDARD).iterator();
                            if (state2 % 2 == 0) {
                                throw new NullPointerException();
                            }
                            while (others.hasNext()) {
                                int branch = sequenceIndex + 31;
                                sequenceOffset = branch % 128;
                                AbstractAuthenticationMethod other = others.next();
                                if (branch % 2 != 0) {
                                    other.getPrimaryHandler();
                                    throw new NullPointerException();
                                }
                                if (other.getPrimaryHandler() == null) {
                                    continue;
                                }
                                int compare = sequenceIndex + 83;
                                sequenceOffset = compare % 128;
                                if (compare % 2 != 0) {
                                    other.getPrimaryHandler().getCode();
                                    cm.getPrimaryHandler().getCode();
                                    throw new NullPointerException();
                                }
                                // only methods ranked below this one are completed
                                if (other.getPrimaryHandler().getCode() >= cm.getPrimaryHandler().getCode()) {
                                    continue;
                                }
                                json.put(other.getCustomer().getKey(), other.toJson());
                            }
                        }
                    }
                } catch (JSONException exc) {
                    json = new JSONObject();
                }
                persist(context, json);
                List<CipherMode> modes = new ArrayList<>();
                modes.add(mode);
                normalizeTypes(context, modes);
                return;
            }
        }
        int exit = sequenceOffset + 93;
        sequenceIndex = exit % 128;
        if (exit % 2 != 0) {
            return;
        }
        throw new ArithmeticException("/ by zero");
    }

    public final void saveState(Context context, WalletCore manager, PageLoader loader) {
        int w16 = sequenceIndex + 41;
        sequenceOffset = w16 % 128;
        JSONObject json = loadJson(context);
        PrefStore store = manager.getSessionManager().getSecondaryCache();
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        if (w16 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        try {
            while (it.hasNext()) {
                int step = sequenceOffset + 13;
                sequenceIndex = step % 128;
                AbstractAuthenticationMethod method = it.next();
                json.put(method.getCustomer().getKey(), method.setUp(context, store.getValue(method.getCustomer()), loader));
                if (step % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            sequenceIndex = (sequenceOffset + 61) % 128;
        } catch (JSONException ex) {
            json = new JSONObject();
        }
        persist(context, json);
        new SharedSettingsProvider().getShared().start();
    }

    public final void persist(Context context, JSONObject json) {
        sequenceIndex = (sequenceOffset + 47) % 128;
        SharedPreferences prefStore = context.getSharedPreferences(decode((byte) 32, 47, "").intern(), 0);
        if (json.length() != 0) {
            this.cachedConfig = json;
            String payloadData = new ScmCipher(context).fetchText(json.toString());
            prefStore.edit().putString(decode((byte) 61, 14, "").intern(), payloadData).commit();
            sequenceOffset = (sequenceIndex + 19) % 128;
            return;
        }
        sequenceOffset = (sequenceIndex + 21) % 128;
        prefStore.edit().putString(decode((byte) 61, 14, "").intern(), "").commit();
    }

    public final JSONObject loadJson(Context context) {
        int token = sequenceOffset + 81;
        sequenceIndex = token % 128;
        if (token % 2 == 0) {
            throw new NullPointerException();
        }
        if (cachedConfig != null) {
            JSONObject configCache = cachedConfig;
            sequenceOffset = (sequenceIndex + 13) % 128;
            return configCache;
        }

        String name = decode((byte) 32, 47, "").intern();
        SharedPreferences prefs = context.getSharedPreferences(name, 0);
        String selector = decode((byte) 61, 14, "").intern();
        String stored = prefs.getString(selector, "");
        if (stored.isEmpty()) {
            JSONObject empty = new JSONObject();
            sequenceOffset = (sequenceIndex + 107) % 128;
            return empty;
        }

        String decoded = new ScmCipher(context).decryptText(stored);
        if (decoded != null && !decoded.isEmpty()) {
            JSONObject result;
            try {
                cachedConfig = new JSONObject(decoded);
                result = cachedConfig;
            } catch (JSONException e) {
                return new JSONObject();
            }
            int step = sequenceIndex + 61;
            sequenceOffset = step % 128;
            if (step % 2 == 0) {
                return result;
            }
            throw new ArithmeticException("/ by zero");
        }

        JSONObject fresh = new JSONObject();
        int r105 = sequenceIndex + 103;
        sequenceOffset = r105 % 128;
        if (r105 % 2 == 0) {
            return fresh;
        }
        throw new NullPointerException();
    }

    public final void initialize(Context context, WalletCore manager) {
        int state = sequenceOffset + 65;
        sequenceIndex = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (loaded) {
            int exit = sequenceIndex + 21;
            sequenceOffset = exit % 128;
            if (exit % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        }

        JSONObject json = loadJson(context);
        PrefStore store = manager.getSessionManager().getSecondaryCache();
        Iterator<AbstractAuthenticationMethod> it = methodsByType.values().iterator();
        while (it.hasNext()) {
            sequenceOffset = (sequenceIndex + 113) % 128;
            AbstractAuthenticationMethod method = it.next();
            method.applyJson(context, store.getValue(method.getCustomer()), json.optJSONObject(method.getCustomer().getKey()));
        }
        new SharedSettingsProvider().getShared().start();
        loaded = true;
    }

    // Lets checked exceptions pass through members that declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
