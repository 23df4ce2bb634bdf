package app.sync3;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.auth.step.JsonAuthStep;
import app.json.SafeJson;
import report.timestamp.TimestampReport;
import app.sync.BaseConfig;
import app.sync.RecordConverter;
import app.sync.SyncJob;
import app.intent.ViewUtils;

import java.sql.Timestamp;

public final class SyncMapper extends RecordConverter {
    public static int offset = 4 + 1;

    public SyncMapper() {
        decodeName(2 * 8, 61 - 48, "", true, 0 + 109).intern();
        decodeName(18 + 2, 67 - 52, "", true, 0 + 113).intern();
    }

    public static String decodeName(int bytes, int trim, String name, boolean reverse, int start) {
        char[] array = name != null ? name.toCharArray() : null;
        char[] decoded = new char[bytes];
        for (int i = 0; i < bytes; i++) {
            decoded[i] = (char) (array[i] + start);
            decoded[i] -= offset;
        }
        if (!(trim <= 0)) {
            char[] limit = new char[bytes];
            ViewUtils.copyArrays(decoded, 0, limit, 0, bytes, bytes, trim, limit, 0, decoded, trim, limit, trim, decoded, 0);
        }
        if (!reverse) return new String(decoded);
        char[] opp = new char[bytes];
        for (int k = 0; k < bytes; k++) {
            opp[k] = decoded[bytes - k - 1];
        }
        return new String(opp);
    }

    @Override
    public final AuthenticationStep newPayload(AuthState event, short counter) {
        return new TimestampReport(false, event, counter);
    }

    @Override
    public final SyncJob newRequest(String key, String token, boolean validToken) {
        return new SyncRequest(key, token, validToken);
    }

    @Override
    public final SafeJson initHandler(SyncJob syncJob) {
        SyncRequest request = (SyncRequest) syncJob;
        SafeJson handler = super.initHandler(request);
        String value = decodeName(20, 15, "", false, 109).intern();
        handler.putString(value, request.getToken());
        return handler;
    }

    public final SafeJson toTimestampJson(TimestampReport report) {
        SafeJson json = super.visitList(report);
        if (report.getCreatedAt() != null) {
            json.putLong(decodeName(2 * 8, 60 - 47, "", true, 46 + 63).intern(), report.getCreatedAt().getTime());
        }
        if (!(report.getUpdatedAt() == null)) {
            json.putLong(decodeName(20, 15, "", true, 113).intern(), report.getUpdatedAt().getTime());
        }
        return json;
    }

    @Override
    public final SafeJson visitList(JsonAuthStep step) {
        return toTimestampJson((TimestampReport) step);
    }

    @Override
    public final SafeJson toAuthJson(AuthenticationStep step) {
        return toTimestampJson((TimestampReport) step);
    }

    @Override
    public final AuthenticationStep readModel(SafeJson json) {
        return readEntry(json);
    }

    @Override
    public final JsonAuthStep toModel(SafeJson json) {
        return readEntry(json);
    }

    public final TimestampReport readEntry(SafeJson json) {
        TimestampReport model = (TimestampReport) super.toModel(json);
        if (json.has(decodeName(16, 13, "", true, 109).intern())) {
            model.setCreatedAt(new Timestamp(json.getLong(decodeName(16, 13, "", true, 109).intern())));
        }
        if (json.has(decodeName(8 + 12, 38 - 23, "", true, 113).intern())) {
            model.setUpdatedAt(new Timestamp(json.getLong(decodeName(20, 15, "", true, 113).intern())));
        }
        return model;
    }

    @Override
    public final SyncJob writeRecord(SafeJson obj) {
        SyncRequest req = (SyncRequest) super.writeRecord(obj);
        String token = obj.getString(decodeName(20, 15, "", false, 109).intern());
        req.setToken(token);
        return req;
    }

    @Override
    public final BaseConfig.ConfigState getKind() {
        return BaseConfig.ConfigState.KIND;
    }
}
