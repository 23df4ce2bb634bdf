/*
 * Handles a tap on one action row and passes it up a chain: row holder, then adapter listener,
 * then the fragment's WelcomeActionListener, which is treated as the home screen's
 * ClientPageCallback. On a tap it sends an analytics event labelled with the operation's title,
 * then asks the activity to open the NativeAction for the operation's code. If either listener is
 * null, the tap does nothing.
 */
package app.home.welcome;

import android.view.View;

import app.navigation.NativeAction;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.WelcomeClientData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

public final class ActionItemClickListener implements View.OnClickListener {
    public final ActionsAdapter.ActionViewHolder owner;
    public final WelcomeClientData.Operation operation;

    public ActionItemClickListener(ActionsAdapter.ActionViewHolder actionViewHolder, WelcomeClientData.Operation operation) {
        this.owner = actionViewHolder;
        this.operation = operation;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is set in WelcomeFragment.onViewCreated; a click before that
        // finds null and is ignored.
        ActionsAdapter.ActionSelectionListener it = this.owner.adapter.listener;
        if (it != null) {
            WelcomeClientData.Operation item = this.operation;
            // Both casts assume the concrete types the fragment and home screen install; any other
            // listener implementation would throw ClassCastException here.
            WelcomeFragment.ActionAdapterCallback actionAdapterCallback = (WelcomeFragment.ActionAdapterCallback) it;
            WelcomeFragment.WelcomeActionListener listener = actionAdapterCallback.getFragment().listener;
            if (listener != null) {
                HomeScreenActivity.ClientPageCallback clientPageCallback = (HomeScreenActivity.ClientPageCallback) listener;
                // The label comes from a string resource with the operation title filled in, so
                // two rows with the same title give the same label.
                AnalyticsTracker.getInstance().sendEvent("\u05d3\u05e3 \u05e8\u05d0\u05e9\u05d9 \u05dc\u05dc\u05e7\u05d5\u05d7 \u05d7\u05d3\u05e9", "Button", clientPageCallback.activity.getString(R.string.piwik_new_user_service_action, new Object[]{item.title}), Float.valueOf(0.0F));
                NativeAction actionByCode = NativeAction.getActionByCode(item.actionCode);
                // The action code is resolved again here, not passed from ActionIcons, and the
                // result goes to openAction as it is, with a null extra argument and 0L.
                clientPageCallback.activity.openAction(actionByCode, null, 0L);
            }
        }
    }
}
