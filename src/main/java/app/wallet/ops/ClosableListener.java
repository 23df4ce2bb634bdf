/*
 * Adapts app.location3 LocationReporter.ReporterCallback events to an ActionCallback, passing
 * onResult and onClosed through to the held listener when it is not null. Each call first updates
 * the static counters phase and cycle, which are shared across instances and kept below 128. Their
 * parity decides which branch runs.
 */
package app.wallet.ops;

import app.location3.LocationReporter;
import app.request3.PageLoader;

public final class ClosableListener implements LocationReporter.ReporterCallback {
    public static int cycle;
    public static int phase = 1;
    public ActionCallback listener;

    public ClosableListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override // app.location3.LocationReporter.ReporterCallback
    public final void onResult(PageLoader loader) {
        int current = ClosableListener.phase;
        // (x ^ 0x1d) + ((x & 0x1d) << 1) is x + 29, so from phase 1 cycle becomes 30, which is
        // even and takes the forwarding branch.
        int i = (current ^ 0x1d) + ((current & 0x1d) << 1);
        ClosableListener.cycle = i % 128;
        if ((i % 2 != 0 ? 22 : 71) == 71) {
            ActionCallback listener = this.listener;
            int i1 = 0;
            // A null listener skips straight to the counter update, so nothing is forwarded.
            if ((listener != null ? 0 : 1) != 1) {
                int value = ClosableListener.cycle;
                // ((x | 9) << 1) - (x ^ 9) also equals x + 9. From cycle 30 it gives 39, which is
                // odd, so the later plain onResult call delivers the loader.
                int i2 = ((value | 9) << 1) - (value ^ 9);
                ClosableListener.phase = i2 % 128;
                if ((i2 % 2 == 0 ? 1 : i1) != 0) {
                    this.listener.onResult(loader);
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                this.listener.onResult(loader);
            }
            int next = ClosableListener.phase;
            // Adds 0x65 (101) to phase modulo 128 into cycle before returning.
            int i2 = ((next | 0x65) << 1) - (next ^ 0x65);
            ClosableListener.cycle = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        ActionCallback listener = this.listener;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // app.location3.LocationReporter.ReporterCallback
    public final void onClosed() {
        int current = ClosableListener.cycle;
        // (x & 5) + (x | 5) equals x + 5, the same addition written with bit operations.
        int i = (current & 5) + (current | 5);
        phase = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 1) {
            ActionCallback listener = this.listener;
            int i3;
            try {
                int length = ((Object[]) null).length;
                i3 = listener != null ? 75 : 93;
            } catch (Throwable th) {
                throw th;
            }
            if (i3 == 93) {
                return;
            }
        } else if ((this.listener != null ? 91 : 0) != 91) {
            return;
        }
        // cycle + 108 - 1 is cycle + 107, reduced modulo 128 into phase. Its parity picks which
        // onClosed call runs.
        int i3 = ClosableListener.cycle + 108 - 1;
        phase = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 0) {
            this.listener.onClosed();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        this.listener.onClosed();
    }
}
