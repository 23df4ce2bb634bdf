package com.evnenix.ui.channels_and_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.list.ChannelsAdapter;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View my channels and services, open a row's details, join a service. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAndServicesActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheChannelsAndServicesAndJoinsAService() throws Exception {
        session.answer("getChannelsAndServices", "{\"status\":\"success\",\"message\":{\"messages\":[],"
                + "\"channels\":[{\"name\":\"Internet site\",\"joiningDate\":\"01/02/2020\",\"isRegistered\":true,"
                + "\"actionNumber\":null,\"content\":\"Full access online\",\"serviceLevel\":\"Basic\"}],"
                + "\"services\":[{\"name\":\"SMS messages\",\"joiningDate\":\"\",\"isRegistered\":false,"
                + "\"actionNumber\":\"2036\",\"content\":\"Messages to your phone\"}]}}");
        // The device's push token, where the entrance keeps it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("fcmToken", "tok-5521").commit();
        ChannelAndServicesActivity activity = (ChannelAndServicesActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CHANNELS_AND_SERVICES"));
        RecyclerView list = activity.channelsList;
        assertTrue("the list arrives", StandInSession.idleUntil(() -> StandInSession.listed(activity, "SMS messages")));
        assertTrue(StandInSession.listed(activity, "Internet site"));
        JSONObject sent = new JSONObject(session.server.lastBodies.get("getChannelsAndServices"));
        assertEquals("tok-5521", sent.getString("FCM-TOKEN"));
        assertEquals("1", sent.getString("OS"));
        assertEquals(ViewUtils.getUuid(activity), sent.getString("UUID"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue("the row opens its details", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Full access online")));

        TextView join = StandInSession.find(list, activity.getString(R.string.channel_and_services_to_join));
        join.performClick();
        assertEquals("com.evnenix.nativeapp.action.REGISTER_TO_SMS", shadowOf(activity).getNextStartedActivity().getAction());

        // The open row's holder, reused for the last (closed) group, shows it closed.
        ChannelsAdapter.GroupViewHolder reused = (ChannelsAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(1);
        ((ChannelsAdapter) list.getAdapter()).onBindViewHolder(reused, list.getAdapter().getItemCount() - 1);
        assertEquals(0f, reused.expandIndicator.getRotation(), 0f);
    }

    @Test
    public void refusedLoadShowsTheServerMessageInsteadOfTheList() throws Exception {
        session.answer("getChannelsAndServices", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        ChannelAndServicesActivity activity = (ChannelAndServicesActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CHANNELS_AND_SERVICES"));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Service down")));
        assertEquals(View.GONE, activity.channelsList.getVisibility());
    }
}
