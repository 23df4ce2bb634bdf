package app.transfer.steps;

import transfers.ComingTransfersRequest;
import app.databinding.BaseActivity;

/**
 * Coming transfers listener bound to an activity and a tag.
 */
public class TransferDetailsCallback implements ComingTransfersRequest.ComingTransfersListener {

    public BaseActivity fragment;

    public String tag;

    /**
     * Both values are stored as given, without null checks.
     */
    public TransferDetailsCallback(BaseActivity fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

}
