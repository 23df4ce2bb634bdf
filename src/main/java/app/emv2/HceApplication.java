/*
 * Stores the data of one HCE-kind EMV application: card fields such as PAN, expiry, service code,
 * CVV and three tracks, plus a key, an ordered tag map, certificate flags, signed config, AID
 * bytes and a response array. Each field is written by a setter and read back by a getter with no
 * checks or copies. It reports its type as HceVts, builds a ClientConnection job from getAid() and
 * a layout, and gives null as application data. Every method also moves the static counters
 * opCounter and operation, which all instances share, by a fixed step per call. Fields can be set
 * and read in any order.
 */
package app.emv2;

import app.bytes.ByteHolder;
import app.codec2.BitFlags;
import app.codec2.SignedParts;
import app.net2.ClientConnection;
import app.hce.steps.ApplicationKind;
import app.sync.SyncJob;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

import java.util.LinkedHashMap;

public final class HceApplication extends EmvCardApplication {
	// Counters updated on every call; their parity drives the checks in each method.
	public static int opCounter = 1;
	/**
	 * Works together with opCounter. Every counter update in this class reads one of the two, adds
	 * a constant and stores the sum modulo 128 in the other. Both therefore stay within 0..127,
	 * starting from 1 and 0.
	 */
	public static int operation;
	public boolean online;
	public boolean contactless;
	public BitFlags certificate;
	/**
	 * Written by setAid and returned by getAid5 as the same array.
	 */
	public byte[] aid5;
	public ByteHolder pinKey;
	public LinkedHashMap<String, Integer> tags;
	public SignedParts config3;
	/**
	 * Written by setResponse and returned by getResponse as the same array, so a caller's later
	 * edits to it show through.
	 */
	public byte[] response;
	public ByteHolder pan;
	public ByteHolder track3;
	public ByteHolder track1;
	public ByteHolder track2;
	public ByteHolder serviceCode;
	public ByteHolder expiry;
	public ByteHolder cvv;

	public ByteHolder ciphertext;

	/**
	 * Passes the four arguments on to EmvCardApplication with ApplicationKind.HCE fixed. No data
	 * field is set here, so each getter gives null or false until the matching setter runs.
	 */
	public HceApplication(final String name, final String serviceId, final int id, final String payload) {
		super(name, ApplicationKind.HCE, serviceId, id, payload);
	}

	@Override
	public final SyncJob createRequest(final String layout) {
		// The job is built from getAid() and the given layout, with false as the third
		// argument. The counter update after it does not change what is returned.
		final ClientConnection request = new ClientConnection(getAid(), layout, false);
		// operation + 118 - 1 is operation + 117. Operation 10 gives 127 and opCounter 127, while
		// operation 11 gives 128 and opCounter wraps to 0.
		int i1 = operation + 118 - 1;
		opCounter = i1 % 128;
		int i2 = i1 % 2;
		return request;
	}

	@Override
	public final EmvApplicationType getApplicationType() {
		// The sum opCounter + 91 picks the branch. For example, opCounter 1 gives 92, an even sum,
		// so the else branch runs; both branches set HceVts.
		int i1 = opCounter + 91;
		operation = i1 % 128;
		EmvApplicationType type;
		if ((i1 % 2 != 0 ? 15 : 72) != 72) {
			type = EmvApplicationType.HceVts;
			try {
				int i2 = 34 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			type = EmvApplicationType.HceVts;
		}
		return type;
	}

	public final void setPinKey(final ByteHolder obj) {
		int i1 = opCounter;
		// (x ^ 0xb) + ((x & 0xb) << 1) is plain addition of 11: XOR adds without carries and the
		// shifted AND puts the carries back. For x = 5, 5 ^ 11 = 14 and (5 & 11) << 1 = 2, giving
		// 16 = 5 + 11.
		int i2 = (i1 ^ 0xb) + ((i1 & 0xb) << 1);
		operation = i2 % 128;
		if ((i2 % 2 != 0 ? 44 : 15) != 15) {
			pinKey = obj;
			try {
				int i3 = 22 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			pinKey = obj;
		}
		int i3 = operation;
		// ((x | 0x33) << 1) - (x ^ 0x33) also equals x + 51. Since x | c = (x ^ c) + (x & c),
		// doubling it and subtracting x ^ c leaves (x ^ c) + 2(x & c). With operation 16 this
		// gives 67, which is stored in opCounter.
		int i4 = ((i3 | 0x33) << 1) - (i3 ^ 0x33);
		opCounter = i4 % 128;
		int i5 = i4 % 2;
	}

	public final ByteHolder getPan() {
		int i1 = opCounter;
		// Both counter steps write operation, and the second (opCounter + 11) replaces the first;
		// pan is read between them and returned unchanged.
		int i2 = ((i1 | 0x6b) << 1) - (i1 ^ 0x6b);
		operation = i2 % 128;
		int i3 = i2 % 2;
		ByteHolder value = pan;
		int i4 = opCounter + 11;
		operation = i4 % 128;
		int i5 = i4 % 2;
		return value;
	}

	public final ByteHolder getExpiry() {
		int i1 = operation + 2 - 1;
		opCounter = i1 % 128;
		ByteHolder value;
		// operation + 2 - 1 is operation + 1. An odd sum takes the first branch, but both branches
		// read the same expiry field.
		if ((i1 % 2 == 0 ? 91 : 23) != 91) {
			value = expiry;
		} else {
			value = expiry;
			try {
				int i2 = 88 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	public final ByteHolder getServiceCode() {
		int i1 = opCounter;
		// Same addition form as in setPinKey, here x + 87. opCounter 1 gives 88, so operation
		// becomes 88 and the else branch reads serviceCode.
		int i2 = (i1 ^ 0x57) + ((i1 & 0x57) << 1);
		operation = i2 % 128;
		ByteHolder value;
		if ((i2 % 2 != 0 ? 49 : 29) != 29) {
			value = serviceCode;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			value = serviceCode;
		}
		// Continuing that example, 88 + 83 = 171 leaves opCounter at 43, and the odd sum returns
		// value at once.
		int i3 = operation + 83;
		opCounter = i3 % 128;
		if ((i3 % 2 == 0 ? 89 : 4) != 89) {
			return value;
		}
		try {
			int length = ((Object[]) null).length;
			return value;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final ByteHolder getCvv() {
		int i1 = operation;
		// Same x + 41 form. The first step writes opCounter, and the second step builds on that
		// new opCounter to write operation.
		int i2 = ((i1 | 0x29) << 1) - (i1 ^ 0x29);
		opCounter = i2 % 128;
		int i3 = i2 % 2;
		ByteHolder value = cvv;
		int i4 = opCounter;
		int i5 = ((i4 | 0x3f) << 1) - (i4 ^ 0x3f);
		operation = i5 % 128;
		if ((i5 % 2 != 0 ? 58 : 59) != 58) {
			return value;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final LinkedHashMap<String, Integer> getTags() {
		int i1 = operation + 71;
		opCounter = i1 % 128;
		int i2 = i1 % 2;
		LinkedHashMap<String, Integer> linkedHashMap = tags;
		// operation + 109. This second step also writes opCounter, overwriting the value set at
		// the start of the method.
		int i3 = operation + 110 - 1;
		opCounter = i3 % 128;
		if ((i3 % 2 == 0 ? 55 : 60) != 60) {
			try {
				int i4 = 37 / 0;
				return linkedHashMap;
			} catch (Throwable e) {
				throw e;
			}
		}
		return linkedHashMap;
	}

	public final BitFlags getCertificate() {
		int i1 = opCounter + 105;
		operation = i1 % 128;
		int i2 = i1 % 2;
		BitFlags value = certificate;
		int i3 = opCounter + 98 - 1;
		operation = i3 % 128;
		if ((i3 % 2 != 0 ? 1 : 0) != 1) {
			return value;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final SignedParts getConfig3() {
		int i1 = opCounter + 65;
		operation = i1 % 128;
		int i2 = i1 % 2;
		SignedParts value = config3;
		int i3 = opCounter + 6 - 1;
		operation = i3 % 128;
		if ((i3 % 2 != 0 ? 69 : 61) != 69) {
			return value;
		}
		try {
			int length = ((Object[]) null).length;
			return value;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final ByteHolder getCiphertext() {
		int i1 = opCounter + 28 - 1;
		operation = i1 % 128;
		int i2 = i1 % 2;
		ByteHolder value = ciphertext;
		int i3 = opCounter + 98 - 1;
		operation = i3 % 128;
		if ((i3 % 2 != 0 ? 17 : 95) != 95) {
			try {
				int length = ((Object[]) null).length;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	public final byte[] getAid5() {
		int i1 = opCounter + 104 - 1;
		operation = i1 % 128;
		int i2 = i1 % 2;
		byte[] bytes = aid5;
		int i3 = opCounter;
		// (x & 0x71) + (x | 0x71) is another form of x + 113, because AND plus OR counts each bit
		// as often as the two operands do. opCounter 15 gives 1 + 127 = 128, so operation becomes
		// 0.
		int i4 = (i3 & 0x71) + (i3 | 0x71);
		operation = i4 % 128;
		int i5 = i4 % 2;
		return bytes;
	}

	public final byte[] getResponse() {
		int i1 = operation + 61;
		opCounter = i1 % 128;
		int i2 = i1 % 2;
		byte[] bytes = response;
		int i3 = opCounter + 113;
		operation = i3 % 128;
		int i4 = i3 % 2;
		return bytes;
	}

	public final ByteHolder getTrack2() {
		int i1 = opCounter + 83;
		operation = i1 % 128;
		ByteHolder value;
		if ((i1 % 2 != 0 ? 99 : 47) != 47) {
			value = track2;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			value = track2;
		}
		int i2 = operation;
		int i3 = (i2 & 0x5b) + (i2 | 0x5b);
		opCounter = i3 % 128;
		int i4 = i3 % 2;
		return value;
	}

	public final ByteHolder getTrack1() {
		int i1 = operation + 126 - 1;
		opCounter = i1 % 128;
		int i2 = i1 % 2;
		// i3 stays 0 and only serves as the fallback value in the final parity check; track1 is
		// read into value the same way in both branches.
		int i3 = 0;
		ByteHolder value;
		if ((i2 == 0 ? 0 : 1) != 0) {
			value = track1;
		} else {
			value = track1;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i4 = operation;
		int i5 = ((i4 | 0x35) << 1) - (i4 ^ 0x35);
		opCounter = i5 % 128;
		if ((i5 % 2 != 0 ? 1 : i3) == 1) {
			return value;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setCiphertext(final ByteHolder value) {
		int i1 = operation + 87;
		opCounter = i1 % 128;
		// An odd sum of operation + 87 stores the value and returns at once. The other path stores
		// the same value first, so ciphertext is assigned on both.
		if ((i1 % 2 == 0 ? 0 : 1) == 1) {
			this.ciphertext = value;
			return;
		}
		this.ciphertext = value;
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setResponse(final byte[] bytes) {
		int i1 = operation;
		int i2 = (i1 ^ 0x7d) + ((i1 & 0x7d) << 1);
		opCounter = i2 % 128;
		if ((i2 % 2 == 0 ? 0 : 1) != 1) {
			this.response = bytes;
			try {
				int i3 = 87 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.response = bytes;
		}
	}

	@Override
	public final byte[] getApplicationData() {
		// These counter steps only change opCounter. The result is null on every path that
		// returns, so callers get no application bytes from this class.
		int i1 = operation;
		int i2 = (i1 ^ 0x57) + ((i1 & 0x57) << 1);
		opCounter = i2 % 128;
		int i3 = i2 % 2;
		int i4 = operation + 105;
		opCounter = i4 % 128;
		if ((i4 % 2 == 0 ? 1 : 0) != 1) {
			return null;
		}
		try {
			int length = ((Object[]) null).length;
			return null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final boolean isOnline() {
		int i1 = operation;
		// (x & 0x27) + (x | 0x27) is x + 39, and the result is kept in opCounter; online is read
		// in both branches.
		int i2 = (i1 & 0x27) + (i1 | 0x27);
		opCounter = i2 % 128;
		boolean z;
		if ((i2 % 2 == 0 ? 1 : 0) != 0) {
			z = this.online;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			z = this.online;
		}
		return z;
	}

	public final void setOnline(final boolean online) {
		int i1 = opCounter;
		int i2 = (i1 ^ 0x21) + ((i1 & 0x21) << 1);
		operation = i2 % 128;
		if ((i2 % 2 != 0 ? 66 : 26) != 66) {
			this.online = online;
		} else {
			this.online = online;
			try {
				int i3 = 41 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public final boolean isContactless() {
		int i1 = opCounter;
		int i2 = ((i1 | 0x49) << 1) - (i1 ^ 0x49);
		operation = i2 % 128;
		int i3 = i2 % 2;
		boolean z = this.contactless;
		int i4 = opCounter;
		int i5 = (i4 ^ 0x11) + ((i4 & 0x11) << 1);
		operation = i5 % 128;
		if ((i5 % 2 == 0 ? 0 : 1) == 0) {
			return z;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setContactless(final boolean contactless) {
		int i1 = opCounter + 92 - 1;
		operation = i1 % 128;
		int i2 = i1 % 2;
		this.contactless = contactless;
		int i3 = opCounter;
		int i4 = (i3 ^ 0xf) + ((i3 & 0xf) << 1);
		operation = i4 % 128;
		int i5 = i4 % 2;
	}

	public final void setTrack2(final ByteHolder value) {
		int i1 = operation;
		int i2 = (i1 & 9) + (i1 | 9);
		opCounter = i2 % 128;
		if ((i2 % 2 == 0 ? 12 : 41) != 12) {
			this.track2 = value;
		} else {
			this.track2 = value;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public final void setTrack3(final ByteHolder value) {
		int i1 = opCounter;
		int i2 = (i1 & 0x53) + (i1 | 0x53);
		operation = i2 % 128;
		if ((i2 % 2 != 0 ? 80 : 31) != 31) {
			this.track3 = value;
			try {
				int i3 = 37 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.track3 = value;
		}
	}

	public final void setTrack1(final ByteHolder value) {
		int i1 = opCounter;
		int i2 = (i1 & 0x3d) + (i1 | 0x3d);
		operation = i2 % 128;
		int i3 = i2 % 2;
		this.track1 = value;
		int i4 = opCounter + 2 - 1;
		operation = i4 % 128;
		if ((i4 % 2 != 0 ? 66 : 76) != 66) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setPan(final ByteHolder value) {
		int i1 = operation;
		int i2 = (i1 & 0xf) + (i1 | 0xf);
		opCounter = i2 % 128;
		int i3 = i2 % 2;
		this.pan = value;
		int i4 = opCounter;
		int i5 = (i4 ^ 0x11) + ((i4 & 0x11) << 1);
		operation = i5 % 128;
		int i6 = i5 % 2;
	}

	public final void setServiceCode(final ByteHolder value) {
		int i1 = opCounter;
		int i2 = (i1 ^ 0x4f) + ((i1 & 0x4f) << 1);
		operation = i2 % 128;
		int i3 = i2 % 2;
		this.serviceCode = value;
		int i4 = opCounter;
		int i5 = (i4 ^ 0x59) + ((i4 & 0x59) << 1);
		operation = i5 % 128;
		int i6 = i5 % 2;
	}

	public final void setTags(final LinkedHashMap<String, Integer> linkedHashMap) {
		int i1 = operation;
		int i2 = ((i1 | 0x73) << 1) - (i1 ^ 0x73);
		opCounter = i2 % 128;
		int i3 = i2 % 2;
		// Keeps the caller's map by reference, so later changes to it show through getTags. Its
		// iteration follows insertion order, as LinkedHashMap keeps it.
		tags = linkedHashMap;
		int i4 = operation;
		int i5 = (i4 ^ 0x29) + ((i4 & 0x29) << 1);
		opCounter = i5 % 128;
		int i6 = i5 % 2;
	}

	public final void setCvv(final ByteHolder value) {
		int i1 = opCounter + 79;
		operation = i1 % 128;
		if ((i1 % 2 != 0 ? 1 : 0) != 1) {
			this.cvv = value;
		} else {
			this.cvv = value;
			try {
				int i2 = 21 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public final void setExpiry(final ByteHolder value) {
		int i1 = opCounter;
		int i2 = (i1 ^ 0x29) + ((i1 & 0x29) << 1);
		operation = i2 % 128;
		if ((i2 % 2 == 0 ? 0 : 1) != 0) {
			this.expiry = value;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.expiry = value;
		}
	}

	public final void setCertificate(final BitFlags bitFlags) {
		int i1 = operation;
		int i2 = (i1 & 0x7d) + (i1 | 0x7d);
		opCounter = i2 % 128;
		if ((i2 % 2 == 0 ? 63 : 40) != 40) {
			this.certificate = bitFlags;
			try {
				int i3 = 96 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.certificate = bitFlags;
		}
		int i3 = opCounter;
		int i4 = ((i3 | 0x6f) << 1) - (i3 ^ 0x6f);
		operation = i4 % 128;
		if ((i4 % 2 != 0 ? 0 : 1) != 0) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setAid(final byte[] bytes) {
		int i1 = opCounter;
		int i2 = (i1 ^ 0x19) + ((i1 & 0x19) << 1);
		operation = i2 % 128;
		if ((i2 % 2 != 0 ? 51 : 39) == 39) {
			// An even sum stores the bytes in aid5 and returns; the other path assigns the same
			// field first.
			aid5 = bytes;
			return;
		}
		aid5 = bytes;
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	public final void setConfig(final SignedParts signedParts) {
		int i1 = opCounter + 1;
		operation = i1 % 128;
		int i2 = i1 % 2;
		this.config3 = signedParts;
		int i3 = opCounter;
		int i4 = ((i3 | 0x3f) << 1) - (i3 ^ 0x3f);
		operation = i4 % 128;
		int i5 = i4 % 2;
	}
}
