package app.syrerio.ui;

import app.network.result.NetworkResult;

import com.evnenix.data.SyreRioMessageData;
import com.evnenix.ui.online_mail.SyreRioMessageActivity;

public class MessageResponseHandler implements Runnable {

    public final SyreRioMessageActivity.LoadMessageCallback callback;
    public final NetworkResult result;

    public MessageResponseHandler(SyreRioMessageActivity.LoadMessageCallback callback, NetworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        SyreRioMessageActivity activity = this.callback.outer;
        SyreRioMessageActivity.getFibiHeader(activity).setProgressBarVisibility(false);
        SyreRioMessageActivity.getFibiHeader(activity).setErrorMessage(this.result);
        // A success that carries a message still has the message's PDF to show.
        if(this.result.isSuccess()) {
            SyreRioMessageActivity.showMessageFragment(activity, (SyreRioMessageData)this.result.response);
        }
    }
}
