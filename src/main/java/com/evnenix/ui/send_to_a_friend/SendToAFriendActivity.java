/*
 * Shows a screen whose action button and icon both open the system share chooser with a plain-text
 * message containing a link. The layout is bound through data binding in onCreate, and each tap
 * builds a fresh share intent. getShareUrl picks the link from the current Bank, with the fibi
 * share URL as the fallback.
 */
package com.evnenix.ui.send_to_a_friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseFibiActivity;
import app.databinding2.ActionButtonBinding;
import app.navigation.Bank;

import com.evnenix.R;

public final class SendToAFriendActivity extends BaseFibiActivity {

   public ActionButtonBinding binding;


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The generated binding exposes the layout's views as fields, so the listeners below are
        // attached through it instead of through findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_to_a_friend);

        if (binding != null) {
            final Button actionButton = binding.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener (new ShareClickListener());
            }
        }

        if (binding != null) {
            final ImageView iconImage = binding.iconImage;
            if (iconImage != null) {
                // The icon gets its own listener type, but that listener runs the same share flow
                // as the action button.
                iconImage.setOnClickListener (new IconShareClickListener());
            }
        }

    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            /**
             * Create the implicit intent to share the link.
             */
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.general_send_to_a_friend_intent_subject));

            // The bank-specific URL is passed as the format argument of the content string, so
            // where it appears in the message depends on that resource.
            String content = getString(R.string.general_send_to_a_friend_intent_content, getShareUrl());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
            // Wrapping the intent in a chooser shows the app picker on every tap instead of
            // reusing a remembered default.
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.general_share_intent_chooser_title)));
        }
    }

    private class IconShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Delegates to a new ShareClickListener, so both views send identical messages.
            new ShareClickListener().onClick(v);
        }
    }

    public final String getShareUrl() {
        String url;
        Bank bank = Bank.getCurrentBank();
        // With no current bank, or a bank outside the four listed cases, the fibi URL is used.
        if (bank != null)
            switch (bank){
                case PAGI:
                    url = getString(R.string.url_share_pagi);
                    break;
                case UBANK:
                    url = getString(R.string.url_share_ubank);
                    break;
                case OTSAR:
                    url = getString(R.string.url_share_otzar);
                    break;
                case MASSAD:
                    url = getString(R.string.url_share_masad);
                    break;
                default:
                    url = getString(R.string.url_share_fibi);
            }
        else
            url = getString(R.string.url_share_fibi);

        return url;
    }
}
