package app.auth.pattern2;

import fr.welvivik.sdk.authentication.AuthenticationPattern;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.auth.AuthState;
import app.auth.CipherMode;
import app.auth.ConfigRecord;
import app.auth.PinAttemptState;
import app.error.WalletCore;
import app.json.ValueProvider;
import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AuthenticationPatternSet implements ValueProvider {
    public static int shift = 199;
    public static int cursor;
    public static int state = 1;

    public String name;
    public final CipherMode[][] patterns;

    public AuthenticationPatternSet(String name, CipherMode[][] patterns) {
        this.name = name;
        this.patterns = patterns;
    }

    public static String decodeString(int likeSome, int maybeTarget, String input, boolean encode, int key) {
        if (input != null) {
            state = (cursor + 117) % 128;
        }
        final char[] data = input != null ? input.toCharArray() : null;
        final char[] processed = new char[likeSome];

        int i = 0;
        while (i < likeSome) {
            final int step = state + 31;
            cursor = step % 128;
            if (step % 2 == 0) {
                processed[i] = (char) (data[i] + key);
                processed[i] -= shift;
                i++;
            } else {
                processed[i] = (char) (data[i] * key);
                processed[i] >>>= shift;
                i += 35;
            }
        }

        if (maybeTarget > 0) {
            final char[] buffer = new char[likeSome];
            CharCipher.rotate(processed, 0, buffer, 0, likeSome, likeSome, maybeTarget, buffer, 0, processed, maybeTarget, buffer, maybeTarget, processed, 0);
        }

        if (encode) {
            state = (cursor + 105) % 128;
            final char[] kept = new char[likeSome];
            int j = 0;
            while (j < likeSome) {
                final int step = state + 1;
                cursor = step % 128;
                if (step % 2 != 0) {
                    kept[j] = processed[likeSome / j % 1];
                    j += 107;
                } else {
                    kept[j] = processed[likeSome - j - 1];
                    j++;
                }
            }
            return new String(kept);
        }

        return new String(processed);
    }

    public final int size() {
        final int step = state + 107;
        cursor = step % 128;
        final int length = patterns.length;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return length;
    }

    public final boolean hasPattern(CipherMode handlerKey, int index) {
        final int step = cursor + 0x1b;
        state = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        final CipherMode[] row;
        if (index + 1 <= patterns.length) {
            row = patterns[index];
        } else {
            state = (cursor + 0x39) % 128;
            row = null;
        }

        if (row == null) {
            cursor = (state + 0x7b) % 128;
            state = (cursor + 73) % 128;
            return false;
        }

        int i = 0;
        while (i < row.length) {
            cursor = (state + 77) % 128;
            if (row[i] == handlerKey) {
                final int found = state + 17;
                cursor = found % 128;
                return found % 2 == 0;
            }
            i++;
            cursor = (state + 0x57) % 128;
        }
        final int done = cursor + 0x23;
        state = done % 128;
        if (done % 2 != 0) {
            return false;
        }
        throw new NullPointerException();
    }

    public final CipherMode[] getPatterns(int index) {
        final int step = cursor + 0x45;
        state = step % 128;
        if (step % 2 != 0 ? index + 1 <= patterns.length : index - 1 <= patterns.length) {
            final CipherMode[] row = patterns[index];
            state = (cursor + 123) % 128;
            return row;
        }
        final int miss = state + 0xf;
        cursor = miss % 128;
        if (miss % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

    public final CipherMode[] filterPatterns(int index, AuthCapability capability, boolean inquirable) {
        final int step = state + 93;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        final CipherMode[] itPatterns;
        if (index + 1 > patterns.length) {
            cursor = (state + 0x79) % 128;
            cursor = (state + 0x63) % 128;
            itPatterns = null;
        } else {
            itPatterns = patterns[index];
        }

        if (itPatterns == null) {
            cursor = (state + 31) % 128;
            return null;
        }

        final List<CipherMode> list = new ArrayList<CipherMode>();
        new AuthMethodCache();
        final Map methods = AuthMethodCache.getMethods();
        cursor = (state + 0x4b) % 128;
        for (int i = 0; i < itPatterns.length; i++) {
            cursor = (state + 0x33) % 128;
            final AbstractAuthenticationMethod method = (AbstractAuthenticationMethod) methods.get(itPatterns[i]);
            if (method == null || !method.getHandlerKeys().contains(capability)) {
                continue;
            }
            final int check = cursor + 1;
            state = check % 128;
            if (check % 2 == 0) {
                method.getState();
                throw new NullPointerException();
            }
            if (method.getState() != AuthState.ACTIVE && method.getCustomer() != CipherMode.BUILT_IN) {
                continue;
            }
            if (inquirable) {
                final int inner = state + 0x41;
                cursor = inner % 128;
                if (inner % 2 != 0) {
                    throw new NullPointerException();
                }
                if (method instanceof PinAttemptState && !(method instanceof ConfigRecord)) {
                    continue;
                }
            }
            list.add(method.getCustomer());
            cursor = (state + 63) % 128;
        }
        return list.toArray(new CipherMode[list.size()]);
    }

    public final String getName() {
        state = (cursor + 27) % 128;
        final String value = this.name;
        final int step = cursor + 33;
        state = step % 128;
        if (step % 2 != 0) {
            return value;
        }
        throw new NullPointerException();
    }

    public final boolean isSupported() {
        state = (cursor + 0x6d) % 128;
        if (WalletCore.getInstance().isReady()) {
            for (int i = 0; i < patterns.length; i++) {
                cursor = (state + 1) % 128;
                final CipherMode[] usable = filterPatterns(i, AuthCapability.DEFAULT, false);
                if (usable == null) {
                    break;
                }
                cursor = (state + 0x13) % 128;
                if (usable.length == 0) {
                    state = (cursor + 53) % 128;
                    cursor = (state + 0x45) % 128;
                    return false;
                }
            }
            final int step = state + 0x33;
            cursor = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return true;
        }
        final int step = cursor + 0x73;
        state = step % 128;
        return step % 2 == 0;
    }

    @Override
    public final boolean equals(Object other) {
        final int step = cursor + 0x79;
        state = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        if (this == other) {
            return true;
        }
        if (other != null) {
            state = (cursor + 0x49) % 128;
            if (AuthenticationPatternSet.class == other.getClass()) {
                final AuthenticationPatternSet that = (AuthenticationPatternSet) other;
                if (name.equals(that.name)) {
                    final int check = state + 0x5d;
                    cursor = check % 128;
                    if (check % 2 != 0) {
                        throw new NullPointerException();
                    }
                    if (Arrays.equals(patterns, that.patterns)) {
                        final int match = state + 105;
                        cursor = match % 128;
                        if (match % 2 != 0) {
                            throw new NullPointerException();
                        }
                        return true;
                    }
                }
                final int mismatch = state + 71;
                cursor = mismatch % 128;
                if (mismatch % 2 != 0) {
                    throw new NullPointerException();
                }
                return false;
            }
        }
        cursor = (state + 37) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        final int step = state + 0x59;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new ArrayIndexOutOfBoundsException("Index 0 out of bounds for length 0");
        }
        return Objects.hash(name) * 31 + Arrays.hashCode(patterns);
    }

    @Override
    public final String toString() {
        final String text = decodeString(33, 33, "", true, 300).intern() + name + ""
                + decodeString(8, 6, "", true, 286).intern() + Arrays.toString(patterns)
                + "";
        cursor = (state + 0x73) % 128;
        return text;
    }

    @Override
    public final Object getValue() {
        final AuthenticationPattern pattern = new AuthenticationPattern(this);
        state = (cursor + 0x3b) % 128;
        return pattern;
    }
}
