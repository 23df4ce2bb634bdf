/*
 * Handles two clicks on SendToAFriendActivity. Kind 0 opens the system share chooser with a
 * plain-text message, and kind 1 calls the activity's onBackPressed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.send_to_a_friend.SendToAFriendActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                try {
                    final Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The subject is a formatted resource string with the full bank name inserted.
                    // The text also inserts the bank name, followed by the activity's share URL.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, ((SendToAFriendActivity) target).getString(R.string.send_to_a_friend_subject, ((SendToAFriendActivity) target).getString(R.string.hebrew_full_bank_name)));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ((SendToAFriendActivity) target).getString(R.string.send_to_a_friend_link, ((SendToAFriendActivity) target).getString(R.string.hebrew_full_bank_name), ((SendToAFriendActivity) target).getShareUrl()));
                    // The text/plain type lets the chooser list the apps that accept a plain-text
                    // ACTION_SEND.
                    sendIntent.setType("text/plain");
                    ((SendToAFriendActivity) target).startActivity(Intent.createChooser(sendIntent, null));
                    return;
                } catch (Exception ignore) {
                    return;
                }
            }
            case 1: {
                ((SendToAFriendActivity) target).onBackPressed();
                return;
            }
            default:
                // Any other kind throws NullPointerException through throw null.
                throw null;
        }
    }
}
