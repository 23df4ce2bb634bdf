/*
 * Wires the drawer footer: up to four action rows, two link icons and an invite-friends link. The
 * action rows share one handler that logs an analytics event and passes the row's own action to
 * the child-click listener. The link icons log an event and open an external link; the facebook
 * icon falls back from an app link to a web link when no app can resolve it. Invite-friends logs
 * an event and starts the send-to-a-friend screen.
 */
package app.navigation_drawer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Bank;
import app.navigation.NativeAction;
import app.session.AnalyticsTracker;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.navigation_drawer.NavigationDrawerFooterItemView;
import com.evnenix.ui.send_to_a_friend.SendToAFriendActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and non-final, so it can be replaced after construction; it is read at click time.
     */
    public NavigationDrawerAdapter.ChildClickListener itemClickListener;
    /**
     * Fixed at construction. It only chooses between the before-login and after-login analytics
     * labels for the meeting row.
     */
    public boolean loggedIn;

    public NavigationDrawerFooterItemView contactUsItem;
    public NavigationDrawerFooterItemView chatWithBankerItem;
    public NavigationDrawerFooterItemView locateBranchesItem;
    public NavigationDrawerFooterItemView setUpMeetingItem;
    public ImageView youtubeIcon;
    public ImageView facebookIcon;
    public ImageView inviteFriendsIcon;
    public FibiFontTextView inviteFriendsText;

    public FooterViewHolder( View itemView, NavigationDrawerAdapter.ChildClickListener itemClickListener, boolean loggedIn) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        this.loggedIn = loggedIn;

        contactUsItem = itemView.findViewById(R.id.navDrawerFooter_contactUs);
        chatWithBankerItem = itemView.findViewById(R.id.navDrawerFooter_chatWithBanker);
        locateBranchesItem = itemView.findViewById(R.id.navDrawerFooter_locateBranches);
        setUpMeetingItem = itemView.findViewById(R.id.navDrawerFooter_setUpMeeting);
        youtubeIcon = itemView.findViewById(R.id.navDrawerFooter_youtube);
        facebookIcon = itemView.findViewById(R.id.navDrawerFooter_facebook);
        inviteFriendsIcon = itemView.findViewById(R.id.navDrawerFooter_inviteFriendsIcon);
        inviteFriendsText = itemView.findViewById(R.id.navDrawerFooter_inviteFriends);

        // One method reference serves all action rows. Each row's action comes from the clicked
        // view itself, not from which field the view sits in.
        View.OnClickListener itemListener = this::onFooterItemClicked;
        contactUsItem.setOnClickListener(itemListener);
        chatWithBankerItem.setOnClickListener(itemListener);
        locateBranchesItem.setOnClickListener(itemListener);
        // For the bank matched here the meeting row is removed from layout and gets no click
        // handler. Every other bank code gets the shared handler.
        if (Bank.getBankByNumber(FibiApplication.instance.getAppCode()).equals(Bank.UBANK)){
            setUpMeetingItem.setVisibility(View.GONE);
        } else {
            setUpMeetingItem.setOnClickListener(itemListener);
        }

        youtubeIcon.setOnClickListener((imageView) -> {
            String piwiklabel = imageView.getContext().getString(R.string.piwik_login_menu_youtube);
            // The analytics event is sent before the link opens, so it is logged even if starting
            // the activity then fails.
            AnalyticsTracker.getInstance().sendEvent(
                    "InAppNavigation",
                    "Button",
                    piwiklabel,
                    0f);

            // An implicit ACTION_VIEW intent opens the link in whatever app handles it. With no
            // handler at all, startActivity throws ActivityNotFoundException.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageView.getResources().getString(R.string.fibi_youtube_channle)));
            imageView.getContext().startActivity(intent);
        });
        facebookIcon.setOnClickListener((imageView) -> {
            String piwiklabel = imageView.getContext().getString(R.string.piwik_login_menu_facebook);
            AnalyticsTracker.getInstance().sendEvent(
                    "InAppNavigation",
                    "Button",
                    piwiklabel,
                    0f);

            Context context = imageView.getContext();
            PackageManager packageManager = context.getPackageManager();
            Intent intent;

            // The app link is tried first; resolveActivity asks the package manager whether any
            // installed activity matches it.
            intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(imageView.getResources().getString(R.string.fibi_facebook_page_app_link)));
            if (intent.resolveActivity(packageManager) == null) {
                //fall back to the web page when no app can open the link
                intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(imageView.getResources().getString(R.string.fibi_facebook_page_web_link)));
            }
            context.startActivity(intent);
        });

        // One shared listener serves both the invite text and the invite icon, so either tap does
        // the same thing.
        InviteFriendsClickListener inviteListener = new InviteFriendsClickListener();
        inviteFriendsText.setOnClickListener(inviteListener);
        inviteFriendsIcon.setOnClickListener(inviteListener);
    }

    /**
     * Must be attached only to NavigationDrawerFooterItemView rows, since any other view fails the
     * cast.
     */
    public final void onFooterItemClicked(View itemView){
        Context context = itemView.getContext();
        NavigationDrawerFooterItemView footerItem = (NavigationDrawerFooterItemView) itemView;
        NativeAction action = footerItem.getAction();
        // The action string loses its first eight characters before it fills the label. For a
        // 20-character string the last 12 go in; a string shorter than eight throws
        // StringIndexOutOfBoundsException.
        String piwikLabel = context.getString(R.string.piwik_login_menu_actions, action.getActionStr().substring(8));
        // The meeting row's label ignores the action string and depends only on loggedIn. The
        // generic label above is still computed first, so the substring rule applies to this row
        // too.
        if(NativeAction.ACTION_SET_UP_MEETING_IN_BANK == action){
            piwikLabel = loggedIn? context.getString(R.string.piwik_login_menu_set_meeting_after_login):
                                   context.getString(R.string.piwik_login_menu_set_meeting_before_login);
        }
        AnalyticsTracker.getInstance().sendEvent(
                        "InAppNavigation",
                        "Button",
                        piwikLabel,
                        0f);
        // Footer rows pass an empty name, while nested rows in ChildItemViewHolder pass their
        // displayed text.
        itemClickListener.onChildClick(action, "");
    }

    /**
     * Static and stateless, so it needs no reference to the holder. It starts
     * SendToAFriendActivity from the tapped view's context after logging the event.
     */
    private static class InviteFriendsClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View itemView) {
            String piwiklabel = itemView.getContext().getString(R.string.piwik_login_menu_invite_friends);
            AnalyticsTracker.getInstance().sendEvent(
                                "InAppNavigation",
                                "Button",
                                piwiklabel,
                                0f);

            Context context = itemView.getContext();
            Intent intent = new Intent(context, SendToAFriendActivity.class);
            context.startActivity(intent);
        }
    }
}
