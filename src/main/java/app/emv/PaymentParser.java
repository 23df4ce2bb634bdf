/*
 * Builds a CardInfo from a JSONObject, getting each field key from decodeString at call time. The
 * name and scheme keys are read with getString, which throws JSONException when they are absent,
 * while the three tracks fall back to null. A scheme code that CardType.fromCode rejects with
 * IllegalArgumentException is rethrown as SdkException with the raw value appended. Both methods
 * advance the static counters parityIndex and parityState.
 */
package app.emv;

import app.error.SdkException;
import lib.text.cipher.CharCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentParser {
  /**
   * Passed to CharCipher.transform and mixed again into every output character after it.
   */
  public static long cipherKey = 6098403958969736570L;
  // Rolling counters advanced on every call; some parities deliberately fail.
  public static int parityIndex;
  public static int parityState = 1;

  public static CardInfo parse(JSONObject object) throws SdkException, JSONException {
    int step = parityIndex + 23;
    parityState = step % 128;
    String name = object.getString(decodeString("").intern());
    CardType scheme;
    try {
      scheme = CardType.fromCode(object.getString(decodeString("").intern()));
    }
    catch (IllegalArgumentException e)
    {
      throw new SdkException(decodeString("").intern() + object.getString(decodeString("").intern()));
    }
    String track1 = object.optString(decodeString("").intern(), null);
    String track2 = object.optString(decodeString("").intern(), null);
    String track3 = object.optString(decodeString("").intern(), null);
    CardInfo resp = new CardInfo(name, scheme, track1, track2, track3);
    step = parityState + 81;
    parityIndex = step % 128;
    return resp;
  }

  public static String decodeString(String str) {
    int step = parityState + 3;
    parityIndex = step % 128;
    if (step % 2 != 0) {
      int trap = 34 / 0;
    }

    // A null input leaves card null and hands it on to CharCipher.transform as is.
    char[] card = null;
    if (str != null) {
      step = parityState + 121;
      parityIndex = step % 128;
      card = str.toCharArray();
    }

    char[] dec = CharCipher.transform(cipherKey, card);

    // The first four characters serve as a repeating mask: each later one is XORed with dec[i % 4]
    // and with (i - 4) * cipherKey, cut to 16 bits by the char cast.
    for (int i = 4; i < dec.length; i++) {
      dec[i] = (char) (dec[i] ^ dec[i % 4] ^ (i - 4) * cipherKey);
    }
    // The four mask characters are dropped, so a four-char array gives an empty string and a
    // shorter one makes the count negative, which the String constructor rejects with
    // IndexOutOfBoundsException.
    String result = new String(dec, 4, dec.length - 4);
    step = parityState + 25;
    parityIndex = step % 128;
    if (step % 2 != 0) {
      int trap = 88 / 0;
    }
    return result;
  }
}
