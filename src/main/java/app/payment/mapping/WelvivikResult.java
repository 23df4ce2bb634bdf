/*
 * Carries an error outcome as an error code, a native numeric code and a message, and hands it out
 * through ValueProvider.getValue wrapped in a WelvivikError. fromResult builds one from a
 * PageLoader by switching on StatusMap's case number for the loader's status, folding related
 * statuses into one WelvivikErrorCode. The other constructors take the code directly and default
 * nativeCode to -1. The static stateCounter and fieldCounter are shared by every instance and
 * rewritten by each call.
 */
package app.payment.mapping;

import app.json.ValueProvider;
import app.request3.PageLoader;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;

public final class WelvivikResult implements ValueProvider {

	public static int stateCounter;
	public static int fieldCounter = 1;
	public static char[] encodedChars = {};
	/**
	 * Multiplier in decodeString: output char i mixes in i times this value.
	 */
	public static long decodeKey = 7059560522512144230L;
	public WelvivikErrorCode errorCode;
	/**
	 * Holds -1 when the result was not built from a loader status.
	 */
	public int nativeCode;
	public String message;

	/**
	 * No native code or message: nativeCode is -1 and the message is empty.
	 */
	public WelvivikResult(WelvivikErrorCode errorCode) {
		this.errorCode = errorCode;
		nativeCode = -1;
		message = "";
	}

	public static WelvivikResult fromResult(PageLoader welvivikResult) {
		int field = fieldCounter;
		int flag = 1;
		// Equals fieldCounter + 109; with the initial fieldCounter of 1 it is 110, so stateCounter
		// becomes 110.
		int operand = ((field | 0x6d) << 1) - (field ^ 0x6d);
		stateCounter = operand % 128;
		int parity = operand % 2;
		WelvivikErrorCode errorCode;
		// The slot is 0 for any status StatusMap did not map, which lands in default and yields
		// InternalError.
		switch (StatusMap.SWITCH_MAP_LOAD_STATUS[welvivikResult.getStatus().ordinal()]) {
		case 1:
			errorCode = WelvivikErrorCode.NetworkNotAvailable;
			break;
		case 2:
		case 3:
		case 4:
			// Three Play services statuses (error, unavailable, update required) collapse into
			// this one code.
			errorCode = WelvivikErrorCode.GooglePlayServiceError;
			break;
		case 5:
			errorCode = WelvivikErrorCode.AndroidPermissionNotGranted;
			break;
		case 6: {
			errorCode = WelvivikErrorCode.DeviceArchitectureNotSupported;
			int counter = fieldCounter;
			int step = (counter ^ 0x19) + ((counter & 0x19) << 1);
			stateCounter = step % 128;
			int stepParity = step % 2;
			break;
		}
		case 7:
		case 8:
			errorCode = WelvivikErrorCode.OperationOnGoing;
			break;
		case 9: {
			errorCode = WelvivikErrorCode.TransactionOnGoing;
			int counter = fieldCounter;
			int step = (counter & 0x77) + (counter | 0x77);
			stateCounter = step % 128;
			if (step % 2 != 0) {
			}
			break;
		}
		case 10:
		case 11:
			errorCode = WelvivikErrorCode.WalletLocked;
			break;
		case 12:
			errorCode = WelvivikErrorCode.WalletDeleted;
			break;
		case 13:
			errorCode = WelvivikErrorCode.NoProductAllowed;
			break;
		case 14:
			errorCode = WelvivikErrorCode.CustomerCredentialsInvalid;
			break;
		case 15: {
			// CREDENTIALS_REJECTED reports the same code as CREDENTIALS_INVALID, so errorCode
			// alone cannot tell them apart.
			errorCode = WelvivikErrorCode.CustomerCredentialsInvalid;
			int counter = fieldCounter;
			int step = (counter ^ 0x7d) + ((counter & 0x7d) << 1);
			stateCounter = step % 128;
			if (step % 2 != 0) {
			}
			break;
		}
		case 16:
		case 17: {
			errorCode = WelvivikErrorCode.ActivationRequired;
			int step = stateCounter + 37;
			fieldCounter = step % 128;
			int stepParity = step % 2;
			break;
		}
		case 18:
		case 19:
			errorCode = WelvivikErrorCode.OperationRefused;
			break;
		case 20:
			errorCode = WelvivikErrorCode.InvalidActivationCode;
			break;
		case 21: {
			errorCode = WelvivikErrorCode.ExpiredActivationCode;
			int counter = stateCounter;
			int step = (counter & 0x7d) + (counter | 0x7d);
			fieldCounter = step % 128;
			int stepParity = step % 2;
			break;
		}
		case 22:
		case 23: {
			errorCode = WelvivikErrorCode.ScaTimeout;
			int counter = fieldCounter;
			int step = ((counter | 3) << 1) - (counter ^ 3);
			stateCounter = step % 128;
			int stepParity = step % 2;
			break;
		}
		case 24:
		case 25:
			errorCode = WelvivikErrorCode.ScaDuplicated;
			break;
		case 26:
		case 27:
			errorCode = WelvivikErrorCode.ScaCancelled;
			break;
		default: {
			errorCode = WelvivikErrorCode.InternalError;
			int counter = stateCounter;
			int step = ((counter | 3) << 1) - (counter ^ 3);
			fieldCounter = step % 128;
			int stepParity = step % 2;
			break;
		}
		}
		// nativeCode is read from the status itself, independent of the case chosen above.
		int nativeCode = welvivikResult.getStatus().getCode();
		int tick = PageLoader.tick;
		int operand2 = ((tick | 1) << 1) - (tick ^ 1);
		PageLoader.cursor = operand2 % 128;
		int parity2 = operand2 % 2;
		String message = "";
		// A non-null loader path becomes the message.
		if (welvivikResult.path != null) {
			message = welvivikResult.path;
			int step = PageLoader.tick + 45;
			PageLoader.cursor = step % 128;
			int stepParity = step % 2;
		} else {
			int step = PageLoader.cursor + 48 - 1;
			PageLoader.tick = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			int tick2 = PageLoader.tick;
			int step2 = ((tick2 | 0x41) << 1) - (tick2 ^ 0x41);
			PageLoader.cursor = step2 % 128;
			if ((step2 % 2 == 0 ? 0 : flag) != 0) {
				int failure = 19 / 0;
			}
		}
		return new WelvivikResult(errorCode, nativeCode, message);
	}

	/**
	 * Explicit message without a native code, which is set to -1.
	 */
	public WelvivikResult(WelvivikErrorCode errorCode, String message) {
		this.errorCode = errorCode;
		nativeCode = -1;
		this.message = message;
	}

	public WelvivikResult(WelvivikErrorCode errorCode, int nativeCode, String message) {
		this.errorCode = errorCode;
		this.nativeCode = nativeCode;
		this.message = message;
	}

	/**
	 * Output char i is encodedChars[start + i] XORed with i * decodeKey and with key, narrowed to
	 * its low 16 bits. Whether that branch runs depends on the parity of stateCounter + 111, and
	 * fieldCounter is rewritten on every pass.
	 */
	public static String decodeString(int start, char key, int length) {
		char[] chars = new char[length];
		int i = 0;
		while (i < length) {
			int step = stateCounter + 111;
			fieldCounter = step % 128;
			if (step % 2 == 0) {
				long value = encodedChars[start >>> i];
				chars[i] = (char) (int) (i * decodeKey * value % key);
				i += 51;
			} else {
				chars[i] = (char) (int) (encodedChars[start + i] ^ i * decodeKey ^ key);
				i++;
			}
			int after = stateCounter + 45;
			fieldCounter = after % 128;
			int afterParity = after % 2;
		}
		return new String(chars);
	}

	public final String getMessage() {
		int counter = stateCounter;
		int operand = (counter & 0x55) + (counter | 0x55);
		fieldCounter = operand % 128;
		if (operand % 2 != 0) {
			String message = this.message;
			int counter2 = stateCounter;
			int operand2 = (counter2 ^ 0x77) + ((counter2 & 0x77) << 1);
			fieldCounter = operand2 % 128;
			int parity = operand2 % 2;
			return message;
		}
		throw null;
	}

	public final int getNativeCode() {
		int counter = stateCounter;
		// Equals stateCounter + 3; only fieldCounter changes, and the returned field is untouched.
		int operand = (counter & 3) + (counter | 3);
		fieldCounter = operand % 128;
		int parity = operand % 2;
		int nativeCode = this.nativeCode;
		int operand2 = stateCounter + 31;
		fieldCounter = operand2 % 128;
		int parity2 = operand2 % 2;
		return nativeCode;
	}

	public final WelvivikErrorCode getErrorCode() {
		int counter = stateCounter;
		// Equals stateCounter + 49; stateCounter is then set from that fieldCounter + 99, both
		// taken modulo 128.
		int operand = ((counter | 0x31) << 1) - (counter ^ 0x31);
		fieldCounter = operand % 128;
		int parity = operand % 2;
		WelvivikErrorCode errorCode = this.errorCode;
		int operand2 = fieldCounter + 99;
		stateCounter = operand2 % 128;
		int parity2 = operand2 % 2;
		return errorCode;
	}

	@Override
	public final String toString() {
		// Four decoded slices of encodedChars, at offsets 0, 7, 18 and 30 with lengths 7, 11, 12
		// and 2, are contiguous and cover its first 32 chars. They wrap errorCode, nativeCode and
		// message in that order.
		String str = decodeString(0, '\udc9c', 7).intern() + errorCode + decodeString(7, '\0', 11).intern()
			+ nativeCode + decodeString(18, '\0', 12).intern() + message + decodeString(30, '\0', 2).intern();
		int counter = fieldCounter;
		int operand = (counter ^ 1) + ((counter & 1) << 1);
		stateCounter = operand % 128;
		int parity = operand % 2;
		return str;
	}

	@Override
	public final Object getValue() {
		// Returns a new WelvivikError built from this result on every call.
		WelvivikError welvivikErrors = new WelvivikError(this);
		int counter = fieldCounter;
		int operand = ((counter | 0x55) << 1) - (counter ^ 0x55);
		stateCounter = operand % 128;
		int parity = operand % 2;
		return welvivikErrors;
	}
}
