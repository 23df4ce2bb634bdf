/*
 * Converts a CheckoutContext to JSON text and back: a nested object holds the transaction fields,
 * and a top-level entry holds the channel. Every key name comes from decrypt, which reads a slice
 * of the shared encodedStrings table using an offset, tag and length. toJson and parseTransaction
 * must therefore use identical triples for each field, or a round trip loses that field. Any
 * Throwable is rethrown unchanged through rethrow.
 */
package app.parse;

import app.checkout.ChannelType;
import app.checkout.CheckoutContext;
import app.codec3.Amount;
import app.codec3.CartItem;
import app.json.SafeJson;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionJsonKt {

    public static char[] encodedStrings = {};
    public static long cipherKey = 9007976928851619328L;

    public static String toJson(CheckoutContext transaction) {
        try {
            JSONObject root = new JSONObject();
            JSONObject context = new JSONObject();
            // The amount is written as a double, but parseTransaction reads it back as a
            // BigDecimal, so precision beyond a double is not kept.
            context.put(decrypt(13, '\uf62b', 6).intern(), transaction.getAmount().doubleValue());
            context.put(decrypt(19, '\0', 8).intern(), transaction.getCurrencyInfo().getCurrencyCode());
            context.put(decrypt(27, '\0', 10).intern(), transaction.getReference());

            context.put(decrypt(37, '\ub53a', 10).intern(), transaction.getMerchantCode());
            context.put(decrypt(47, '\0', 12).intern(), transaction.getMerchantName());
            context.put(decrypt(59, '\u9d00', 6).intern(), transaction.getToken());

            JSONArray jsonArray = new JSONArray();
            for (CartItem item : transaction.getItems()) {
                // parseTransaction reads each element back with getString and rebuilds it with
                // CartItem.parse.
                jsonArray.put(item.toJson());
            }
            context.put(decrypt(65, '\0', 15).intern(), jsonArray);
            context.put(decrypt(80, '\0', 15).intern(), transaction.getReference3());
            // Integer division truncates to whole seconds, so 1500 ms becomes 1 and the
            // millisecond part is lost.
            context.put(decrypt(95, '\u6e57', 12).intern(), transaction.getDate().getTime() / 1000L);
            // The root holds the field object under one key and the channel under another;
            // parseTransaction expects both.
            root.put(decrypt(0, '\0', 7).intern(), context);
            root.put(decrypt(7, '\0', 6).intern(), transaction.getChannel().toJson());
            return root.toString();
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    public static CheckoutContext parseTransaction(String jsonStr) {
        try {
            SafeJson wrapper = new SafeJson(jsonStr);
            SafeJson context = wrapper.getObject(decrypt(0, '\0', 7).intern());

            CheckoutContext transaction = new CheckoutContext();
            transaction.setChannel(ChannelType.fromValue(wrapper.getString(decrypt(7, '\0', 6).intern())));
            transaction.setAmount(context.getBigDecimal(decrypt(13, '\uf62b', 6).intern()));
            transaction.setCurrency(Amount.forCurrencyCode(context.getString(decrypt(19, '\0', 8).intern())));
            transaction.setReference(context.getString(decrypt(27, '\0', 10).intern()));
            // The transaction ID is read from the same key as the reference, so both get the same
            // value.
            transaction.setTransactionId(context.getString(decrypt(27, '\0', 10).intern()));
            transaction.setMerchantCode(context.getString(decrypt(37, '\ub53a', 10).intern()));
            transaction.setMerchantName(context.getString(decrypt(47, '\0', 12).intern()));
            // Optional fields are only read when present
            if (context.hasValue(decrypt(59, '\u9d00', 6).intern())) {
                transaction.setToken(context.getString(decrypt(59, '\u9d00', 6).intern()));
            }
            if (context.hasValue(decrypt(65, '\0', 15).intern())) {
                JSONArray items = context.getJsonArray(decrypt(65, '\0', 15).intern());
                for (int i = 0; i < items.length(); i++) {
                    String itemJson = items.getString(i);
                    transaction.getItems().add(CartItem.parse(itemJson));
                }
            }
            if (context.hasValue(decrypt(80, '\0', 15).intern())) {
                // This assigns the field directly instead of going through a setter.
                transaction.reference3 = context.getString(decrypt(80, '\0', 15).intern());
            }
            // Stored in seconds, Date expects milliseconds
            transaction.setDate(new Date(context.getLong(decrypt(95, '\u6e57', 12).intern()).longValue() * 1000L));
            return transaction;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the shared character table
    public static String decrypt(int offset, char tag, int length) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table char at offset+i XORed with i times cipherKey and with the
            // tag, truncated to 16 bits. offset+length must not exceed the table length.
            result[i] = (char) (int) (encodedStrings[offset + i] ^ i * cipherKey ^ tag);
        }
        return new String(result);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so any Throwable, including a checked one, propagates without
        // wrapping.
        throw (T) thrown;
    }
}
