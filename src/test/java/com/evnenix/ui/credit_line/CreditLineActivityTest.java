package com.evnenix.ui.credit_line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.creditline.CreditLineConfirmFragment;
import app.creditline.CreditLinePopupFragment;
import app.creditline.CreditLinePresenterFragment;
import app.creditline.CreditLineUpdateFragment;
import app.request.PdfAgreementConfirmFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.FibiKeypadView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Credit line: the account's existing lines are listed; the user raises the line, types the new
 * amount on the keypad (one digit too many, taken back), accepts the agreement and sees the lines
 * the bank quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditLineActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private static String line(String amount, String validity) {
        return "{\"creditLineAmount\":\"" + amount + "\",\"creditLineValidity\":\"" + validity + "\","
                + "\"creditLineRate\":\"P+3\",\"creditLineInterest\":\"9.0\",\"creditLineInterestMTMT\":\" 8.5\"}";
    }

    @Test
    public void aLinesPopupShowsItsCaptionsBesideTheValues() throws Exception {
        session.answer("creditLine", "{\"status\":\"success\",\"message\":{\"isExistCreditLine\":1,\"creditLineTottal\":\"18,000\","
                + "\"disclosure\":\"Terms apply\",\"updateAction\":\"601\",\"cancelAction\":\"602\",\"strPrime\":\"1.5\",\"creditLines\":["
                + line("18,000", "31.12.2027").replace("}", ",\"creditLineInterestValue\":\"1.5\"}") + "]}}");
        CreditLineActivity activity = (CreditLineActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.CREDIT_LINE"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "18,000")));

        ((CreditLinePresenterFragment) activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_UPDATE))
                .binding.summaryBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_AGREEMENT) != null));
        CreditLinePopupFragment popup = (CreditLinePopupFragment) activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_AGREEMENT);
        assertEquals(activity.getString(R.string.credit_line_valid_to), popup.binding.fourthItem.titleText.getText().toString());
        assertEquals("31.12.2027", popup.binding.fourthItem.valueText.getText().toString());
    }

    @Test
    public void listsTheLinesAndUpdatesThemThroughTheKeypad() throws Exception {
        String limits = "\"creditLineM1MaxAmount\":\"30,000\",\"creditLineM1MinAmount\":\"1,000\",\"creditLineM1Balance\":\"2,150\","
                + "\"disclosure\":\"Terms apply\",\"updateAction\":\"601\",\"cancelAction\":\"602\",\"specialCreditLineText\":\"\"";
        session.answer("creditLine", "{\"status\":\"success\",\"message\":{\"isExistCreditLine\":1,"
                + "\"creditLineTottal\":\"23,400\"," + limits + ",\"creditLines\":["
                + line("18,000", "31.12.2027") + "," + line("5,400", "30.06.2026") + "]}}");
        // the update's form, calculation and quote (one action code)
        session.answer("creditLine-601", "{\"status\":\"success\",\"message\":{\"isExistCreditLine\":1," + limits + ","
                + "\"outShlavIbud\":\"2\",\"outTimestamp\":\"20260101120000\",\"outMQMSGID\":\"M77\","
                + "\"creditLineTotalAmount\":\"30,400\",\"strTokef\":\"From 02.01.2026\",\"creditLines\":["
                + line("25,000", "31.12.2027") + "," + line("5,400", "30.06.2026") + "]}}");
        session.answer("bridgePDF", "{\"status\":\"success\",\"message\":{\"messages\":[],\"Pdf\":\"JVBERi0xLjQK\","
                + "\"ResponseCode\":\"0\",\"ResponseMsgId\":\"1\"}}");
        CreditLineActivity activity = (CreditLineActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CREDIT_LINE"));

        assertTrue("the first line is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "18,000")));
        assertTrue("the second line is listed", StandInSession.listed(activity, "5,400"));

        CreditLinePresenterFragment presenter = (CreditLinePresenterFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_UPDATE);
        presenter.binding.summaryBinding.buttonsView.rightButton.performClick();
        assertTrue("the amount form opens", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CREATE) != null
                        && activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CREATE).getView() != null));
        CreditLineUpdateFragment form = (CreditLineUpdateFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CREATE);
        FibiKeypadView keypad = form.binding.keypad;
        int[] keys = {R.id.keypad2, R.id.keypad5, R.id.keypad0, R.id.keypad0, R.id.keypad0, R.id.keypad7, R.id.keypadDelete};
        for (int key : keys) {
            keypad.findViewById(key).performClick();
        }
        assertEquals("25,000", form.binding.amount.getText().toString());

        form.binding.continueButton.performClick();
        assertTrue("the agreement is shown", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_PDF) != null
                        && activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_PDF).getView() != null));
        ((PdfAgreementConfirmFragment) activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_PDF))
                .binding.actionButton.performClick();

        assertTrue("the quote is shown", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CONFIRM) instanceof CreditLineConfirmFragment
                        && StandInSession.listed(activity, "25,000")));
        android.view.View quote = activity.getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CONFIRM).getView();
        assertTrue("the quote's first line", StandInSession.find(quote, "25,000") != null);
        assertTrue("the quote's second line", StandInSession.find(quote, "5,400") != null);
        assertTrue("the quote's total", StandInSession.find(quote, "30,400") != null);
    }

    /** A creation form the screen was turned on (back leads to it again) still sends a creation and opens its agreement. */
    @Test
    public void aTurnedCreationFormStillCreatesTheLine() throws Exception {
        String form = "{\"status\":\"success\",\"message\":{\"isExistCreditLine\":2,\"creditLineM1MaxAmount\":\"30,000\",\"creditLineM1MinAmount\":\"1,000\","
                + "\"creditLineM1Balance\":\"0\",\"updateAction\":\"601\",\"outShlavIbud\":\"2\",\"outTimestamp\":\"20260101120000\",\"outMQMSGID\":\"ID\"}}";
        session.answer("creditLine", form.replace("\"ID", "\"")).answer("creditLine-650", form.replace("\"ID", "\"M78"))
                .answer("bridgePDF", "{\"status\":\"success\",\"message\":{\"messages\":[],\"Pdf\":\"JVBERi0xLjQK\",\"ResponseCode\":\"0\",\"ResponseMsgId\":\"1\"}}");
        ActivityController<CreditLineActivity> screen = Robolectric.buildActivity(CreditLineActivity.class).setup();
        assertTrue(StandInSession.idleUntil(() -> screen.get().getSupportFragmentManager().getBackStackEntryCount() == 1));
        screen.recreate();
        assertTrue(StandInSession.idleUntil(() -> screen.get().getSupportFragmentManager().getBackStackEntryCount() == 2));
        screen.get().onBackPressed();
        assertTrue(StandInSession.idleUntil(() -> screen.get().getSupportFragmentManager().getBackStackEntryCount() == 1));
        CreditLineUpdateFragment turned = (CreditLineUpdateFragment) screen.get().getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_CREATE);
        for (int key : new int[] {R.id.keypad2, R.id.keypad5, R.id.keypad0, R.id.keypad0, R.id.keypad0}) {
            turned.binding.keypad.findViewById(key).performClick();
        }
        turned.binding.continueButton.performClick();
        assertTrue("the agreement is shown", StandInSession.idleUntil(() ->
                screen.get().getSupportFragmentManager().findFragmentByTag(CreditLineActivity.TAG_PDF) != null));
        assertTrue("for the creation's calculation", session.server.lastBodies.get("bridgePDF").contains("M78"));
    }
}
