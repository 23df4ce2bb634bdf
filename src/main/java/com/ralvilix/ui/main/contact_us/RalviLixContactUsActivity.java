package com.ralvilix.ui.main.contact_us;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.navigation.NativeAction;
import app.openaccount.contact.ContactUsFragment;
import app.openaccount.ui.OpenAccountBaseActivity;

import com.evnenix.R;

/**
 * Hosts ContactUsFragment with the extras it was started with (IS_FROM_OPEN_ACCOUNT,
 * ORIGIN_SCREEN_NAME). Calls, SMS and mail open the phone's own apps. Asking for live assistance
 * ends the screen with RESULT_OK when it was started for a result, so the caller can open the chat
 * with a banker; otherwise (the signed-in drawer) it opens the chat itself.
 */
public class RalviLixContactUsActivity extends OpenAccountBaseActivity implements ContactUsFragment.ContactFragmentListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment, R.id.mainContainer);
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
        return false;
    }

    @Override
    public boolean shouldShowContactUs() {
        return false;
    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * The mail card hands over the bank's address.
     */
    @Override
    public void onContactNumber(String email, boolean fromOpenAccount) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onLiveAssistanceRequested() {
        if (getCallingActivity() == null) {
            startActivity(new Intent(NativeAction.ACTION_CHAT_WITH_BANKER.toString()));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onSmsRequested(String smsNumber) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsNumber)));
    }

    /**
     * The phone cards hand over the number to call.
     */
    @Override
    public void onEmailRequested(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
