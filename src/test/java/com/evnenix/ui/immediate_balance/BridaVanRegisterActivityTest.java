package com.evnenix.ui.immediate_balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bridavan.register.BridaVanConfirmationFragment;
import app.bridavan.register.BridaVanRegisterFragment;
import app.core.data.user.SearchResolver;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Sign up for "data in click" (choose services, accept the notice, register), and see its balance on the entrance. */
@RunWith(RobolectricTestRunner.class)
public class BridaVanRegisterActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void registersTheChosenServiceAfterTheNoticeIsAccepted() throws Exception {
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[],\"bankToken\":\"tok77\","
                + "\"legalNotices\":\"true\",\"SocratesMessages\":[{\"id\":\"3\",\"value\":\"0\",\"desc\":\"Balance\"},"
                + "{\"id\":\"7\",\"value\":\"0\",\"desc\":\"Last movements\"}]}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.INFO_DATA_SERVICE"));
        BridaVanRegisterFragment fragment = (BridaVanRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        ListView services = fragment.servicesList;
        assertTrue("the services are listed", StandInSession.idleUntil(() -> services.getAdapter().getCount() == 2));
        assertFalse("the error text stays hidden until an error comes", fragment.errorText.isShown());

        services.getAdapter().getView(0, null, services).performClick();
        assertFalse("OK waits for the legal notice", fragment.okButton.isEnabled());
        fragment.legalNoticeLayout.performClick();
        ShadowActivity.IntentForResult notice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BridaVanLegalNoticeActivity.class.getName(), notice.intent.getComponent().getClassName());
        // The notice opens without its error; OK before the page's box is ticked shows it.
        BridaVanLegalNoticeActivity noticeScreen = Robolectric.buildActivity(BridaVanLegalNoticeActivity.class, notice.intent).setup().get();
        String error = noticeScreen.getString(R.string.immediate_balance_register_legel_notice_error_message);
        assertFalse(StandInSession.shows(noticeScreen, error));
        noticeScreen.findViewById(R.id.dialogButton).performClick();
        assertTrue(StandInSession.shows(noticeScreen, error));
        assertFalse(noticeScreen.isFinishing());
        shadowOf(activity).receiveResult(notice.intent, Activity.RESULT_OK, null);
        assertTrue(fragment.okButton.isEnabled());

        fragment.okButton.performClick();
        assertTrue("the confirmation follows", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof BridaVanConfirmationFragment));
        assertTrue(StandInSession.shows(activity, "123456"));
        assertTrue("the registration is kept for the entrance's balance panel",
                FibiApplication.instance.getNetworkManager().getCurrentUser().entries.contains("012_123456_tok77"));
    }

    @Test
    public void refusedServiceListShowsTheServerMessage() throws Exception {
        session.answer("dataInMomentRegister", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Account not allowed\"}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.INFO_DATA_SERVICE"));

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Account not allowed")));
        BridaVanRegisterFragment fragment = (BridaVanRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        assertFalse(fragment.okButton.isEnabled());
    }

    @Test
    public void registeredAccountsBalanceOpensOnTheEntrance() throws Exception {
        // What the sign-up leaves: the account's key with the bank's token.
        SearchResolver registered = FibiApplication.instance.getNetworkManager().getCurrentUser();
        registered.entries.add("012_123456_tok77");
        registered.save();
        session.answer("bridaVanSocrates", "{\"status\":\"success\",\"message\":{\"messages\":[],\"userPrivateName\":\"Dana\","
                + "\"bankToken\":\"tok77\",\"userStatus\":\"1\",\"instantMessages\":[{\"account\":\"123456\","
                + "\"creditCharges\":[],\"oshMovemenets\":[{\"isPositive\":\"false\",\"amountDamage\":\"350\",\"type\":\"Rent\",\"dateTran\":\"14/12\"},"
                + "{\"isPositive\":\"true\",\"amountBenefit\":\"1200.5\",\"type\":\"Salary\",\"dateTran\":\"10/12\"}],\"generalItems\":[]}]}}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("didUserApproveLicense", true).commit();
        LoginActivity entrance = Robolectric.buildActivity(LoginActivity.class).setup().get();

        entrance.binding.headerLayout.performClick();
        assertTrue("the greeting names the registered user", StandInSession.idleUntil(() -> StandInSession.shows(entrance, "Dana")));
        assertEquals(1, entrance.dataInClickFragment.accountNumbers.size());
        assertFalse("the balance replaces the loading note",
                StandInSession.shows(entrance, entrance.getString(R.string.immediate_balance_is_loading)));
        assertTrue(entrance.dataInClickFragment.binding.viewPager.isShown());
        // The account's movements: the whole amount with its sign, then the cents after the point.
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(entrance, "Rent")));
        View rent = (View) StandInSession.find(entrance.getWindow().getDecorView(), "Rent").getParent();
        while (rent.findViewById(R.id.totalAmountInt) == null) {
            rent = (View) rent.getParent();
        }
        assertEquals("-350", ((TextView) rent.findViewById(R.id.totalAmountInt)).getText().toString());
        assertEquals(".00", ((TextView) rent.findViewById(R.id.totalAmountCents)).getText().toString());
        assertTrue(StandInSession.listed(entrance, "1,200"));
    }
}
