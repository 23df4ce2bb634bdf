package app.records2;

import app.bytes2.ApkSignatureExtractor;
import app.bytes2.HexCodec;
import app.emv2.EmvApplicationActivator;
import app.emv2.EmvCardApplication;
import app.emv2.HceIdemiaWiseApplication;
import app.error.SdkException;
import app.items.EncodedText;
import app.items.ItemFactory;
import app.json.SafeJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cria aplicações de cartão a partir de um objeto JSON de resposta.
 */
public final class RecordFetcher implements ItemFactory {

    // Contadores de estado que também escolhem o ramo usado na decodificação das strings.
    public static int stateIndex;
    public static int stateSeed = 1;
    public static char[] encodedTable = {};
    public static long xorKey = -2241535756113739812L;

    /**
     * Decodifica {@code length} caracteres da tabela codificada a partir de {@code offset}.
     */
    public static String decodeString(int offset, char 
            mask, int length) {
        char[] chars = new char[length];
        int seed = stateSeed + 101;
        stateIndex = seed % 128;
        boolean useXor = (seed % 2 != 0);
        for (int i = 0; i < length; i++) {
            int step = stateSeed + 77;
            stateIndex = step % 128;
            boolean xor = (step % 2 == 0);
            if (xor) {
                long keyMix = i * xorKey;
                char encoded = encodedTable[offset + i];
                chars[i] = (char) (encoded ^ keyMix ^ mask);
            } else {
                int xorIndex = offset >> i;
                long keyMix = i / xorKey;
                char encoded = encodedTable[xorIndex];
                chars[i] = (char) ((encoded + keyMix) % mask);
                i += 114;
            }
        }
        return new String(chars);
    }

    public static List<EncodedText> parseEntries(JSONArray entries) throws SdkException, JSONException {
        List<EncodedText> list = new ArrayList<>();
        int mixed = stateSeed + 45;
        stateIndex = mixed % 128;
        boolean currentPos = (mixed % 2 == 0);
        int index = 0;
        while (index < entries.length()) {
            SafeJson obj = new SafeJson(entries.getJSONObject(index));
            String name0Value = obj.getString(decodeString(433, '\u0000', 2).intern());
            if (name0Value.length() != 4) {
                throw new SdkException(decodeString(435, '\u0000', 38).intern());
            }
            byte name0 = HexCodec.parseHexByte(name0Value.substring(0, 2));
            byte name1 = HexCodec.parseHexByte(name0Value.substring(2, 4));
            byte[] data = obj.getBytes(decodeString(473, '\uEAFB', 5).intern());
            EncodedText kv = new EncodedText(name0, name1, data);
            list.add(kv);
            index++;
            stateSeed = (stateIndex + 41) % 128;
        }
        return list;
    }

    @Override
    public final EmvApplicationActivator createItem(String pidcsn, String osCertUtils, int threadHelper, String keyProvider) {
        HceIdemiaWiseApplication app = new HceIdemiaWiseApplication(pidcsn, osCertUtils, threadHelper, keyProvider);
        int mixed = stateSeed + 117;
        stateIndex = mixed % 128;
        boolean useExternalAuth = (mixed % 2 != 0);
        if (useExternalAuth) {
            String text = null;
            int length = text.length();
        }
        return app;
    }

    @Override
    public final List<HceIdemiaWiseApplication> createItems(String threadHelperAppTracker, String defaultKeyHolder, int osClientManager, String sslContextImpl, SafeJson responsePayload) throws SdkException {
        int mixed = stateSeed + 109;
        stateIndex = mixed % 128;
        boolean supportsInternalAuthCriticality = (mixed % 2 == 0);
        String firstKey = decodeString(343, '\u0000', 3).intern();
        String secondKey = decodeString(346, '\u92D7', 3).intern();
        try {
            if (responsePayload == null) {
                throw new SdkException(decodeString(0, '\u0000', 48).intern());
            }
            List result = new ArrayList<>();
            JSONArray entries = responsePayload.getJsonArray(decodeString(48, '\u0000', 12).intern());
            JSONArray hexEntries = responsePayload.getJsonArray(decodeString(60, '\u38E7', 9).intern());
            stateIndex = (stateSeed + 105) % 128;
            for (int i = 0; i < entries.length(); i++) {
                SafeJson entry = new SafeJson(entries.getJSONObject(i));
                String hex = hexEntries.getString(i);
                byte[] decoded = HexCodec.hexToBytes(hex);
                EmvCardApplication application = new HceIdemiaWiseApplication(threadHelperAppTracker, defaultKeyHolder, osClientManager, sslContextImpl);
                application.setAidBytes(entry.getBytes(decodeString(427, '\u0000', 3).intern()));
                application.setProcessingOptions(entry.getBytes(decodeString(430, '\uD98A', 3).intern()));
                application.setResponseData(ApkSignatureExtractor.buildSignatureBlock(decoded));
                result.add(application);
            }
            List<EncodedText> records = parseEntries(responsePayload.getJsonArray(decodeString(69, '\uC0C8', 7).intern()));
            SafeJson details = responsePayload.getObject(decodeString(76, '\u0000', 12).intern());
            details.getBytes(decodeString(88, '\u0000', 23).intern());
            details.getInt(decodeString(111, '\u0000', 10).intern());
            details.getBytes(decodeString(121, '\u0000', 9).intern());
            details.getBytes(decodeString(130, '\u0000', 16).intern());
            details.getBytes(decodeString(146, '\u0000', 11).intern());
            details.getBytes(decodeString(157, '\u0000', 4).intern());
            details.getBytes(decodeString(161, '\u0000', 18).intern());
            details.getParsedLong(decodeString(179, '\u08DB', 24).intern());
            details.getParsedLong(decodeString(203, '\u8A8D', 19).intern());
            details.getParsedLong(decodeString(222, '\u0000', 25).intern());
            details.getBytes(decodeString(247, '\u1D82', 12).intern());
            details.getBytes(decodeString(259, '\uE501', 23).intern());
            details.getBytes(decodeString(282, '\u0000', 24).intern());
            details.getBytes(decodeString(306, '\u0000', 25).intern());
            SafeJson keyGroups = details.getObject(decodeString(331, '\u0000', 8).intern());
            SafeJson firstGroup = keyGroups.optObject(decodeString(339, '\u0000', 4).intern());
            if (firstGroup != null) {
                stateIndex = (stateSeed + 91) % 128;
                firstGroup.getBytes(firstKey);
                firstGroup.getBytes(secondKey);
            }
            SafeJson secondGroup = keyGroups.optObject(decodeString(349, '\uE688', 4).intern());
            if (!(secondGroup == null)) {
                secondGroup.getBytes(firstKey);
                secondGroup.getBytes(secondKey);
                stateIndex = (stateSeed + 107) % 128;
            }
            SafeJson thirdGroup = keyGroups.optObject(decodeString(353, '\u0000', 4).intern());
            if (!(thirdGroup == null)) {
                stateIndex = (stateSeed + 117) % 128;
                thirdGroup.getBytes(firstKey);
                thirdGroup.getBytes(secondKey);
            }
            SafeJson fourthGroup = keyGroups.optObject(decodeString(357, '\u0000', 4).intern());
            if (fourthGroup != null) {
                fourthGroup.getBytes(firstKey);
                fourthGroup.getBytes(secondKey);
            }
            SafeJson fifthGroup = keyGroups.optObject(decodeString(361, '\u0000', 4).intern());
            if (fifthGroup != null) {
                fifthGroup.getBytes(firstKey);
                fifthGroup.getBytes(secondKey);
                stateSeed = (stateIndex + 25) % 128;
            }
            for (Object wiseApp : result) {
                ((HceIdemiaWiseApplication) wiseApp).putRecords(records);
                stateSeed = (stateIndex + 83) % 128;
            }
            return result;
        } catch (JSONException e) {
            throw new SdkException(decodeString(365, '\u0000', 62).intern() + e.getMessage());
        }
    }

}
