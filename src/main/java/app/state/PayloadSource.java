package app.state;

import app.request3.PageLoader;

import org.json.JSONObject;

/**
 * Supplies extra form content for a wallet validation and adjusts its result.
 */
public abstract class PayloadSource {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
    /**
     * Builds the entries merged into the submitted form content.
     *
     * @return The entries, or null for none.
     */
    public abstract JSONObject buildPayload();

    /**
     * Adjusts the result before it is handed on.
     *
     * @param result The result of the validation
     * @return The result to hand on
     */
    public abstract PageLoader transform(PageLoader result);
}
