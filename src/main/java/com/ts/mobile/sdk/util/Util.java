package com.ts.mobile.sdk.util;

import java.nio.charset.Charset;
import java.util.Formatter;

/**
 * Common utility methods
 */
public class Util {

	/**
	 * Returns a hex string from an array of bytes
	 * @param bytes
	 * 	the byte array
	 */
	public static String hexStringFromByteArray(byte[] bytes) {

		Formatter formatter = new Formatter();
		for (byte b : bytes) {
			// A negative byte still prints as two digits; e.g. {0x0A, -1} gives "0aff".
			formatter.format("%02x", b);
		}
		String hex = formatter.toString();
		formatter.close();

		return hex;
	}

	/**
	 * Returns an array of bytes from its hex representation
	 * @param hexString
	 * 	the hex string
	 */
	public static byte[] byteArrayFromHexString(String hexString) {
		int len = hexString.length();
		byte[] data = new byte[len / 2];
		// Two characters make one byte, high nibble first; e.g. "0aff" gives {0x0A, 0xFF}. An odd
		// length makes charAt(i + 1) throw.
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
					+ Character.digit(hexString.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Returns a hex string representation of the ascii string
	 */
	public static String asciiToHex(String asciiString) {
		byte[] bytes;
		bytes = asciiString.getBytes(Charset.forName("UTF-8"));
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) {
			// Digits are upper case; e.g. "Z" gives "5A".
			s.append(String.format("%02X", b));
		}
		return s.toString();
	}
}
