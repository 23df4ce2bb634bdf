/*
 * Keeps two short counters for an authentication capability and decides how a request is answered.
 * firstValue is loaded from a JSON string that ScmCipher returns under getKeyName(), and
 * secondValue is persisted through toJson and applyJson under a key produced by decode.
 * getCurrentPin returns the sum of the two. notifyListener hands a PRIMARY request straight to the
 * callback and sends any other request to a background StartupTask. setUp and applyJson both call
 * refresh first, which sets the state from a stored flag and reloads firstValue; most methods also
 * rewrite the static revision and counter3 fields, which StartupTask reads and writes too.
 */
package app.auth;

import android.content.Context;

import app.crypto3.ScmCipher;
import app.lifecycle.ServiceLocator;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session5.ActionRequest;
import protocol.state.ResultCallback;
import lib.text.cipher.CharCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRecord extends PinAttemptState {

    /**
     * XORed into every character that decode produces, together with salt and mask, so changing
     * any of the three changes every key that decode returns.
     */
    public static long seed;
    public static int salt;
    public static char mask = '\u1604';
    public static int revision = 1;
    /**
     * The only byte sequence StartupTask reports as MATCHED; the unwrapped secret must equal it
     * exactly.
     */
    public static final byte[] expected = {1};
    public static int counter3;

    /**
     * Set only by readFrom, and left unchanged when the stored value is -1.
     */
    public short firstValue;
    /**
     * Persisted by toJson and applyJson; setUp adds one to it on a FAILED or READY status and
     * zeroes it when a successful result carries headers.
     */
    public short secondValue;

    static {
      // Runs once at class load; with revision at its initial 1, counter3 becomes 46.
      int start = revision + 45;
      counter3 = start % 128;
    }

    public ConfigRecord() {
        super(CipherMode.DEFAULT);
    }

    /**
     * Chooses between answering at once and unwrapping the key on a new thread; the caller is not
     * blocked in the second case.
     */
    @Override
    public final void notifyListener(Context context, AuthCapability feature, ActionRequest request,
                                    ResultCallback store, JsonRecorder recorder) {
      int trap;
      int current = revision;
      // The expression equals current + 0x77; with revision 1 it is 2*119 - 118 = 120, so counter3
      // becomes 120.
      int mixed = ((current | 0x77) << 1) - (current ^ 0x77);
      counter3 = mixed % 128;
      direct: {
        if (mixed % 2 == 0) {
          if (feature == null) {
            break direct;
          }
        } else {
          trap = 17 / 0;
          if (feature == null) {
            break direct;
          }
        }
        int next = revision;
        int shifted = (next ^ 0x61) + ((next & 0x61) << 1);
        counter3 = shifted % 128;
        // A PRIMARY feature is answered synchronously by passing the request itself to store, and
        // no StartupTask is started.
        if (feature == AuthCapability.PRIMARY) {
          int step = revision + 18 - 1;
          counter3 = step % 128;
          int primary = StateTracker.primary;
          int advanced = (primary ^ 0x1d) + ((primary & 0x1d) << 1);
          StateTracker.secondary = advanced % 128;
          store.handle(request);
          if (advanced % 2 != 0) {
            trap = ((Object[]) null).length;
          }
          int closing = StateTracker.secondary + 61;
          StateTracker.primary = closing % 128;
          if (closing % 2 == 0) {
            trap = ((Object[]) null).length;
          }
          return;
        }
      }
      // Reached for a null feature and for every feature other than PRIMARY; the task holds this
      // record and may change its fields from the other thread.
      new Thread(new StartupTask(this, context, request, store, recorder)).start();
      int last = revision;
      int finished = (last ^ 0x33) + ((last & 0x33) << 1);
      counter3 = finished % 128;
      if (finished % 2 != 0) {
        trap = 28 / 0;
      }
    }

    /**
     * Builds a string by XORing each data character with a keystream that CharCipher.step derives
     * from the lane and table characters; the result has the same length as data.
     */
    public static String decode(char key, String lane, String data, int offset, String table) {
      int trap;
      char[] tableChars = null;
      if (table != null) {
        int step = revision + 55;
        counter3 = step % 128;
        tableChars = table.toCharArray();
        if (step % 2 != 0) {
          trap = 35 / 0;
        }
      }
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] laneChars = null;
      if (lane != null) {
        int step = revision + 77;
        counter3 = step % 128;
        laneChars = lane.toCharArray();
        if (step % 2 != 0) {
          trap = ((Object[]) null).length;
        }
      }
      // Works on copies, so the lane and table strings passed in are never touched; key is folded
      // into the first lane character and offset into the third table character.
      char[] laneCopy = laneChars.clone();
      char[] tableCopy = tableChars.clone();
      laneCopy[0] = (char) (key ^ laneCopy[0]);
      tableCopy[2] += (char) offset;
      int length = dataChars.length;
      char[] out = new char[length];
      int index = 0;
      while (index < length) {
        CharCipher.step(laneCopy, tableCopy, index);
        // Lane element (index + 3) % 4 is taken after CharCipher.step has run for this index, then
        // seed, salt and mask are XORed in.
        out[index] = (char) (int) (dataChars[index] ^ laneCopy[(index + 3) % 4] ^ seed ^ salt ^ mask);
        index++;
        int step = counter3 + 105;
        revision = step % 128;
      }
      return new String(out);
    }

    public static short getFirstValue(ConfigRecord record) {
      int step = counter3 + 7;
      revision = step % 128;
      short value = record.firstValue;
      int closing = counter3 + 3;
      revision = closing % 128;
      if (closing % 2 != 0) {
        return value;
      }
      throw null;
    }

    public static short getSecondValue(ConfigRecord record) {
      int trap;
      int current = counter3;
      int mixed = ((current | 0x2f) << 1) - (current ^ 0x2f);
      revision = mixed % 128;
      short value = record.secondValue;
      int next = counter3;
      int closing = (next & 9) + (next | 9);
      revision = closing % 128;
      if (closing % 2 == 0) {
        trap = ((Object[]) null).length;
      }
      return value;
    }

    /**
     * Adds secondValue to the parent's JSON; a JSONException makes the whole result null rather
     * than a partial object.
     */
    @Override
    public final JSONObject toJson() {
      int trap;
      int current = revision;
      int mixed = (current & 0x65) + (current | 0x65);
      counter3 = mixed % 128;
      JSONObject obj = super.toJson();
      try {
        obj.put(decode('\0', "", "", 491029601, "").intern(), secondValue);
      } catch (JSONException e) {
        return null;
      }
      if (mixed % 2 != 0) {
        trap = 14 / 0;
      }
      int step = counter3 + 25;
      revision = step % 128;
      int next = revision;
      int closing = (next ^ 0x65) + ((next & 0x65) << 1);
      counter3 = closing % 128;
      return obj;
    }

    /**
     * Updates secondValue from the outcome of a page load and triggers a sync through
     * ServiceLocator when a counter changed, then defers to the parent.
     */
    @Override
    public final JSONObject setUp(Context context, boolean enabled, PageLoader refresher) {
      int trap;
      int current = revision;
      int mixed = (current & 0x61) + (current | 0x61);
      counter3 = mixed % 128;
      short saved;
      checked: {
        if (mixed % 2 == 0) {
          // Taken before refresh, because refresh can reload firstValue through readFrom;
          // comparing against it later shows whether the reload changed the value.
          saved = firstValue;
          refresh(context, enabled);
          // Without PRIMARY support the method returns null and the parent's setUp is not called.
          if (supports(AuthCapability.PRIMARY)) {
            break checked;
          }
        } else {
          saved = firstValue;
          refresh(context, enabled);
          boolean supported = supports(AuthCapability.PRIMARY);
          trap = 15 / 0;
          if (supported) {
            break checked;
          }
        }
        int next = revision;
        int shifted = (next ^ 0x39) + ((next & 0x39) << 1);
        counter3 = shifted % 128;
        if (shifted % 2 == 0) {
          int counter = counter3;
          int closing = (counter & 0x25) + (counter | 0x25);
          revision = closing % 128;
          return null;
        }
        throw null;
      }
      boolean ready = refresher.isSuccessful();
      update: {
        if (!ready) {
          int step = revision + 39;
          counter3 = step % 128;
          // A status other than FAILED or READY leaves secondValue alone and skips the sync;
          // FAILED and READY both count as one more attempt.
          if (refresher.getStatus() != ResultStatus.FAILED) {
            int counter = counter3;
            int advanced = ((counter | 0x69) << 1) - (counter ^ 0x69);
            revision = advanced % 128;
            if (advanced % 2 == 0) {
              ResultStatus status = refresher.getStatus();
              ResultStatus readyStatus = ResultStatus.READY;
              trap = 7 / 0;
              if (status != readyStatus) {
                break update;
              }
            } else if (refresher.getStatus() != ResultStatus.READY) {
              break update;
            }
          }
          short current2 = secondValue;
          // Equals current2 + 1: for 2 it is (3 << 1) - 3 = 3; at 32767 the cast wraps the result
          // to -32768.
          secondValue = (short) (((current2 | 1) << 1) - (current2 ^ 1));
        } else {
          // A successful result with null or empty header values changes nothing and skips the
          // sync.
          if (refresher.getHeaders().values() == null) {
            break update;
          }
          int step = revision + 14 - 1;
          counter3 = step % 128;
          if (step % 2 != 0) {
            boolean hollow = refresher.getHeaders().values().isEmpty();
            trap = ((Object[]) null).length;
            if (hollow) {
              break update;
            }
          } else if (refresher.getHeaders().values().isEmpty()) {
            break update;
          }
          // Resetting to zero; if the counter was already zero and firstValue did not change
          // during refresh, there is nothing to sync.
          short bounty = secondValue;
          secondValue = 0;
          if (bounty == secondValue) {
            int counter = counter3;
            int advanced = (counter ^ 0x3b) + ((counter & 0x3b) << 1);
            revision = advanced % 128;
            if (advanced % 2 == 0) {
              throw null;
            }
            if (saved == firstValue) {
              break update;
            }
          }
        }
        // Reached only when secondValue or firstValue changed in this call.
        ServiceLocator.getInstance().getSyncer().dispatch(context);
        int last = revision;
        int closing = (last & 3) + (last | 3);
        counter3 = closing % 128;
      }
      return super.setUp(context, enabled, refresher);
    }

    /**
     * Restores secondValue from obj after the parent has applied its own part and refresh has
     * reloaded the enabled state and firstValue.
     */
    @Override
    public final void applyJson(Context context, boolean enabled, JSONObject obj) {
      int trap;
      int current = counter3;
      int mixed = (current & 0x27) + (current | 0x27);
      revision = mixed % 128;
      if (mixed % 2 != 0) {
        super.applyJson(context, enabled, obj);
        refresh(context, enabled);
        if (obj == null) {
          int step = counter3 + 17;
          revision = step % 128;
          return;
        }
      } else {
        super.applyJson(context, enabled, obj);
        refresh(context, enabled);
        trap = 16 / 0;
        if (obj == null) {
          int step = counter3 + 17;
          revision = step % 128;
          return;
        }
      }
      int next = revision;
      int shifted = (next ^ 0x5d) + ((next & 0x5d) << 1);
      counter3 = shifted % 128;
      if (shifted % 2 != 0) {
        obj.length();
        throw null;
      }
      // An empty object keeps the current secondValue; a non-empty one without the key sets it to
      // 0 through the optInt default.
      if (obj.length() != 0) {
        secondValue = (short) obj.optInt(decode('\0', "", "", 491029601, "").intern(), 0);
        int last = revision;
        int closing = (last & 0x57) + (last | 0x57);
        counter3 = closing % 128;
        if (closing % 2 == 0) {
          return;
        }
        trap = 0 / 0;
        return;
      }
      int step = counter3 + 17;
      revision = step % 128;
    }

    @Override
    public final short getCurrentPin() {
      int current = revision;
      int mixed = (current & 0x1b) + (current | 0x1b);
      counter3 = mixed % 128;
      short s1 = secondValue;
      short s2 = firstValue;
      int counter = counter3;
      int closing = (counter ^ 0x4b) + ((counter & 0x4b) << 1);
      revision = closing % 128;
      // Equals s1 + s2 cast to short: with secondValue 3 and firstValue 5 it is (3 ^ 5) + ((3 & 5)
      // << 1) = 6 + 2 = 8.
      return (short) ((s1 ^ s2) + ((s1 & s2) << 1));
    }

    /**
     * Reads the stored JSON for this record's key and copies one integer field into firstValue.
     */
    public final void readFrom(ScmCipher cipher) {
      int trap;
      try {
        String data = cipher.fetchString(getKeyName());
        JSONObject obj = new JSONObject(data);
        short value = (short) obj.getInt(decode('\0', "", "", 0, "").intern());
        // -1 stored under the key means no value, so firstValue keeps what it had.
        if (value != -1) {
          int step = revision + 83;
          counter3 = step % 128;
          firstValue = value;
          if (step % 2 != 0) {
            trap = ((Object[]) null).length;
          }
        }
      } catch (JSONException e) {
        return;
      }
      int closing = revision + 35;
      counter3 = closing % 128;
      if (closing % 2 != 0) {
        trap = ((Object[]) null).length;
      }
    }

    /**
     * Sets the state from the stored enabled flag and the caller's enabled argument, and reloads
     * firstValue only while the stored flag is true.
     */
    public final void refresh(Context context, boolean enabled) {
      int trap;
      int current = revision;
      int mixed = ((current | 0x3f) << 1) - (current ^ 0x3f);
      counter3 = mixed % 128;
      active: {
        if (mixed % 2 == 0) {
          if (!isEnabled(context)) {
            break active;
          }
        } else {
          boolean present = isEnabled(context);
          trap = ((Object[]) null).length;
          if (!present) {
            break active;
          }
        }
        AuthState state;
        // The stored flag must be true and enabled must be true for ACTIVE; otherwise the state is
        // INACTIVE.
        if (enabled) {
          int counter = counter3;
          int advanced = (counter ^ 0x11) + ((counter & 0x11) << 1);
          revision = advanced % 128;
          state = AuthState.ACTIVE;
        } else {
          state = AuthState.INACTIVE;
        }
        setState(state);
        readFrom(new ScmCipher(context));
        int step = revision + 103;
        counter3 = step % 128;
        return;
      }
      // A false or unreadable stored flag forces INACTIVE regardless of enabled, and firstValue is
      // not reloaded.
      setState(AuthState.INACTIVE);
      int last = revision;
      int closing = (last ^ 0x5b) + ((last & 0x5b) << 1);
      counter3 = closing % 128;
    }

    /**
     * Reads a boolean from the same stored JSON that readFrom uses; any JSONException, including a
     * missing key, yields false.
     */
    public final boolean isEnabled(Context context) {
      int trap;
      boolean result;
      try {
        String raw = new ScmCipher(context).fetchString(getKeyName());
        result = new JSONObject(raw)
                .getBoolean(decode('\ub1d3', "", "", 565508887, "").intern());
      } catch (JSONException e) {
        return false;
      }
      int current = revision;
      int closing = (current ^ 0xb) + ((current & 0xb) << 1);
      counter3 = closing % 128;
      if (closing % 2 != 0) {
        trap = ((Object[]) null).length;
      }
      return result;
    }

    /**
     * Appends both counters as decimal numbers after the parent's text, each preceded by a label
     * from decode.
     */
    @Override
    public final String toString() {
      String text = super.toString() + decode('\0', "", "", 0, "").intern() + (int) firstValue
              + decode('\0', "", "", 0, "").intern() + (int) secondValue + "";
      int step = revision + 46 - 1;
      counter3 = step % 128;
      return text;
    }
}
