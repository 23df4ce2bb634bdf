/*
 * Lists notifications grouped by strategy. onCreate takes the strategy list from the "model"
 * extra, then either asks the API for notifications or, after recreation, reuses the list saved
 * under NOTIFICATION_LIST_EXTRA. showNotifications turns the orders into one sorted group per
 * strategy id plus a sorted item list for each group, and hands both to MovementsAdapter together
 * with the strategies. Groups come from the argument, but items are read from the notifications
 * field. The static getter, setter and refresh helpers let outside code set that field and redraw
 * the list. A receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.example.levent.levent.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.levent.listeners.NotificationCloseReceiver;
import app.levent.listeners.NotificationCloseListener;
import app.levent.listeners.NotificationLoadCallback;
import app.strategy.list.MovementsAdapter;
import app.model.ConfirmedOrder;
import app.model.ComplexStrategy;
import app.model.NotificationItem;
import app.model.NotificationGroup;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {
    public BroadcastReceiver receiver = new NotificationCloseReceiver(this);
    public List<ComplexStrategy> strategies;
    public List<ConfirmedOrder> notifications;
    public RecyclerView recyclerView;

    /**
     * Expects a non-empty list: the first element seeds the first group unconditionally, and
     * onCreate calls this only when the saved list is non-empty.
     */
    public final void showNotifications(List<ConfirmedOrder> notifications) {
        // Strategy ids that already have a group, checked so each id gets only one group.
        List<Integer> strategies = new ArrayList<>();
        NotificationGroup notificationGroup = new NotificationGroup();
        List<NotificationGroup> groups = new ArrayList<>();

        notificationGroup.title = notifications.get(0).title;
        notificationGroup.timeStamp = notifications.get(0).timestamp;
        notificationGroup.id = notifications.get(0).strategyId;
        strategies.add(notifications.get(0).strategyId);
        groups.add(0, notificationGroup);

        // One group per strategy, taken from the first notification of each strategy
        for (int i = 1; i < notifications.size(); i++) {
            // For example, orders with ids 7, 3, 7, 5 give groups 7, 3 and 5 before sorting, each
            // titled and timestamped from its first order.
            if (!strategies.contains(notifications.get(i).strategyId)) {
                NotificationGroup notificationGroupLoop = new NotificationGroup();
                notificationGroupLoop.title = notifications.get(i).title;
                notificationGroupLoop.timeStamp = notifications.get(i).timestamp;
                notificationGroupLoop.id = notifications.get(i).strategyId;

                groups.add(notificationGroupLoop);
                strategies.add(notifications.get(i).strategyId);
            }
        }
        // The order comes from NotificationGroup's own comparison. Items are built after sorting,
        // so index i in array matches index i in groups.
        Collections.sort(groups);


        List<List<NotificationItem>> array = new ArrayList<>();

        for (int i = 0; i  < groups.size(); i++) {
            List<NotificationItem> notificationItems = new ArrayList<>();

            // Every stored notification is scanned for each group, matching items to the group by
            // strategy id.
            for (int k = 0; k < this.notifications.size(); k++) {

                if (groups.get(i).id == this.notifications.get(k).strategyId) {
                    NotificationItem notificationItem = new NotificationItem();

                    String timestamp = this.notifications.get(k).timestamp;
                    // An order with a dividend becomes a dividend item. Otherwise count,
                    // movements, price and symbol are filled in, with movements and price turned
                    // to text by String.valueOf.
                    if (this.notifications.get(k).dividend != null) {
                        notificationItem.dividend = this.notifications.get(k).dividend;
                    } else {
                        notificationItem.notificationCount = this.notifications.get(k).notificationCount;
                        notificationItem.numberOfMovements = String.valueOf(this.notifications.get(k).actionInstrumentId);
                        notificationItem.price = String.valueOf(this.notifications.get(k).amount);
                        notificationItem.symbol = this.notifications.get(k).currency;
                    }
                    // The tag is set only when marketType is present; otherwise the item keeps its
                    // default.
                    if (this.notifications.get(k).marketType != null) {
                        notificationItem.strategyForTag = this.notifications.get(k).marketType;
                    }

                    notificationItem.id = this.notifications.get(k).strategyId;

                    notificationItem.title = this.notifications.get(k).title;

                    notificationItems.add(notificationItem);

                }
            }
            Collections.sort(notificationItems);

            // Inserted at i so the outer list stays parallel to groups.
            array.add(i, notificationItems);
        }


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the strategies from the Intent, not the local list of grouped ids.
        RecyclerView.Adapter adapter = new MovementsAdapter(this, groups, array, this.strategies);

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the list is only handed on to the adapter.
        strategies = getIntent().getParcelableArrayListExtra("model");

        setContentView(R.layout.levent_activity_notification);
        recyclerView = (RecyclerView) findViewById(R.id.notification_rv);

        IntentFilter closeIntentFilter = new IntentFilter();
        closeIntentFilter.addAction("fibi.intent.action.FIBITIMEOUT_ACTION");
        registerReceiver(receiver, closeIntentFilter);

        TextView textView = (TextView) findViewById(R.id.strategy_toolbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.levent_reforma_regular));
        textView.setTypeface(typeface);

        findViewById(R.id.back_button).setOnClickListener(new NotificationCloseListener(this));

        // A fresh start always requests. A recreation requests only when nothing was saved, and
        // draws nothing for a saved empty list.
        if (savedInstanceState == null) {
            ViewUtils.getApi(getApplicationContext()).getNotifications().enqueue(new NotificationLoadCallback(this));
        } else {
            notifications = savedInstanceState.getParcelableArrayList("NOTIFICATION_LIST_EXTRA");
            if (notifications == null) {
                ViewUtils.getApi(getApplicationContext()).getNotifications().enqueue(new NotificationLoadCallback(this));
            } else if (!notifications.isEmpty()) {
                showNotifications(notifications);
            }
        }
    }

    public static List getNotifications(NotificationActivity activity) {
        return activity.notifications;
    }

    /**
     * Returns its argument, so a caller can assign the list and use it in one expression.
     */
    public static List setNotifications(NotificationActivity activity, List notifications) {
        activity.notifications = notifications;

        return notifications;
    }

    public static void refreshNotifications(NotificationActivity activity, List notifications) {
        activity.showNotifications(notifications);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The cast needs the field to be an ArrayList or null. A null list is stored as null,
        // which makes the next onCreate request again.
        outState.putParcelableArrayList("NOTIFICATION_LIST_EXTRA", (ArrayList<? extends Parcelable>) notifications);
    }
}
