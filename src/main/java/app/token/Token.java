/*
 * Models a named token whose identity is its name alone. The constructor derives a hex digest from
 * the name's bytes and starts an empty value map, and equals compares only the names of two Token
 * objects. The static decode helper turns shifted character data into the labels that toString
 * places around the digest, name and values. Most methods also advance the static counters
 * parityIndex and parityState shared by all instances.
 */
package app.token;

import app.bytes2.HexCodec;
import app.hash.HashUtil;
import app.intent.ViewUtils;
import app.json.CharsetLocale;
import app.remote.RemoteSource;

import java.util.HashMap;
import java.util.Map;

public final class Token implements Tokenizable {
  /**
   * Subtracted from every character in decode after that call's value is added.
   */
  public static int selector = 20;
  // Rolling counters advanced on every call; some parities deliberately fail.
  public static int parityIndex;
  public static int parityState = 1;

  public final String name;
  /**
   * Created empty with capacity 0; getValues returns this same map, so callers see and change one
   * shared instance.
   */
  public final Map<String, String> values;
  /**
   * Fixed at construction from the final name, so it keeps matching that name.
   */
  public final String digest;

  public Token(String name) {
    this.values = new HashMap<>(0);
    this.name = name;
    // The bytes come from the charset CharsetLocale supplies; a null name throws
    // NullPointerException at getBytes.
    this.digest = HexCodec.toHex(HashUtil
        .digestAlt(name.getBytes(CharsetLocale.getCharset())));
  }

  /**
   * Reads the first offset characters of chars, so chars must be non-null and at least that long.
   * Each character becomes source + value - selector: for example 'a' (97) with value 121 and
   * selector 20 gives 198. A positive index hands both arrays to ViewUtils.copyArrays before the
   * optional reversal.
   */
  public static String decode(int offset, int index, String chars, boolean flag, int value) {
    char[] source = chars != null ? chars.toCharArray() : null;
    char[] destination = new char[offset];
    for (int i = 0; i < offset; i++) {
      destination[i] = (char) (source[i] + value);
      destination[i] -= selector;
    }
    if (index > 0) {
      char[] destination2 = new char[offset];
      ViewUtils.copyArrays(destination, 0, destination2, 0, offset, offset, index, destination2, 0, destination, index, destination2, index, destination, 0);
    }
    char[] result;
    // With flag set the output is destination reversed, so "abc" would become "cba"; the counters
    // move only on this branch.
    if (flag) {
      int step = parityIndex + 63;
      parityState = step % 128;
      result = new char[offset];
      step = parityState + 109;
      parityIndex = step % 128;
      for (int k = 0; k < offset; k++) {
        result[k] = destination[offset - k - 1];
      }
    } else {
      result = destination;
    }
    return new String(result);
  }

  public final Map<String, String> getValues() {
    int step = parityState + 93;
    parityIndex = step % 128;
    Map<String, String> values = this.values;
    if (step % 2 != 0) {
      int trap = 8 / 0;
    }
    step = parityIndex + 107;
    parityState = step % 128;
    if (step % 2 == 0) {
      int trap = 63 / 0;
    }
    return values;
  }

  public final String getName() {
    int step = parityState + 85;
    parityIndex = step % 128;
    String s = name;
    step = parityState + 113;
    parityIndex = step % 128;
    if (step % 2 == 0) {
      return s;
    }
    throw new NullPointerException();
  }

  public final RemoteSource openSession() {
    // A new RemoteSource wrapping this token is made on every call; none is kept in the token.
    RemoteSource obj = new RemoteSource(this);
    int step = parityIndex + 81;
    parityState = step % 128;
    return obj;
  }

  public final String getDigest() {
    int step = parityState + 49;
    parityIndex = step % 128;
    String s = digest;
    step = parityIndex + 35;
    parityState = step % 128;
    if (step % 2 != 0) {
      return s;
    }
    throw new NullPointerException();
  }

  @Override
  public final boolean equals(Object obj) {
    int step = parityIndex + 39;
    parityState = step % 128;
    // A token always equals itself, so identity is tested before any field is read.
    if (this == obj) {
      step = parityState + 77;
      parityIndex = step % 128;
      step = parityIndex + 123;
      parityState = step % 128;
      if (step % 2 != 0) {
        return true;
      }
      throw new NullPointerException();
    }
    if (obj != null) {
      step = parityIndex + 69;
      parityState = step % 128;
      if (step % 2 == 0) {
        throw new NullPointerException();
      }
      // Requires this exact runtime class and then compares names only; digest and values play no
      // part.
      if (Token.class == obj.getClass()) {
        Token other = (Token) obj;
        return name.equals(other.name);
      }
    }
    step = parityState + 79;
    parityIndex = step % 128;
    if (step % 2 != 0) {
      int trap = 70 / 0;
    }
    return false;
  }

  @Override
  public final String toString() {
    // Appends a label, the digest and a quote, a label, the name and a quote, then a label.
    // ViewUtils.appendObjectAndChar then receives the builder, the map and '}', and its result is
    // returned.
    StringBuilder sb = new StringBuilder();
    sb.append(decode(29, 4, "", true, 121).intern());
    sb.append(digest);
    sb.append('\'');
    sb.append(decode(7, 5, "", true, 93).intern());
    sb.append(name);
    sb.append('\'');
    sb.append(decode(10, 10, "", true, 106).intern());
    String s = ViewUtils.appendObjectAndChar(sb, values, '}');
    int step = parityState + 1;
    parityIndex = step % 128;
    return s;
  }
}
