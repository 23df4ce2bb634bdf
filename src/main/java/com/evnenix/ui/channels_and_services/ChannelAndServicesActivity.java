package com.evnenix.ui.channels_and_services;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.request.ChannelsAndServicesRequest;
import app.channels.list.ChannelsAdapter;
import app.channels.list.DividerDecoration;
import app.channels.list.ExpandItemAnimator;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.ui.base.BaseActivity;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.channels_and_services.ChannelAndServicesData;

/**
 * The customer's communication channels and services: one request on creation, then a list of
 * channels and of services whose rows open to show their details and, for those not joined, a
 * link to join.
 */
public class ChannelAndServicesActivity extends BaseActivity {

    public ChannelAndServicesData data;
    public RecyclerView channelsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelsList = new RecyclerView(this);
        channelsList.setLayoutManager(new LinearLayoutManager(this));
        channelsList.setItemAnimator(new ExpandItemAnimator());
        channelsList.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.gray_divider_item_decoration)));
        channelsList.setVisibility(View.GONE);
        FrameLayout screenLayout = (FrameLayout) findViewById(R.id.currentScreenLayout);
        screenLayout.addView(channelsList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setProgressBarVisibile(true);
        ChannelsAndServicesRequest request = new ChannelsAndServicesRequest(new ActivityCallback());
        // The device's push token, system ("1", Android) and id, as the app keeps them
        request.getParams().values.put("FCM-TOKEN", ((FibiApplication) getApplication()).getAuthManager().getFcmToken());
        request.getParams().values.put("OS", "1");
        request.getParams().values.put("UUID", ViewUtils.getUuid(this));
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_CHANNELS_AND_SERVICES;
    }

    @Override
    public String getContextMenuTitle() {
        return null;
    }

    @Override
    public int getContextMenuItemsRes() {
        return 0;
    }

    @Override
    public int getActionNamesRes() {
        return 0;
    }

    /** Receives the request's outcome; the request posts it to the UI thread. */
    public class ActivityCallback implements ChannelsAndServicesRequest.Listener {
        public final ChannelAndServicesActivity activity = ChannelAndServicesActivity.this;
    }

    /** The adapter's listener; a join link opens its action's screen from this activity. */
    public class ChannelActionHandler implements ChannelsAdapter.ChannelActionListener {
        public final ChannelAndServicesActivity activity = ChannelAndServicesActivity.this;
    }

    public static void hideLoading(ChannelAndServicesActivity activity) {
        activity.setProgressBarVisibile(false);
    }

    public static void setData(ChannelAndServicesActivity activity, ChannelAndServicesData data) {
        activity.data = data;
    }

    /** Lists the channels and services, each with its details row ready to open under it. */
    public static void showContent(ChannelAndServicesActivity activity) {
        ChannelsAdapter adapter = new ChannelsAdapter(activity.data.buildListItems(activity.getResources()),
                activity.data.buildInfoMap(activity.getResources()), activity.new ChannelActionHandler());
        activity.channelsList.setAdapter(adapter);
        activity.channelsList.setVisibility(View.VISIBLE);
    }

    /** A failed load shows the server's message in place of the list. */
    public static void showMessage(ChannelAndServicesActivity activity, String message) {
        activity.setProgressBarVisibile(false);
        activity.setErrorMessage(message, null);
    }
}
