/*
 * Ties a TracksRequest listener to an OpenAccountViewModel, which it keeps in the final viewModel
 * field.
 */
package app.account2;

import app.cms.request.TracksRequest;

public class TracksListener implements TracksRequest.TracksListener {
    public final OpenAccountViewModel viewModel;

    public TracksListener(OpenAccountViewModel openAccountViewModel) {
        this.viewModel = openAccountViewModel;
    }
}
