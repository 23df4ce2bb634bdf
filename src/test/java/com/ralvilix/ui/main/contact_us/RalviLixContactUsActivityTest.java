package com.ralvilix.ui.main.contact_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.navigation.NativeAction;
import app.ui.base.NavDrawerActivity;
import app.openaccount.contact.ContactUsFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.contact.ChatWithBankerActivity;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.help_screens.HelpScreensActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Contact the bank, from the entrance signed out and from the drawer signed in (call support, ask for a banker). */
@RunWith(RobolectricTestRunner.class)
public class RalviLixContactUsActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("didUserApproveLicense", true).commit();
    }

    @Test
    public void callsSupportAndHandsTheBankerChatToTheLogin() throws Exception {
        LoginActivity entrance = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(entrance).clearNextStartedActivities();
        assertTrue(shadowOf(entrance).clickMenuItem(R.id.action_contact));
        ShadowActivity.IntentForResult contact = shadowOf(entrance).getNextStartedActivityForResult();
        assertEquals(RalviLixContactUsActivity.class.getName(), contact.intent.getComponent().getClassName());

        RalviLixContactUsActivity screen = Robolectric.buildActivity(RalviLixContactUsActivity.class, contact.intent).setup().get();
        shadowOf(screen).setCallingActivity(entrance.getComponentName());
        ContactUsFragment fragment = (ContactUsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Each card shows its title, and the link below them its text.
        for (int text : new int[] {R.string.open_account_contact_us_card_chat, R.string.open_account_contact_us_card_phone,
                R.string.open_account_contact_us_card_support, R.string.open_account_contact_us_card_sms,
                R.string.open_account_contact_us_card_email, R.string.open_account_contact_us_close}) {
            assertTrue(screen.getString(text), StandInSession.shows(screen, screen.getString(text)));
        }
        fragment.binding.fifthContactCard.binding.arrowImage.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + screen.getString(R.string.technical_support_phone_number), dial.getData().toString());

        fragment.binding.firstContactCard.binding.arrowImage.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(entrance).receiveResult(contact.intent, Activity.RESULT_OK, null);
        Intent login = shadowOf(entrance).getNextStartedActivity();
        assertEquals(FibiNewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(NativeAction.ACTION_CHAT_WITH_BANKER, login.getSerializableExtra("EXTRA_ACTION"));
    }

    /** Signed in, the drawer's contact item opens the contact screen, whose chat card opens the chat. */
    @Test
    public void chatCardOpensTheChatWhenSignedIn() throws Exception {
        StandInSession.signedIn();
        NavDrawerActivity home = (NavDrawerActivity) StandInSession.start(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()));

        Intent started = HelpScreensActivityTest.tapInDrawer(home, "Services", "Contact us");
        RalviLixContactUsActivity screen = (RalviLixContactUsActivity) StandInSession.start(started);
        ContactUsFragment fragment = (ContactUsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        fragment.binding.firstContactCard.binding.arrowImage.performClick();

        assertTrue(screen.isFinishing());
        assertTrue(StandInSession.start(shadowOf(screen).getNextStartedActivity()) instanceof ChatWithBankerActivity);
    }
}
