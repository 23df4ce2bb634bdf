package app.deposit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.DepositButtonsView;
import com.evnenix.ui.deposits.DepositDetailsActivity;
import com.evnenix.ui.deposits.DepositRenewActivity;
import com.evnenix.ui.deposits.deposits_withdraw.DepositWithdrawalActivity;
import com.evnenix.ui.shared.zen.ZenActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zen.ZenItemHolder;
import zen.ZenItemType;

/** An old-generation deposit's page shows its details and renews it. */
@RunWith(RobolectricTestRunner.class)
public class ZenDepositFragmentTest {

    // one deposit of the old deposits list, renewable ("hidushNisInd")
    static final String DEPOSITS = "{\"status\":\"success\",\"message\":{\"masachPikNisTable\":[{\"pikNisNo\":\"7001\","
            + "\"kinuyPikNis\":\"Holiday\",\"shoviPkdnNis\":\"12,500.25\",\"trPeraonNis\":\"31/12/2026\",\"hidushNisInd\":\"1\","
            + "\"noHidushNisInd\":\"\",\"meshihaNisInd\":\"\",\"shviraNisInd\":\"\",\"arihaShemKinuyNisInd\":\"\",\"isLinkable\":true}]}}";

    static final String DETAILS = "{\"status\":\"success\",\"message\":{\"pkdnmisparpikadon\":\"7001\",\"pkdnkinuypikadon\":\"Fixed rate 30 days\","
            + "\"pkdnmakoridkun\":\"Account\",\"shemmishptatmishp\":\"Short term\",\"pkdnschumkeren\":\"12,000.00\","
            + "\"hafkschummekorinis\":\"12,000.00\",\"indhoraatkeva\":\"\",\"sumpikadonlehayomnis\":\"12,500.25\","
            + "\"sumpikadonleperaonnis\":\"12,510.00\",\"pkdntrpticha\":\"01/12/2026\",\"pkdntrsiyum\":\"31/12/2026\","
            + "\"pkdntrtachanahaba\":\"31/12/2026\",\"ribitPrime\":\"6.00\",\"breraTable\":[{\"maslulBreraNo\":\"1\",\"hatzkodhatzmada\":\"Unlinked\","
            + "\"ribtkodrb\":\"Fixed\",\"shiurribit\":\"1.25\",\"rbmetoemet\":\"1.26\"}],\"remark\":[\"Early exit costs interest\"]}}";

    static final String RENEWAL = "{\"status\":\"success\",\"message\":{\"deposits\":[{\"name\":\"Holiday\",\"number\":\"7001\","
            + "\"startDate\":\"31/12/2026\",\"endDate\":\"30/01/2027\"}],\"disclosures\":[\"Renewed at the day's rate\"]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Before
    public void setUp() throws Exception {
        DepositDetailsCache.cache.clear();
    }

    /** The deposit's page as the deposits list opens it (the list's answer through DepositsData). */
    private ZenActivity openDeposit(String answer) throws Exception {
        DepositsData deposits = new Gson().fromJson(answer, DepositsData.class);
        deposits.postProcess();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ViewUtils.showZenItem(list, new ZenItemHolder((DepositsData.MessageEntity.DepositItemEntity)
                DepositsData.MessageEntity.getZenPikTable(deposits.message).get(0)), ZenItemType.TYPE_DEPOSIT);
        Intent zen = shadowOf(list).getNextStartedActivity();
        assertEquals(ZenActivity.class.getName(), zen.getComponent().getClassName());
        return Robolectric.buildActivity(ZenActivity.class, zen).setup().get();
    }

    private static ZenDepositFragment page(ZenActivity zen) {
        for (Fragment fragment : zen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZenDepositFragment) {
                return (ZenDepositFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void showsTheDepositAndRenewsIt() throws Exception {
        session.answer("getDepositInterest", DETAILS).answer("getDepositRenewal", RENEWAL);
        ZenActivity zen = openDeposit(DEPOSITS);
        assertTrue("the page shows the deposit's details", StandInSession.idleUntil(
                () -> StandInSession.shows(zen, "Fixed rate 30 days") && StandInSession.shows(zen, "Early exit costs interest")));

        page(zen).getView().findViewById(R.id.depositZenDepositDetailsButton).performClick();
        Intent details = shadowOf(zen).getNextStartedActivity();
        assertEquals(DepositDetailsActivity.class.getName(), details.getComponent().getClassName());
        DepositDetailsActivity full = Robolectric.buildActivity(DepositDetailsActivity.class, details).setup().get();
        assertTrue("the full details show the deposit", StandInSession.shows(full, "Holiday") && StandInSession.shows(full, "1.25"));

        ((DepositButtonsView) full.findViewById(R.id.depositButtonsView)).singleButton.performClick();
        Intent renew = shadowOf(full).getNextStartedActivity();
        assertEquals(DepositRenewActivity.class.getName(), renew.getComponent().getClassName());
        DepositRenewActivity renewal = Robolectric.buildActivity(DepositRenewActivity.class, renew).setup().get();
        renewal.findViewById(R.id.depositRenewChoiceOkButton).performClick();
        assertTrue("the renewal's summary is shown", StandInSession.idleUntil(
                () -> StandInSession.shows(renewal, renewal.getString(R.string.deposit_renew_order_succeed))
                        && StandInSession.shows(renewal, "Renewed at the day's rate")));
    }

    @Test
    public void showsTheDepositsRepaymentDate() throws Exception {
        session.answer("getDepositInterest", DETAILS);
        ZenActivity zen = openDeposit(DEPOSITS);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(zen, "Fixed rate 30 days")));
        assertEquals(zen.getString(R.string.deposit_zen_repayment_date, "31.12.2026"), page(zen).subtitleText.getText().toString());
    }

    @Test
    public void aDepositThatRenewsOffersToCancelTheRenewal() throws Exception {
        session.answer("getDepositInterest", DETAILS).answer("getDepositRenewal", RENEWAL);
        // renewing already ("noHidushNisInd") and named ("arihaShemKinuyNisInd" 2): cancel the renewal, change the name
        ZenActivity zen = openDeposit(DEPOSITS.replace("\"hidushNisInd\":\"1\",\"noHidushNisInd\":\"\"", "\"hidushNisInd\":\"\",\"noHidushNisInd\":\"1\"")
                .replace("\"arihaShemKinuyNisInd\":\"\"", "\"arihaShemKinuyNisInd\":\"2\""));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(zen, "Fixed rate 30 days")));
        DepositButtonsView buttons = page(zen).depositButtonsView;
        assertEquals(zen.getString(R.string.deposit_zen_cancel_renewal), buttons.button1.getText().toString());
        assertEquals(zen.getString(R.string.deposit_zen_update_name), buttons.button2.getText().toString());

        buttons.button1.performClick();
        DepositRenewActivity renewal = Robolectric.buildActivity(DepositRenewActivity.class, shadowOf(zen).getNextStartedActivity()).setup().get();
        renewal.findViewById(R.id.depositRenewChoiceOkButton).performClick();
        assertTrue("the cancellation's summary is shown", StandInSession.idleUntil(
                () -> StandInSession.shows(renewal, renewal.getString(R.string.deposit_cancel_renew_order_succeed))));
    }

    @Test
    public void aRefusedDetailsCallShowsTheError() throws Exception {
        session.answer("getDepositInterest", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        ZenActivity zen = openDeposit(DEPOSITS);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(zen, "Service down")));
    }

    @Test
    public void aWithdrawableDepositOpensTheWithdrawalScreen() throws Exception {
        session.answer("getDepositInterest", DETAILS);
        ZenActivity zen = openDeposit(DEPOSITS.replace("\"hidushNisInd\":\"1\"", "\"hidushNisInd\":\"\"")
                .replace("\"meshihaNisInd\":\"\"", "\"meshihaNisInd\":\"1\""));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(zen, "Fixed rate 30 days")));
        Button withdraw = page(zen).depositButtonsView.singleButton;
        assertEquals(zen.getString(R.string.deposit_zen_withdrawal), withdraw.getText().toString());

        withdraw.performClick();
        Intent next = shadowOf(zen).getNextStartedActivity();
        assertEquals(DepositWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7001", ((DepositsData.MessageEntity.DepositItemEntity) next.getParcelableExtra("EXTRA_DATA")).getPikNisNo());
    }
}
