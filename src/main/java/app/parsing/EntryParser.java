package app.parsing;

import app.emv2.MasterPassApplication;
import app.emv2.PaymentApplication;
import app.codec3.CartItem;
import app.json.SafeJson;
import lib.text.cipher.CharCipher;

public final class EntryParser extends ModelParser {
    public static int entryTurn;
    public static int entryStep = 1;
    public static int[] keyTable = {};

    @Override
    public final PaymentApplication createModel(String str) {
        PaymentApplication transactionRequest = new MasterPassApplication(str);
        int i = entryTurn + 95;
        entryStep = i % 128;
        if (i % 2 == 0) {
            int i2 = 66 / 0;
        }
        return transactionRequest;
    }

    @Override
    public final void fillModel(PaymentApplication transactionRequest, SafeJson sk) {
        int i = entryStep + 36 - 1;
        entryTurn = i % 128;
        int i2 = i % 2;
        MasterPassApplication entryApplication = (MasterPassApplication) transactionRequest;
        if (sk.has(fromInts(new int[0], 9).intern())) {
            int turn = entryTurn;
            int i3 = (turn & 0x69) + (turn | 0x69);
            entryStep = i3 % 128;
            boolean present;
            if (i3 % 2 != 0) {
                present = sk.optString(fromInts(new int[0], 9).intern()) != null;
            } else {
                present = sk.optString(fromInts(new int[0], 23).intern()) != null;
            }
            if (present) {
                entryApplication.setSession(CartItem.parse(sk.getString(fromInts(new int[0], 9).intern())));
                int i4 = entryTurn + 28 - 1;
                entryStep = i4 % 128;
            }
        }
        int i5 = entryStep + 14 - 1;
        entryTurn = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Unpacks two chars per int, decodes them with the key table and keeps the first i chars.
    public static String fromInts(int[] iArr, int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        int[] iArr2 = (int[]) keyTable.clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            int i4 = entryStep + 31;
            entryTurn = i4 % 128;
            int i5 = i4 % 2;
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            i4 = i2 + 1;
            cArr[2] = (char) (iArr[i4] >> 16);
            cArr[3] = (char) iArr[i4];
            CharCipher.decryptBlock(cArr, iArr2, false);
            int i3 = i2 << 1;
            cArr2[i3] = cArr[0];
            cArr2[i3 + 1] = cArr[1];
            cArr2[i3 + 2] = cArr[2];
            cArr2[i3 + 3] = cArr[3];
            i2 += 2;
        }
        String str = new String(cArr2, 0, i);
        int i6 = entryTurn + 107;
        entryStep = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }
}
