/*
 * Produces a hex digest of two strings and deciphers stored strings. digestToHex concatenates its
 * inputs and encodes them with the charset from CharsetLocale. It feeds the bytes to a
 * MessageDigest whose algorithm and feeding method are named by HashUtil.decodeChars strings, then
 * writes each digest byte as hex. decode deciphers char pairs with CharCipher and the four static
 * keys. Both step this class's counters, digestToHex also steps HashUtil's, and failures escape
 * unchecked through sneakyThrow.
 */
package app.mapping;

import lib.text.cipher.CharCipher;
import app.hash.HashUtil;
import app.intent.ViewUtils;
import app.json.CharsetLocale;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringCipher {

	public static char firstKey = '\u5de7';
	public static char secondKey = '\ucc1f';
	public static char thirdKey = '\u57b4';
	public static char fourthKey = '\u717c';

	// Counters stepped on every call; their parity selects the trap branches below.
	public static int opaqueState;
	public static int opaqueSeed = 1;

	// Digests the combined input and returns the digest as lowercase hex.
	public static String digestToHex(final String s, final String s2) {
		try {
			final StringBuilder sb = new StringBuilder();
			final byte[] bytes = ViewUtils.concatStrings(s, s2).getBytes(CharsetLocale.getCharset());
			final int seed = HashUtil.opCursor;
			final int i = ((seed | 0x2f) << 1) - (seed ^ 0x2f);
			HashUtil.opState = i % 128;
			byte[] a;
			try {
				// The parity of HashUtil.opCursor + 47 picks which of two encoded names is used as
				// the algorithm.
				final MessageDigest messageDigest = MessageDigest.getInstance((i % 2 == 0
						? HashUtil.decodeChars(108, '\udbf4', 4)
						: HashUtil.decodeChars(50, '\udbf4', 3)).intern());
				messageDigest.reset();
				HashUtil.opCursor = (HashUtil.opState + 45) % 128;
				try {
					// The method taking the byte array is looked up and invoked by reflection. The
					// catch rethrows the cause that reflection wraps, so callers see the invoked
					// method's own exception.
					Class.forName(HashUtil.decodeChars(5, '\0', 27).intern())
							.getMethod(HashUtil.decodeChars(32, '\uf63c', 6).intern(), byte[].class)
							.invoke(messageDigest, new Object[]{bytes});
				} catch (final Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				a = messageDigest.digest();
				final int state = HashUtil.opState;
				final int k = (state ^ 0x51) + ((state & 0x51) << 1);
				HashUtil.opCursor = k % 128;
				if (k % 2 != 0) {
					final Object[] o = null;
					final int length = o.length;
				}
			} catch (final NoSuchAlgorithmException e) {
				// An unavailable algorithm yields an empty digest, so the loop is skipped and the
				// result is an empty string.
				a = new byte[0];
			}
			final int length = a.length;

			opaqueState = (opaqueSeed + 105) % 128;
			int index = 0;
			while (index < length) {
				final int step = opaqueSeed + 87;
				opaqueState = step % 128;
				final byte b = a[index];
				// On the even-step branch, bytes are compared as unsigned values: 16 and above
				// already print two hex digits, and smaller ones take the other branch.
				if ((step % 2 != 0) ? ((b ^ 0x6228 | b & 0x6228) >= 91) : ((b & 0xFF) >= 16)) {
					sb.append(Integer.toHexString(b & 0xFF));
				} else {
					final int padStep = opaqueSeed + 80 - 1;
					opaqueState = padStep % 128;

					final int value;
					if (padStep % 2 != 0) {
						sb.append(decode("").intern());
						value = b & 0x65f9 | b ^ 0x65f9;
					} else {
						sb.append(decode("").intern());
						value = b & 0xFF;
					}
					sb.append(Integer.toHexString(value));
					final int state = opaqueState;
					opaqueSeed = (((state | 0x61) << 1) - (state ^ 0x61)) % 128;
				}
				index++;
				opaqueSeed = (opaqueState + 67) % 128;
			}
			final String result = sb.toString();
			final int next = ((opaqueSeed | 0x49) << 1) - (opaqueSeed ^ 0x49);
			opaqueState = next % 128;
			if (next % 2 != 0) {
				final Object[] o = null;
				final int trap = o.length;
			}
			return result;
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Deciphers two chars at a time; the first deciphered char holds the result length.
	public static String decode(final String s) {
		// Input must be non-null and of even length, since each pass reads the char at index + 1.
		final char[] charArray = s != null ? s.toCharArray() : null;

		final char[] array = new char[charArray.length];
		final char[] t = new char[2];
		int index = 0;
		while (index < charArray.length) {
			opaqueState = (opaqueSeed + 5) % 128;

			t[0] = charArray[index];
			t[1] = charArray[index + 1];

			CharCipher.decipher(t, firstKey, secondKey, thirdKey, fourthKey);

			array[index] = t[0];

			array[index + 1] = t[1];
			index += 2;
			opaqueSeed = (opaqueState + 71) % 128;
		}

		// The first deciphered char is the length: a value of 5 returns chars 1 through 5, so the
		// array must hold at least that many chars after it.
		return new String(array, 1, array[0]);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
