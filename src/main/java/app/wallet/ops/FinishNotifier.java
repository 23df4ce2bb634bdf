/*
 * Bridges app.location5 LocationReporter.ReporterConfig to an ActionCallback, so notifyFinished
 * becomes onClosed and deliverResult becomes onResult, each skipped when the listener is null.
 * Both methods step the static cycle and phase counters, which every instance shares. The counters
 * advance by fixed additions reduced modulo 128, and the methods branch on their parity.
 */
package app.wallet.ops;

import app.location5.LocationReporter;
import app.request3.PageLoader;

public final class FinishNotifier implements LocationReporter.ReporterConfig {
    public static int cycle;
    public static int phase = 1;
    public ActionCallback listener;

    public FinishNotifier(ActionCallback listener) {
        this.listener = listener;
    }

    @Override // app.location5.LocationReporter.ReporterConfig
    public final void notifyFinished() {
        // Starting from phase 1, i is 2, so cycle becomes 2 and the even branch, which can notify
        // the listener, runs.
        int i = FinishNotifier.phase + 1;
        FinishNotifier.cycle = i % 128;
        if ((i % 2 != 0 ? 57 : 77) == 77) {
            if ((this.listener != null ? 9 : 36) == 9) {
                int current = FinishNotifier.cycle;
                // (x & 0x3d) + (x | 0x3d) equals x + 61, so from cycle 2 phase becomes 63.
                int i1 = (current & 0x3d) + (current | 0x3d);
                FinishNotifier.phase = i1 % 128;
                int i2 = i1 % 2;
                this.listener.onClosed();
                int value = FinishNotifier.phase;
                // (x ^ 0x47) + ((x & 0x47) << 1) is x + 71, stored into cycle modulo 128.
                int i3 = (value ^ 0x47) + ((value & 0x47) << 1);
                FinishNotifier.cycle = i3 % 128;
                if (i3 % 2 != 0) {}
            }
            // phase + 67 goes into cycle, and its parity chooses the exit path.
            int i1 = FinishNotifier.phase + 67;
            FinishNotifier.cycle = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 14 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        ActionCallback listener = this.listener;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // app.location5.LocationReporter.ReporterConfig
    public final void deliverResult(PageLoader loader) {
        // cycle + 94 - 1 is cycle + 93, reduced into phase.
        int i = FinishNotifier.cycle + 94 - 1;
        phase = i % 128;
        int i1 = i % 2;
        if ((listener != null ? 0 : 1) != 1) {
            int current = FinishNotifier.cycle;
            // ((x | 0x71) << 1) - (x ^ 0x71) is x + 113. Its parity selects which of two onResult
            // calls runs, so the listener receives the loader once either way.
            int i2 = ((current | 0x71) << 1) - (current ^ 0x71);
            phase = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                listener.onResult(loader);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                listener.onResult(loader);
            }
            int i3 = FinishNotifier.cycle + 7;
            phase = i3 % 128;
            if (i3 % 2 == 0) {}
        }
        int current = FinishNotifier.cycle;
        // (x ^ 0xb) + ((x & 0xb) << 1) is x + 11, and the parity of that sum decides how the
        // method ends.
        int i2 = (current ^ 0xb) + ((current & 0xb) << 1);
        phase = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i3 = 34 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }
}
