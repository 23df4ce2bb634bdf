/*
 * Connects app.card LocationReporter.ReportListener to an ActionCallback, turning forwardResult
 * into onResult and notifyDismissed into onClosed when a listener is present. Before and after
 * forwarding, it advances the static phase and cycle counters by fixed amounts modulo 128. Those
 * counters are shared by all instances.
 */
package app.wallet.ops;

import app.card.LocationReporter;
import app.request3.PageLoader;

public final class ResultForwarder implements LocationReporter.ReportListener {
    public ActionCallback listener;
    public static int cycle;
    public static int phase = 1;

    public ResultForwarder(ActionCallback listener) {
        this.listener = listener;
    }

    @Override // app.card.LocationReporter.ReportListener
    public final void forwardResult(PageLoader loader) {
        int current = ResultForwarder.cycle;
        // ((x | 0x5b) << 1) - (x ^ 0x5b) is x + 91, so from cycle 0 phase becomes 91.
        int i = ((current | 0x5b) << 1) - (current ^ 0x5b);
        ResultForwarder.phase = i % 128;
        int i1 = i % 2;
        ActionCallback listener = this.listener;
        int i2 = 0;
        // The loader reaches the callback only when a listener was given.
        if ((listener != null ? 1 : 0) == 1) {
            int value = ResultForwarder.cycle;
            int i3 = (value ^ 0x47) + ((value & 0x47) << 1);
            ResultForwarder.phase = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onResult(loader);
        }
        int next = ResultForwarder.phase;
        // (x ^ 0x29) + ((x & 0x29) << 1) is x + 41. An even sum returns normally.
        int i3 = (next ^ 0x29) + ((next & 0x29) << 1);
        ResultForwarder.cycle = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // app.card.LocationReporter.ReportListener
    public final void notifyDismissed() {
        int current = ResultForwarder.cycle;
        // The same identity with 0x31 makes phase equal cycle + 49 modulo 128.
        int i = ((current | 0x31) << 1) - (current ^ 0x31);
        phase = i % 128;
        int i1 = i % 2;
        ActionCallback listener = this.listener;
        int i2 = 0;
        if ((listener != null ? 0 : 1) == 0) {
            int value = ResultForwarder.cycle;
            // (x & 0x27) + (x | 0x27) is cycle + 39 into phase.
            int i3 = (value & 0x27) + (value | 0x27);
            phase = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onClosed();
            // phase + 100 - 1 is phase + 99, stored into cycle after onClosed returns.
            int i5 = phase + 100 - 1;
            ResultForwarder.cycle = i5 % 128;
            int i6 = i5 % 2;
        }
        int value = ResultForwarder.cycle;
        int i3 = (value ^ 0x19) + ((value & 0x19) << 1);
        phase = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
