/*
 * Adapts LocationUploader.UploadConfig events to an ActionCallback, passing a result on as
 * onResult and an abort as onClosed, each only when a listener is set. Every call also advances
 * the static counters cycle and phase. These counters are shared by all instances and kept in the
 * range 0 to 127 by reducing modulo 128.
 */
package app.wallet.ops;

import app.location.LocationUploader;
import app.request3.PageLoader;

public final class AbortNotifier implements LocationUploader.UploadConfig {
    public static int cycle;
    public static int phase = 1;
    public ActionCallback listener;

    public AbortNotifier(ActionCallback listener) {
        this.listener = listener;
    }

    @Override // app.location.LocationUploader.UploadConfig
    public final void relayResult(PageLoader loader) {
        int current = AbortNotifier.cycle;
        // (x ^ 0x4d) + ((x & 0x4d) << 1) equals x + 77, so with cycle at 0 phase becomes 77.
        int i = (current ^ 0x4d) + ((current & 0x4d) << 1);
        AbortNotifier.phase = i % 128;
        int i1 = i % 2;
        // A null listener skips forwarding, and the loader is dropped without error.
        if ((listener != null ? 71 : 42) == 71) {
            int i2 = AbortNotifier.phase + 30 - 1;
            AbortNotifier.cycle = i2 % 128;
            int i3 = i2 % 2;
            listener.onResult(loader);
            int value = AbortNotifier.phase;
            int i4 = (value ^ 0x27) + ((value & 0x27) << 1);
            AbortNotifier.cycle = i4 % 128;
            if (i4 % 2 != 0) {}
        }
        // cycle + 109 is reduced modulo 128 into phase whether or not the listener was called.
        int i2 = AbortNotifier.cycle + 109;
        AbortNotifier.phase = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // app.location.LocationUploader.UploadConfig
    public final void notifyAborted() {
        // The parity of cycle + 117 picks one of two branches, and both call onClosed only for a
        // non-null listener.
        int i = cycle + 117;
        phase = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 0) {
            if ((this.listener != null ? 0 : 1) != 1) {
                this.listener.onClosed();
            }
        } else {
            ActionCallback listener = this.listener;
            int i3;
            try {
                int length = ((Object[]) null).length;
                i3 = listener != null ? 42 : 60;
            } catch (Throwable th) {
                throw th;
            }
            if (i3 != 60) {
                this.listener.onClosed();
            }
        }
        // phase + 47 goes into cycle modulo 128, and its parity decides how the method ends.
        int i3 = phase + 47;
        cycle = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }
}
