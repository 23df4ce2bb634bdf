package app.mapping2;

import app.checkout.CheckoutContext;
import app.mapping.HceTransactionData;
import app.mapping.TransactionBase;

import org.json.JSONObject;

public final class TransactionJson {

    public static int sequence;
    public static int position = 1;
    public static char[] keyTable = new char[0x0];
    public static long keyMask = 7902222429940480405L;

    public static JSONObject toJson(TransactionBase transaction) {
        try {
            JSONObject json = new JSONObject();
            if (transaction.getCurrencyInfo() != null) {
                String currencyKey;
                int x = TransactionJson.position;
                int x8 = (((x | 0x4F) << 1) - ((x ^ 0x4F)));
                TransactionJson.sequence = (x8 % 128);
                if (!(((x8 % 2) == 0))) {
                    currencyKey = TransactionJson.readChars(0, '\u0000', 29);
                } else {
                    currencyKey = TransactionJson.readChars(0, '\u0000', 8);
                }

                json.put(currencyKey.intern(), transaction.getCurrencyInfo().getCurrencyCode());
            }
            json.put(TransactionJson.readChars(8, '\u82A7', 6).intern(), transaction.getAmount());
            json.put(TransactionJson.readChars(14, '\u0000', 4).intern(), transaction.getDate().getTime());
            json.put(TransactionJson.readChars(18, '\u77C7', 7).intern(), transaction.getCardId());
            json.put(TransactionJson.readChars(25, '\u0000', 10).intern(), transaction.getCardLabel());
            json.put(TransactionJson.readChars(35, '\u5A28', 21).intern(), transaction.getCardGraphicResource());
            json.put(TransactionJson.readChars(56, '\u0000', 11).intern(), transaction.getEmvApplicationGroupLabel());
            json.put(TransactionJson.readChars(67, '\u0000', 8).intern(), transaction.getEmvApplicationGroupId());
            json.put(TransactionJson.readChars(75, '\u6FCB', 18).intern(), transaction.getEmvApplicationId());
            json.put(TransactionJson.readChars(93, '\u0000', 13).intern(), transaction.getMerchantName());
            json.put(TransactionJson.readChars(106, '\u843E', 20).intern(), transaction.getMerchantCategoryCode());
            json.put(TransactionJson.readChars(126, '\u0000', 8).intern(), transaction.getCardBin());
            json.put(TransactionJson.readChars(134, '\u0000', 16).intern(), transaction.getCardLastDigits());
            json.put(TransactionJson.readChars(150, '\u5340', 8).intern(), transaction.getLatitude());
            json.put(TransactionJson.readChars(158, '\u118C', 9).intern(), transaction.getLongitude());
            json.put(TransactionJson.readChars(167, '\uBE26', 12).intern(), transaction.getTransactionId());
            int type = transaction.getType();
            if (!((type == -1))) {
                String typeKey;
                int x2 = TransactionJson.sequence;
                int x3 = (((x2 | 0x1D) << 1) - ((0x1D ^ x2)));
                TransactionJson.position = (x3 % 128);
                if (!(((x3 % 2) == 0))) {
                    typeKey = TransactionJson.readChars(179, '\u0000', 6);
                } else {
                    typeKey = TransactionJson.readChars(26933, '\u0000', 4);
                }

                String str2 = typeKey.intern();
                json.put(str2, type);
                int x4 = TransactionJson.position;
                int x5 = (x4 & 0x25) + (x4 | 0x25);
                TransactionJson.sequence = (x5 % 128);
                if (!(((x5 % 2) == 0))) {
                }
            }
            String key;
            String value;
            if ((((transaction) instanceof HceTransactionData))) {
                int x6 = TransactionJson.sequence;
                int x7 = (x6 & 0x51) + (x6 | 0x51);
                TransactionJson.position = (x7 % 128);
                int parity = x7 % 2;
                HceTransactionData hceData = (HceTransactionData) transaction;
                json.put(TransactionJson.readChars(185, '\u3A31', 8).intern(), 0);
                json.put(TransactionJson.readChars(193, '\u0000', 3).intern(), hceData.getSequenceNumber());
                json.put(TransactionJson.readChars(196, '\u2FC5', 4).intern(), hceData.getTransactionSource().getValue());
                json.put(TransactionJson.readChars(200, '\u0000', 10).intern(), hceData.isComplete());
                json.put(TransactionJson.readChars(210, '\u0000', 19).intern(), hceData.isEmvEnabled());
                json.put(TransactionJson.readChars(229, '\u0000', 19).intern(), hceData.isPinRequired());
                String lockedKey = TransactionJson.readChars(248, '\uB23B', 18).intern();
                int counter = HceTransactionData.opaqueState;
                int x8 = (((counter | 0x31) << 1) - ((counter ^ 0x31)));
                HceTransactionData.opaqueSeed = (x8 % 128);
                if ((x8 % 2) == 0) {
                    boolean locked = hceData.cardLocked;
                    throw null;
                }
                json.put(lockedKey, hceData.cardLocked);
                json.put(TransactionJson.readChars(266, '\uB834', 10).intern(), hceData.getReference2());
                key = TransactionJson.readChars(276, '\uAAE4', 18).intern();
                value = hceData.getSubtitle();
            } else {
                CheckoutContext checkout = (CheckoutContext) transaction;
                json.put(TransactionJson.readChars(185, '\u3A31', 8).intern(), 1);
                json.put(TransactionJson.readChars(294, '\u0000', 11).intern(), checkout.getMerchantCode());
                key = TransactionJson.readChars(305, '\u0000', 7).intern();
                value = checkout.getToken();
            }
            json.put(key, value);
            int x9 = TransactionJson.sequence;
            int x10 = (x9 ^ 0x71) + ((x9 & 0x71) << 1);
            TransactionJson.position = (x10 % 128);
            if (!((((x10 % 2) == 0)) == true)) {
            } else {
                int length = ((Object[]) null).length;
            }
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Builds a string from keyTable, starting at offset and mixing each char with keyMask and tweak.
    public static String readChars(int offset, char tweak, int count) {
        int x = TransactionJson.sequence + 69;
        TransactionJson.position = (x % 128);
        int x1 = x % 2;
        char[] chars = new char[count];
        int i = 0;
        while (i < count) {
            int step = TransactionJson.sequence + 31;
            TransactionJson.position = (step % 128);
            if (step % 2 == 0) {
                chars[i] = (char) (int) (TransactionJson.keyTable[offset - i] ^ (i | TransactionJson.keyMask) | tweak);
                i += 36;
                continue;
            }
            chars[i] = (char) (int) (TransactionJson.keyTable[offset + i] ^ i * TransactionJson.keyMask ^ tweak);
            i++;
        }
        String result = new String(chars);
        int x3 = TransactionJson.sequence + 111;
        TransactionJson.position = (x3 % 128);
        int x4 = x3 % 2;
        return result;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
