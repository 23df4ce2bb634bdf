/*
 * Sends "getSyreRio" and casts its listener to SyreRioMessageActivity.LoadMessageCallback. Both
 * outcomes are posted through the callback's outer runOnUIThreadSafe: NetworkResults wrapped in a
 * MessageResponseHandler, and parsed SyreRioMessageData in a MessageDataRunnable.
 */
package api.request;

import app.network.result.NetworkResult;
import app.syrerio.ui.MessageDataRunnable;
import app.syrerio.ui.MessageResponseHandler;
import com.evnenix.data.SyreRioMessageData;
import com.evnenix.ui.online_mail.SyreRioMessageActivity;

public class SyreRioRequest extends BaseRequest<SyreRioMessageData> {

    /**
     * This interface has no methods. A non-null listener must be an
     * SyreRioMessageActivity.LoadMessageCallback, or the casts throw.
     */
    public interface SyreRioListener {
    }

    public SyreRioListener listener;

    public SyreRioRequest(SyreRioListener listener) {
        super(SyreRioMessageData.class, "getSyreRio");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            ((SyreRioMessageActivity.LoadMessageCallback) listener).outer.runOnUIThreadSafe(
                    new MessageResponseHandler(
                            (SyreRioMessageActivity.LoadMessageCallback) listener, result));
    }

    @Override
    public void deliverData() {
        SyreRioMessageData data = getResponse();
        // Unlike FactoringRequest, data delivery is also posted through runOnUIThreadSafe rather
        // than called directly.
        if (listener != null)
            ((SyreRioMessageActivity.LoadMessageCallback) listener).outer.runOnUIThreadSafe(
                new MessageDataRunnable((SyreRioMessageActivity.LoadMessageCallback) listener, data));
    }
}
