package app.events;

import app.request3.PageLoader;
import app.state.PayloadSource;

import org.json.JSONObject;

/**
 * The validation's content is the credentials alone: it adds nothing to the form and hands the
 * result on as it is.
 */
public final class IdentityStageA extends PayloadSource {
    @Override
    public final JSONObject buildPayload() {
        return null;
    }

    @Override
    public final PageLoader transform(PageLoader result) {
        return result;
    }
}
