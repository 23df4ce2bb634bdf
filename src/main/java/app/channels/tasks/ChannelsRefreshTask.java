/*
 * Applies loaded channel data to the screen in order: hides loading, passes the data to setData,
 * then shows the content, each through a static ChannelAndServicesActivity helper given the
 * owner's activity.
 */
package app.channels.tasks;

import com.evnenix.data.channels_and_services.ChannelAndServicesData;
import com.evnenix.ui.channels_and_services.ChannelAndServicesActivity;

public class ChannelsRefreshTask implements Runnable{

    public final ChannelAndServicesActivity.ActivityCallback owner;
    public final ChannelAndServicesData data;

    public ChannelsRefreshTask(ChannelAndServicesActivity.ActivityCallback owner, ChannelAndServicesData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        ChannelAndServicesActivity.hideLoading(owner.activity);
        ChannelAndServicesActivity.setData(owner.activity, data);
        ChannelAndServicesActivity.showContent(owner.activity);
    }
}
