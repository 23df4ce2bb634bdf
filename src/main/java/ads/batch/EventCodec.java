package ads.batch;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.stream.SlidingWindow;
import app.sync.BaseConfig;
import app.sync.RecordConverter;
import app.sync.SyncJob;

/**
 * The mapper of batch jobs: a BatchList for a key and handler, and the batches (SlidingWindow)
 * its records are read into.
 */
public final class EventCodec extends RecordConverter {

    @Override
    public final SyncJob newRequest(String key, String handler, boolean active) {
        return new BatchList(key, handler, active);
    }

    @Override
    public final AuthenticationStep newPayload(AuthState state, short code) {
        return new SlidingWindow(false, state, code);
    }

    @Override
    public final BaseConfig.ConfigState getKind() {
        return BaseConfig.ConfigState.KIND;
    }
}
