package com.evnenix.ui.deposits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.account.DepositSummaryResponse;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A deposit's nickname is changed from its screen, and the screen shows the new one. */
@RunWith(RobolectricTestRunner.class)
public class DepositRenameActivityTest {

    static final String SUMMARY = "{\"status\":\"success\",\"message\":{\"allValueSum\":\"12,500.00\",\"tableArray\":[{\"coinKod\":\"1\","
            + "\"coinNameEng\":\"NIS\",\"depositArray\":[{\"coinKod\":\"1\",\"pikadonNo\":\"7001\",\"innerDepositNumber\":\"3330007001\","
            + "\"depositName\":\"Fixed rate deposit\",\"nickNameByUser\":\"NICK\",\"shortCoinName\":\"NIS\"}]}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();
    private FibiNewDepositsSingleDepositActivity single;

    @Before
    public void setUp() throws Exception {
        CoinDeposit deposit = new Gson().fromJson(SUMMARY.replace("NICK", "Holiday"), DepositSummaryResponse.class)
                .getTableArray().get(0).deposits.get(0);
        // the overview's row opens the deposit's screen with these extras
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
    }

    private ShadowActivity.IntentForResult openRename() {
        single.findViewById(R.id.editPencilIcon).performClick();
        ShadowActivity.IntentForResult next = shadowOf(single).getNextStartedActivityForResult();
        assertEquals(DepositRenameActivity.class.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void theNewNicknameIsSentAndShown() throws Exception {
        session.answer("JsonGateway-565", SUMMARY.replace("NICK", "Summer"));
        ShadowActivity.IntentForResult next = openRename();
        Activity rename = Robolectric.buildActivity(DepositRenameActivity.class, next.intent).setup().get();
        ((EditText) rename.findViewById(R.id.depositRenameNicknameEditText)).setText("Summer");
        rename.findViewById(R.id.depositRenameIAgreeCheckbox).performClick();
        rename.findViewById(R.id.depositRenameOkButton).performClick();
        assertTrue("the screen closes on the server's answer", StandInSession.idleUntil(rename::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        shadowOf(single).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertTrue("the deposit shows its new nickname", StandInSession.idleUntil(() -> StandInSession.shows(single, "Summer")));
    }

    @Test
    public void theDepositsNameIsShownUnderItsNicknameAndAloneWithoutOne() throws Exception {
        assertTrue("the name under the nickname", StandInSession.shows(single, "Fixed rate deposit"));
        CoinDeposit unnamed = new Gson().fromJson(SUMMARY.replace("NICK", ""), DepositSummaryResponse.class)
                .getTableArray().get(0).deposits.get(0);
        Activity plain = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, new Intent().putExtra("NewDepositKeyExtra", unnamed)
                .putExtra("IsCombinedKeyExtra", false).putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS")).setup().get();
        assertTrue("the name as the title", StandInSession.idleUntil(() -> StandInSession.shows(plain, "Fixed rate deposit")));
    }

    @Test
    public void withoutTheAgreementNothingIsSent() throws Exception {
        Activity rename = Robolectric.buildActivity(DepositRenameActivity.class, openRename().intent).setup().get();
        ((EditText) rename.findViewById(R.id.depositRenameNicknameEditText)).setText("Summer");
        assertFalse(((CheckBox) rename.findViewById(R.id.depositRenameIAgreeCheckbox)).isChecked());
        rename.findViewById(R.id.depositRenameOkButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(rename.isFinishing());
        assertTrue(StandInSession.shows(rename, rename.getString(R.string.deposit_rename_no_agreed)));
    }
}
