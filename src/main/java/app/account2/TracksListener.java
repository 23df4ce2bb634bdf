package app.account2;

import app.cms.request.TracksRequest;

/**
 * Binds track request callbacks to the owning view model.
 */
public class TracksListener implements TracksRequest.Callback {
    public final OpenAccountViewModel owner;

    public TracksListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }
}
