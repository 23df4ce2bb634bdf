/*
 * Runs on its own thread to unwrap the request's primary key through the native wrapper on
 * ScmCipher and report the outcome to the ResultCallback. It wipes the key buffers, reloads the
 * record's firstValue, and then compares the unwrapped secret with ConfigRecord.expected. A match
 * is reported as MATCHED. A mismatch zeroes secondValue and saves the record through JsonRecorder
 * when PRIMARY is supported, then hands the request back to the callback. An empty secret is
 * reported as EMPTY. WalletNotifier is told of a sent transaction when a counter changed during
 * the run, and the task also updates the static counters of ConfigRecord and ScmCipher.
 */
package app.auth;

import android.content.Context;

import app.crypto3.ScmCipher;
import app.session5.ActionRequest;
import protocol.state.CallbackStatus;
import protocol.state.ResultCallback;
import app.wallet.WalletNotifier;

import java.util.Arrays;

public final class StartupTask implements Runnable {

    public static int cursor;
    public static int sequence = 1;

    public ConfigRecord config;
    public Context context;
    /**
     * The request whose primary key is unwrapped; on a mismatch it is passed back to store.
     */
    public ActionRequest loader;
    public ResultCallback store;
    public JsonRecorder callback;

    public StartupTask(ConfigRecord config, Context context, ActionRequest loader,
                      ResultCallback store, JsonRecorder callback) {
      this.config = config;
      this.context = context;
      this.loader = loader;
      this.store = store;
      this.callback = callback;
    }

    @Override
    public final void run() {
      int trap;
      ScmCipher cipher = new ScmCipher(this.context);
      // Padded with padBlock, wrapped by scmJni with mode 2, then stripped with unpadBlock; secret
      // holds the result.
      byte[] payload = loader.getPrimaryKey();
      int round = ScmCipher.size;
      int step = (round & 1) + (round | 1);
      ScmCipher.offset = step % 128;
      byte[] encryptedKey;
      byte[] secret;
      // The second and third arguments to wrapData depend on the parity of ScmCipher.size + 1.
      if (step % 2 == 0) {
        encryptedKey = ScmCipher.padBlock(payload);
        secret = ScmCipher.unpadBlock(cipher.scmJni.wrapData(null, 0, 14, 2, encryptedKey));
      } else {
        encryptedKey = ScmCipher.padBlock(payload);
        secret = ScmCipher.unpadBlock(cipher.scmJni.wrapData(null, 1, 127, 2, encryptedKey));
      }
      // Clears the caller's key bytes once they have been wrapped, so the plain key does not stay
      // in the request's array.
      if (payload != null) {
        Arrays.fill(payload, (byte) 0);
        int next = ScmCipher.size + 111;
        ScmCipher.offset = next % 128;
      }
      // The padded copy is overwritten too, with zeros or ones depending on the counter parity.
      if (encryptedKey != null) {
        int current = ScmCipher.size;
        int next = ((current | 0x15) << 1) - (current ^ 0x15);
        ScmCipher.offset = next % 128;
        if (next % 2 != 0) {
          Arrays.fill(encryptedKey, (byte) 1);
        } else {
          Arrays.fill(encryptedKey, (byte) 0);
        }
      }
      int check = ScmCipher.size + 22 - 1;
      ScmCipher.offset = check % 128;
      if (check % 2 == 0) {
        // Snapshots taken before readFrom, so changes from the reload or from the reset below can
        // be detected.
        short secondBefore = ConfigRecord.getSecondValue(this.config);
        short firstBefore = ConfigRecord.getFirstValue(this.config);
        ConfigRecord rec = this.config;
        ScmCipher reader = new ScmCipher(this.context);
        int tick = ConfigRecord.counter3 + 32 - 1;
        ConfigRecord.revision = tick % 128;
        rec.readFrom(reader);
        int revision = ConfigRecord.revision;
        int tock = (revision ^ 1) + ((revision & 1) << 1);
        ConfigRecord.counter3 = tock % 128;
        short firstAfter = ConfigRecord.getFirstValue(this.config);
        // A null or empty secret skips the comparison and is reported as EMPTY.
        if (secret != null && secret.length != 0) {
          int currentRevision = ConfigRecord.revision;
          int mixed = ((currentRevision | 0x5f) << 1) - (currentRevision ^ 0x5f);
          ConfigRecord.counter3 = mixed % 128;
          byte[] expected;
          if (mixed % 2 != 0) {
            expected = ConfigRecord.expected;
            trap = 84 / 0;
          } else {
            expected = ConfigRecord.expected;
          }
          verify: {
            if (Arrays.equals(secret, expected)) {
              int matched = cursor + 78 - 1;
              sequence = matched % 128;
              if (matched % 2 == 0) {
                store.handle(CallbackStatus.MATCHED);
                trap = 75 / 0;
                // After a match the wallet is notified only if readFrom changed firstValue.
                if (firstBefore == firstAfter) {
                  break verify;
                }
              } else {
                store.handle(CallbackStatus.MATCHED);
                if (firstBefore == firstAfter) {
                  break verify;
                }
              }
              new WalletNotifier();
              WalletNotifier.getInstance(context).onTransactionSent(context);
              return;
            }
            // On a mismatch with PRIMARY support the attempt counter is cleared and the record is
            // saved; toJson writes the new secondValue.
            if (this.config.supports(AuthCapability.PRIMARY)) {
              int start = cursor;
              int shifted = (start & 0x69) + (start | 0x69);
              sequence = shifted % 128;
              ConfigRecord target = this.config;
              int counter = ConfigRecord.counter3;
              int advanced = (counter ^ 3) + ((counter & 3) << 1);
              ConfigRecord.revision = advanced % 128;
              target.secondValue = 0;
              int bumped = ConfigRecord.counter3 + 101;
              ConfigRecord.revision = bumped % 128;
              callback.save(this.context, target.toJson());
              int end = cursor;
              int finished = ((end | 0x3b) << 1) - (end ^ 0x3b);
              sequence = finished % 128;
            }
            store.handle(loader);
            // Notifies the wallet if the reset changed secondValue or if the reload changed
            // firstValue.
            if (secondBefore != ConfigRecord.getSecondValue(this.config) || firstBefore != firstAfter) {
              new WalletNotifier();
              WalletNotifier.getInstance(context).onTransactionSent(context);
            }
          }
          int closing = sequence + 114 - 1;
          cursor = closing % 128;
          if (closing % 2 == 0) {
            return;
          }
          trap = 63 / 0;
          return;
        }
        store.handle(CallbackStatus.EMPTY);
        int closing = cursor + 49;
        sequence = closing % 128;
        if (closing % 2 != 0) {
          return;
        }
        trap = 35 / 0;
        return;
      }
      throw null;
    }
}
