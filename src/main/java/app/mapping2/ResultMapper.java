/*
 * Turns a JSON record into a transaction object: readRecord reads an integer type field and builds
 * either HceTransactionData or CheckoutContext, and populate fills the fields the two share. Every
 * JSON key is produced at call time by decrypt, which XORs a slice of the shared EncryptedStrings
 * table. Most fields are optional reads, while the date, mode and the HCE flags are required
 * reads.
 */
package app.mapping2;

import app.checkout.CheckoutContext;
import app.checkout.ExtConverter;
import app.codec3.Amount;
import app.json.SafeJson;
import app.mapping.Category;
import app.mapping.HceTransactionData;
import app.mapping.TransactionBase;
import app.mapping.TransactionKind;

import java.util.Date;

public final class ResultMapper {

    /**
     * Fills the shared TransactionBase fields in place and returns the same object, so the caller
     * keeps its concrete type.
     */
    public static <T extends TransactionBase> T populate(T tx, SafeJson json, String id) {
        tx.setReference(id);
        if (json.has(decrypt(8, (char)0x41a5, 6).intern())) {
            // The amount is stored without its sign, so -12.50 becomes 12.50, and it is set only
            // when its key is present.
            tx.setAmount(json.getBigDecimal(decrypt(8, (char)0x41a5, 6).intern()).abs());
        }
        if (json.has(decrypt(14, (char)0xe146, 8).intern())) {
            tx.setCurrency(Amount.forCurrencyCode(json.getString(decrypt(14, (char)0xe146, 8).intern())));
        }
        // The timestamp read has no presence check, and the long is used as milliseconds since the
        // epoch.
        tx.setDate(new Date(json.getLong(decrypt(22, (char)0x5e5e, 4).intern()).longValue()));
        tx.setMerchantName(json.optString(decrypt(26, (char)0xf151, 13).intern()));
        tx.setMerchantCategoryCode(json.optString(decrypt(39, (char)0x0, 20).intern()));
        tx.setCardId(json.optString(decrypt(59, (char)0x4573, 7).intern()));
        tx.setCardLabel(json.optString(decrypt(66, (char)0x0, 10).intern()));
        tx.setCardBin(json.optString(decrypt(76, (char)0x0, 8).intern()));
        tx.setCardLastDigits(json.optString(decrypt(84, (char)0x0, 16).intern()));
        tx.setCardGraphicResource(json.optString(decrypt(100, (char)0x0, 21).intern()));
        tx.setEmvApplicationGroupId(json.optString(decrypt(121, (char)0xf16f, 8).intern()));
        tx.setEmvApplicationGroupLabel(json.optString(decrypt(129, (char)0xf315, 11).intern()));
        tx.setEmvApplicationId(json.optString(decrypt(140, (char)0xe616, 18).intern()));
        tx.setLatitude(json.optDouble(decrypt(158, (char)0x0, 8).intern()));
        tx.setLongitude(json.optDouble(decrypt(166, (char)0xa3a2, 9).intern()));
        // When this key is absent, the transaction id falls back to the id argument, so it then
        // equals the reference.
        tx.setTransactionId(json.getStringOrDefault(decrypt(175, (char)0xfe37, 12).intern(), id));
        return tx;
    }

    public static TransactionBase readRecord(SafeJson json, String id) {
		// A record without this type field defaults to 0 and is read as an HCE transaction.
		switch (json.optInt(decrypt(0, (char)0x0, 8).intern(), 0)) {
			case 0:
                HceTransactionData result = populate(new HceTransactionData(), json, id);
                result.setMode(Category.fromCode(json.getInt(decrypt(187, (char)0x396f, 6).intern())));
                result.setCount(json.getInt(decrypt(193, (char)0x0, 3).intern()));
                result.setHceSource(TransactionKind.fromCode(json.getInt(decrypt(196, (char)0x0, 4).intern())));
                // This reads the same key as the line above, so both sources always hold the same
                // TransactionKind.
                result.setTransactionSource(TransactionKind.fromCode(json.getInt(decrypt(196, (char)0x0, 4).intern())));
                result.setContactless(json.getBoolean(decrypt(200, (char)0x0, 10).intern()));
                result.setEmvEnabled(json.getBoolean(decrypt(210, (char)0x4cea, 19).intern()));
                result.setPinRequired(json.getBoolean(decrypt(229, (char)0x37db, 19).intern()));
                result.setCardLocked(json.getBoolean(decrypt(248, (char)0x7c62, 18).intern()));
                result.setReference2(json.optString(decrypt(266, (char)0x8abb, 10).intern()));
                result.setSubtitle(json.optString(decrypt(276, (char)0x6999, 18).intern()));
                return result;

            case 1:
                CheckoutContext ctx = populate(new CheckoutContext(), json, id);
                // The value is used as an ordinal into ExtConverter.values(), so a value outside
                // that range throws ArrayIndexOutOfBoundsException.
                ctx.setPhase(ExtConverter.values()[json.getInt(decrypt(187, (char)0x396f, 6).intern())]);
                ctx.setMerchantCode(json.optString(decrypt(294, (char)0x1c8e, 11).intern()));
                ctx.setToken(json.optString(decrypt(305, (char)0x62ae, 7).intern()));
                return ctx;
		}

        // Type values other than 0 and 1 give null, so callers must check for it.
        return null;
    }

    /**
     * Decodes a key by XOR-ing the stored chars with a position-based key and the given hash.
     */
    public static String decrypt(int offset, char hash, int length) {
        char[] array = new char[length];
        for (int i = 0; i < length; i++) {
            // Each key occupies a contiguous run of the table: for example, offset 8 with length 6
            // reads entries 8 to 13. Only the low 16 bits survive the char cast, and at i = 0 the
            // KEY2 term is zero.
            array[i] = (char) (
                EncryptedStrings[offset + i] ^ (i * KEY2) ^ hash
            );
        }

        return new String(array);
    }

    public static char[] EncryptedStrings = {};

    public static long KEY2 = -5774344095687750902L;
}
