package app.sync3;

import android.content.Context;

import app.auth.step.AuthenticationStep;
import app.crypto3.ScmCipher;
import h.json.JsonObjectParser;
import protocol.factory.ProtocolFactory;
import report.timestamp.TimestampReport;
import app.sync.BaseConfig;
import app.sync.TimedItemList;
import app.tokens.TokenEncoder;
import lib.text.cipher.CharCipher;

import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SyncRequest extends TimedItemList<TimestampReport> {
    public static long key2 = -7129358668949516828L;

    public String token;

    public SyncRequest(String key, String token, boolean validToken) {
        super(key, token, validToken);
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    @Override
    public final void prepare(Context context) {
        List<TimestampReport> items = getItems();
        if (items != null) {
            for (AuthenticationStep item : items) {
                item.process(getKey(), new ScmCipher(context));
            }
        }
    }

    @Override
    public final BaseConfig getHandler() {
        return new SyncMapper();
    }

    @Override
    public final JsonObjectParser getAdapter() {
        return new ProtocolFactory();
    }

    @Override
    @SneakyThrows
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        obj.put(TimedItemList.decodeString((short) -47, (byte) 0, 750556402, -482041160, -106).intern(), getKey());
        if (getItems() != null && getWindow() != null) {
            JSONArray itemArr = new JSONArray();
            for (TimestampReport item : getItems()) {
                itemArr.put(item.toJson());
            }
            obj.put(TimedItemList.decodeString((short) 31, (byte) 0, 750556404, -482041166, -106).intern(), itemArr);
            obj.put(TimedItemList.decodeString((short) 125, (byte) 0, 750556415, -482041166, -106).intern(), getWindow().getName());
            Date startDate = getWindow().getStartDate();
            if (startDate != null) {
                // start date in seconds
                obj.put(TimedItemList.decodeString((short) -110, (byte) 0, 750556431, -482041164, -106).intern(), startDate.getTime() / 1000L);
            }
        }
        String tokenObjKey = decode("").intern();
        JSONObject tokenObj = new JSONObject();
        tokenObj.put(decode("").intern(), token);
        JSONArray stepArr = new JSONArray();
        if (getWindow() != null && getItems() != null) {
            for (TimestampReport item : getItems()) {
                stepArr.put(item.toJsonRelativeTo(getWindow().getStartDate()));
            }
        }
        tokenObj.put(decode("").intern(), stepArr);
        obj.put(tokenObjKey, tokenObj);
        obj.put(decode("").intern(), TokenEncoder.encode(token));
        return obj;
    }

    // The first four decoded chars are the XOR key; the rest is the text.
    public static String decode(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] sb = CharCipher.applyKey(key2, chars);
        for (int i = 4; i < sb.length; i++) {
            sb[i] = (char) (sb[i] ^ sb[i % 4] ^ (i - 4) * key2);
        }
        return new String(sb, 4, sb.length - 4);
    }
}
