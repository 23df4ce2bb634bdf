package app.databinding;

import app.network.result.NetworkResult;

/**
 * Class implementing this interface should provide
 * access to the error views so that errors can be displayed.
 */
public interface ErrorListener {

    /**
     * Indicates if a loading of some request is in progress.
     *
     * @param indicate Boolean to indicate progress or not.
     */
    void indicateLoading(boolean indicate);

    /**
     * Shows an error message to the user.
     *
     * @param error    Error to be displayed.
     */
    void showFibiError( NetworkResult error);
}
