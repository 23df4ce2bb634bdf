/*
 * Builds an HceTransactionData from a JSON response body for the given transaction identifier.
 * Every JSON key, accepted code value and error message is produced at call time by decodeString
 * from the shared keyChars table, using an offset, a per-call char key and a length. Optional
 * fields are set only when their key is present. Coded fields are matched against decoded strings,
 * and unknown codes raise SdkException. JSON parse or lookup failures are rewrapped as
 * SdkException.
 */
package app.parse;

import app.codec3.Amount;
import app.error.SdkException;
import app.mapping.Category;
import app.mapping.HceTransactionData;
import app.mapping.StringCipher;
import app.mapping.TransactionKind;
import app.time.DateFormats;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser implements app.parse.TransactionLookup {
    
    // Encoded characters of the strings used by this class
    public static char[] keyChars = new char[]{};
    /**
     * Multiplied by the character position inside decodeString; only the low 16 bits of each
     * product survive the char cast.
     */
    public static long keyLong = 4252700611958237710L;
    
    @Override
    public final HceTransactionData parseTransaction(String txIdentifier, String responseBody) throws SdkException {
        HceTransactionData details = new HceTransactionData() ;
        
        try {
            
            JSONObject responseJson = new JSONObject(responseBody) ;
            
            details.setTransactionId(txIdentifier) ;
            details.setReference(responseJson.getString(decodeString(0, '\0', 13).intern()));
            
            // The digest is computed once, and the same hex value is stored as both digest and
            // auth code.
            final String hashed = StringCipher.digestToHex(txIdentifier , details.getTransactionId()) ;
            details.setDigest(hashed) ;
            details.setAuthCode(hashed) ;
            
            if (responseJson.has(decodeString(13, '\u2aee', 15).intern())) {
                
                String transactionSource = responseJson.getString(decodeString(13, '\u2aee', 15).intern());
                
                // Three separate branches map to ATM. A code matching no branch aborts parsing,
                // while a missing key just leaves the source unset.
                if (transactionSource.equals(decodeString(276, '\u4f4f', 1).intern())) {
                    details.setTransactionSource(TransactionKind.PURCHASE) ;
                } else if (transactionSource.equals(decodeString(246, '\u9a2f', 1).intern())) {
                    details.setTransactionSource(TransactionKind.REFUND) ;
                } else if (transactionSource.equals(decodeString(247, '\0', 1).intern())) {
                    details.setTransactionSource(TransactionKind.ATM) ;
                } else if (transactionSource.equals(decodeString(249, '\uc81a', 1).intern())) {
                    details.setTransactionSource(TransactionKind.ATM) ;
                } else if (transactionSource.equals(decodeString(277, '\u8978', 1).intern())) {
                    details.setTransactionSource(TransactionKind.ATM) ;
                } else {
                    throw new SdkException(decodeString(278, '\0', 24).intern());
                }
            }
            
            if (responseJson.has(decodeString(28, '\0', 15).intern())) {
                
                Object objectDate = responseJson.get(decodeString(28, '\0', 15).intern());
                
                Date date;
                
                // Numeric values are seconds since the epoch
                if (objectDate instanceof Integer || objectDate instanceof Long) {
                    long epochSecond = ((Number) objectDate).longValue();
                    // Seconds are scaled to the milliseconds Date expects, so 60 becomes 60000 ms.
                    date = new Date(1000L * epochSecond);
                } else if (objectDate instanceof String) {
                    String dateString = (String) objectDate;
                    date = DateFormats.parse(dateString);
                } else {
                    // Any other JSON type ends here with its text appended, such as a fractional
                    // number (held as Double) or a nested object.
                    throw new SdkException(decodeString(43, '\0', 71).intern() + objectDate.toString());
                }
                
                details.setDate(date);
                
            }
            
            if (responseJson.has(decodeString(114, '\0', 6).intern())) {
                // The value is read as text and made non-negative, so "-12.50" and "12.50" both
                // store 12.50.
                details.setAmount(new BigDecimal(responseJson.getString(decodeString(114, '\0', 6).intern())).abs()) ;
            }
            
            if (responseJson.has(decodeString(120, '\u1444', 12).intern())) {
                details.setCurrency(Amount.forCurrencyCode(responseJson.getString(decodeString(120, '\u1444', 12).intern()))) ;
            }
            
            if (responseJson.has(decodeString(132, '\0', 17).intern())) {
                
                String category = responseJson.getString(decodeString(132, '\0', 17).intern());
                
                // The same offset and key pairs (246, 247, 249) also serve the source codes above,
                // so one decoded code can mean REFUND as a source but UNKNOWN as a category.
                if (category.equals(decodeString(246, '\u9a2f', 1).intern())) {
                    details.setMode(Category.UNKNOWN) ;
                } else if (category.equals(decodeString(248, '\u2a4d', 1).intern())) {
                    details.setMode(Category.DECLINED) ;
                } else if (category.equals(decodeString(247, '\0', 1).intern())) {
                    details.setMode(Category.SUCCESS) ;
                } else if (category.equals(decodeString(249, '\uc81a', 1).intern())) {
                    details.setMode(Category.CLEARED) ;
                } else {
                    throw new SdkException(decodeString(250, '\0', 26).intern());
                }
                
            }
            
            // optString gives an empty string for absent keys, so these fields are set on every
            // successful parse, unlike the guarded ones above.
            details.setMerchantName(responseJson.optString(decodeString(149, '\u0f20', 12).intern())) ;                
            details.setDescription(responseJson.optString(decodeString(161, '\u3eb9', 15).intern())) ;                
            details.setMerchantCategoryCode(responseJson.optString(decodeString(176, '\0', 12).intern())) ;
            
            // optInt yields 0 when the key is absent or not numeric.
            details.setCount(responseJson.optInt(decodeString(188, '\u2d10', 3).intern()));
            
            return details ;
            
        } catch (JSONException ex) {
            // Failures from the JSONObject constructor or any get call surface as SdkException
            // with the library message appended. SdkExceptions thrown inside the try pass through
            // unchanged.
            throw new SdkException(decodeString(191, '\ud660', 55).intern() + ex.getMessage()) ;
        }
    }


    /**
     * Reads length characters from keyChars starting at offset. Each character is XORed with
     * scrambleKey and with position times keyLong, so position 0 removes only scrambleKey. offset
     * plus length must not exceed the table size, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeString(int offset, char scrambleKey, int length) {
        char[] decoded = new char[length];
        
        int i = 0;
        
        while (i < length) {
            // Undo the per-position XOR applied to the encoded table
            decoded[i] = (char) (JsonResponseParser.keyChars[offset + i] ^ (i * keyLong) ^ scrambleKey);
            
            i = i + 1;
        }
        
        return new String(decoded);
    }

}
