package app.databinding;

import app.network.result.NetworkResult;

public final class ErrorPresenter {

    /**
     * Does nothing.
     *
     * @param errorListener     Class that implements {@link ErrorListener}.
     * @param networkError      Error value.
     */
    public static void showError(ErrorListener errorListener, NetworkResult networkError) {
    }
}
