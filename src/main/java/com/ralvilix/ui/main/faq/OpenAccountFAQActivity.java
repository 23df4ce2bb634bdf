/*
 * Hosts the account-opening FAQ fragment in the main container and sets which header items appear.
 * The FAQ item appears only when the session has a token and the intent is not flagged as a
 * meeting. A tracked action logs a bubble-menu event, then returns result code 555 to the caller
 * with the track string and the action, and closes.
 */
package com.ralvilix.ui.main.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.openaccount.ui.OpenAccountBaseActivity;
import open.account.faq.OpenAccountFaqFragment;
import app.account2.FaqViewModel;
import app.navigation.NativeAction;

import com.evnenix.R;

public class OpenAccountFAQActivity extends OpenAccountBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaqViewModel faqViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(FaqViewModel.class);
        showFragment(new OpenAccountFaqFragment(), R.id.mainContainer);
    }

    @Override
    public void initViews() {
        topShadow.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowMeeting() {
        return false;
    }

    @Override
    public boolean shouldShowFaq() {
        // The meeting flag defaults to false, so an intent without it shows FAQ whenever a token
        // exists.
        return session.hasSessionToken() && !getIntent().getBooleanExtra("IS_MEETING_EXTRA_KEY", false);
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void trackAction(NativeAction action, String trackString) {
        // The screen name is sent as the event's third value, after the two bubble-menu strings.
        String category = getTrackScreenName();
        trackEvent(getString(R.string.open_account_track_bubble_menu),
                getString(R.string.open_account_track_bubble_menu_link), category);
        Intent data = new Intent();
        data.putExtra("TRACK_STRING_EXTRA_KEY", trackString);
        data.putExtra("FibiActions", action);
        setResult(555, data);
        finish();
    }
}
