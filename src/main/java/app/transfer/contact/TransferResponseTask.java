/*
 * Runnable that moves the activity to step 2 after a lookup response arrives. It ends the loading
 * state, stores the response's timestamp as secondAuthTimestamp, and then calls showStep2 with the
 * response.
 */
package app.transfer.contact;

import com.evnenix.data.TransferToContactResponseData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class TransferResponseTask implements Runnable
{
    public final TransferToContactMainActivity.Step1LookupCallback fragment;
    public final TransferToContactResponseData responseData;

    public TransferResponseTask(TransferToContactMainActivity.Step1LookupCallback lookupCallback, TransferToContactResponseData responseData) {
        super();

        this.fragment = lookupCallback;
        this.responseData = responseData;
    }

    @Override
    public void run() {

       this.fragment.activity.setLoadingState(false);

        // The timestamp is stored before showStep2 runs, so it is already set when step 2 starts.
        this.fragment.activity.secondAuthTimestamp = this.responseData.getTimestamp();

        this.fragment.activity.showStep2(responseData);
    }
}
