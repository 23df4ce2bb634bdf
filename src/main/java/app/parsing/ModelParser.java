package app.parsing;

import app.emv2.EmvApplicationActivator;
import app.emv2.PaymentApplication;
import app.error.SdkException;
import app.items.ItemFactory;
import app.json.SafeJson;
import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public abstract class ModelParser<T extends PaymentApplication> implements ItemFactory {
    public static long cipherKey = -3175343750900439067L;
    public static int parseTurn;
    public static int parseStep = 1;

    @Override
    public final EmvApplicationActivator createItem(String str, String str2, int i, String str3) {
        int i2 = parseTurn + 124 - 1;
        parseStep = i2 % 128;
        int i4 = i2 % 2;
        PaymentApplication model = createModel(str);
        int i5 = parseStep + 118 - 1;
        parseTurn = i5 % 128;
        int i7 = i5 % 2;
        return model;
    }

    public abstract void fillModel(T t, SafeJson sk) throws JSONException;

    public abstract T createModel(String str);

    @Override
    public final List<T> createItems(String str, String str2, int i, String str3, SafeJson sk) throws SdkException {
        ArrayList<T> arrayList = new ArrayList<>();
        try {
            T model = createModel(str);
            model.setAmount(sk.getInt(decode("").intern()));
            fillModel(model, sk);
            arrayList.add(model);
        } catch (JSONException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decode("").intern());
            stringBuilder.append(e.getMessage());
            throw new SdkException(stringBuilder.toString());
        }
        int step = parseStep;
        int i2 = ((step | 0x7d) << 1) - (step ^ 0x7d);
        parseTurn = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return arrayList;
    }

    // Unmasks an encoded string; the first four characters seed the XOR and are dropped.
    public static String decode(String str) {
        char[] charArray = null;
        if (str != null) {
            int i = parseTurn + 35;
            parseStep = i % 128;
            if (i % 2 != 0) {
                charArray = str.toCharArray();
            } else {
                charArray = str.toCharArray();
                int i2 = 54 / 0;
            }
        }
        charArray = CharCipher.unmask(cipherKey, charArray);
        int i4 = 4;
        while (i4 < charArray.length) {
            int i2 = parseTurn + 9;
            parseStep = i2 % 128;
            int i3 = i2 % 2;
            charArray[i4] = (char) (int) (charArray[i4] ^ charArray[i4 % 4] ^ (i4 - 4) * cipherKey);
            i4++;
            i2 = parseTurn + 43;
            parseStep = i2 % 128;
            i3 = i2 % 2;
        }
        return new String(charArray, 4, charArray.length - 4);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
