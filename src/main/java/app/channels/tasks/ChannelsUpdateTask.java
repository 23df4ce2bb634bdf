/*
 * Shows the message text of a network result on the owner's activity through
 * ChannelAndServicesActivity.showMessage; response.message is read only when run, not when
 * constructed.
 */
package app.channels.tasks;

import app.network.result.NetworkResult;

import com.evnenix.ui.channels_and_services.ChannelAndServicesActivity;

public class ChannelsUpdateTask implements Runnable {

    public final ChannelAndServicesActivity.ActivityCallback owner;
    public final NetworkResult response;

    public ChannelsUpdateTask(ChannelAndServicesActivity.ActivityCallback owner, NetworkResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        ChannelAndServicesActivity.showMessage(owner.activity, response.message);
    }
}
