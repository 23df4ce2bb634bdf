package ads.batch;

import android.content.Context;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.auth.step.JsonAuthStep;
import net.valnelor.items.ItemParser;
import h.json.JsonObjectParser;
import app.stream.SlidingWindow;
import app.sync.BaseConfig;
import app.sync.SyncJob;

import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BatchList extends SyncJob<SlidingWindow> {

    public int total = 1;

    public BatchList(String key, String handler, boolean active) {
        super(key, handler, active);
    }

    public static int[] cipherKey = {};

    @Override
    public final boolean accepts(Context context, AuthenticationStep sample) {
        SlidingWindow window = (SlidingWindow) sample;

        if (getItems() == null) {
            setItems(new ArrayList<>());
        }
        boolean changed;
        if (!getItems().isEmpty()) {
            SlidingWindow reference = getItems().get(0);
            if (reference.getExtent() == window.getExtent()) {
                window.setPosition(reference.getPosition());
                changed = window.getState() != reference.getState();
                getItems().set(0, window);
            } else {
                total += reference.getPosition();
                getItems().set(0, window);
                changed = true;
            }
        } else {
            getItems().add(0, window);
            changed = true;
        }
        return changed;
    }

    // Each int holds two chars; every four chars are deciphered as one block.
    public static String decodeString(int[] segments, int len) {
        char[] block = new char[4];
        char[] chars = new char[segments.length << 1];
        int[] key = cipherKey.clone();
        for (int i = 0; i < segments.length; i += 2) {
            block[0] = (char) (segments[i] >> 16);
            block[1] = (char) segments[i];
            block[2] = (char) (segments[i + 1] >> 16);
            block[3] = (char) segments[i + 1];
            CharCipher.process(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        return new String(chars, 0, len);
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();
            result.put(decodeString(new int[] {}, 2).intern(), getKey());

            List<SlidingWindow> items = getItems();
            if (items != null && getSchedule() != null) {
                JSONArray history = null;
                SlidingWindow item = getItems().get(0);
                if (item != null) {
                    int total = this.total;
                    if (item.limit != 0) {
                        history = new JSONArray();
                        for (int idx = 0; idx < item.position; idx++) {
                            JSONObject segment = new JSONObject();
                            segment.put(SlidingWindow.decryptString("").intern(),
                                    total + idx);
                            segment.put(SlidingWindow.decryptString("").intern(),
                                    AuthState.USED.value());
                            history.put(segment);
                        }
                        for (int y1 = item.position; y1 < item.limit; y1++) {
                            JSONObject segment1 = new JSONObject();
                            segment1.put(SlidingWindow.decryptString("").intern(),
                                    total + y1);
                            segment1.put(SlidingWindow.decryptString("").intern(),
                                    item.getState().value());
                            history.put(segment1);
                        }
                    }
                }
                result.put(decodeString(new int[] {}, 11).intern(), history);
                result.put(decodeString(new int[] {}, 16).intern(),
                        getSchedule().getCount());

                Date end = getSchedule().getEndDate();
                if (end != null) {
                    result.put(decodeString(new int[] {}, 10).intern(),
                            end.getTime() / 1000L);
                }
            }
            return result;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    @Override
    public final BaseConfig getHandler() {
        return new EventCodec();
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public final JsonObjectParser getAdapter() {
        return new ItemParser();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final JsonAuthStep getModel() {
        if (getItems() == null) {
            return null;
        }
        if (getItems().get(0) == null) {
            return null;
        }
        if (getSchedule() == null) {
            return null;
        }
        Date endDate = getSchedule().getEndDate();
        if (endDate != null && endDate.before(new Date())) {
            return null;
        }
        return getItems().get(0).createSegment(total);
    }

    @Override
    public final void refresh() {
        // Nothing to refresh.
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
