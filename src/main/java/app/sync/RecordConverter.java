package app.sync;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;

/**
 * The mapper of one kind of sync job: it makes the job for a key and handler, and the steps
 * (items) the server's records are read into.
 */
public abstract class RecordConverter extends BaseConfig {

    public abstract SyncJob newRequest(String key, String handler, boolean active);

    public abstract AuthenticationStep newPayload(AuthState state, short code);

    public abstract BaseConfig.ConfigState getKind();
}
