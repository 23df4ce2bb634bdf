package com.evnenix.ui.shared.zen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.credit_cards.CreditCardDetailsActivity;
import com.evnenix.ui.views.SwipeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A cheque row of the current account opens its details with the cheque's image. */
@RunWith(RobolectricTestRunner.class)
public class ZenActivityTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private Activity transactions;

    /** The transactions screen with one cheque row (transaction code ptsugp), the row tapped. */
    private Intent tapCheque(String code) throws Exception {
        return tapCheque(code, "5001");
    }

    private Intent tapCheque(String code, String number) throws Exception {
        return tapRow("\"ptchk\":\"" + number + "\",\"ptsugp\":\"" + code + "\",\"reference\":\"" + number + "\"");
    }

    /** The transactions screen with one row of the given fields, the row tapped. */
    private Intent tapRow(String fields) throws Exception {
        session.answer("getTransactions", "{\"status\":\"success\",\"message\":{\"currentBalance\":\"1520.40\",\"accountTypeSelected\":\"105\","
                + "\"accountTypes\":[{\"id\":\"105\",\"value\":\"Current\"}],\"hasNextValuesRange\":false,"
                + "\"transactions\":[{\"date\":\"01.12\",\"type\":\"Cheque paid\",\"isPositive\":\"false\",\"amount\":\"250.00\",\"amountDamage\":\"250.00\","
                + fields + ",\"requestDate\":\"2026-12-01\"}]}}");
        session.answer("getTodayTransactions", "{\"status\":\"success\",\"message\":{\"accountTypes\":[],\"transactions\":[]}}");
        Activity transactions = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(transactions, "Cheque paid")));
        View row = StandInSession.find(transactions.getWindow().getDecorView(), "Cheque paid");
        while (!(row instanceof SwipeView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        StandInSession.idleUntil(() -> shadowOf(transactions).peekNextStartedActivity() != null);
        Intent details = shadowOf(transactions).getNextStartedActivity();
        assertNotNull("the row opens its details", details);
        assertEquals(ZenActivity.class.getName(), details.getComponent().getClassName());
        this.transactions = transactions;
        return details;
    }

    @Test
    public void chequeRowShowsTheChequeImage() throws Exception {
        Intent details = tapCheque("400");
        session.answer("getChecks", "{\"status\":\"success\",\"message\":{\"sum\":\"250.00\",\"front\":\"" + PNG + "\",\"back\":\"" + PNG + "\"}}");
        Activity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue("the cheque's image is shown", StandInSession.idleUntil(() -> {
            ImageView image = zen.findViewById(R.id.chequeImage);
            return image != null && image.getDrawable() instanceof BitmapDrawable;
        }));
        assertTrue("its number is shown", StandInSession.shows(zen, "5001"));
    }

    @Test
    public void chequeWithOneSideKeepsItWhenFlipped() throws Exception {
        Intent details = tapCheque("400");
        session.answer("getChecks", "{\"status\":\"success\",\"message\":{\"sum\":\"250.00\",\"front\":\"" + PNG + "\"}}");
        Activity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue(StandInSession.idleUntil(() -> zen.findViewById(R.id.chequeImage) != null
                && ((ImageView) zen.findViewById(R.id.chequeImage)).getDrawable() instanceof BitmapDrawable));
        zen.findViewById(R.id.buttonChequeFlip).performClick();
        assertNotNull("the cheque's one side stays shown",
                ((BitmapDrawable) ((ImageView) zen.findViewById(R.id.chequeImage)).getDrawable()).getBitmap());
    }

    @Test
    public void debitIsSpokenWithItsMinus() throws Exception {
        Intent details = tapCheque("400");
        session.answer("getChecks", "{\"status\":\"success\",\"message\":{\"sum\":\"250.00\",\"front\":\"" + PNG + "\",\"back\":\"" + PNG + "\"}}");
        Activity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        TextView amount = zen.findViewById(R.id.amount);
        assertTrue("the debit is shown with its minus", amount.getText().toString().startsWith("-"));
        assertTrue("and spoken with it: " + amount.getContentDescription(), amount.getContentDescription().toString().startsWith("-"));
    }

    @Test
    public void refusedChequeImageShowsTheServersMessage() throws Exception {
        Intent details = tapCheque("400", "5002");
        session.answer("getChecks", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Image unavailable\"}}");
        Activity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(zen, "Image unavailable")));
    }

    @Test
    public void depositRowListsItsChequesOneAPage() throws Exception {
        session.answer("getCheckDetailsList", "{\"status\":\"success\",\"message\":{\"checks\":["
                + "{\"bank\":\"31\",\"snif\":\"12\",\"misparAmchaa\":\"7001\",\"schumAmchaa\":\"100.00\",\"dateReversed\":\"20261201\"},"
                + "{\"bank\":\"31\",\"snif\":\"12\",\"misparAmchaa\":\"7002\",\"schumAmchaa\":\"150.00\",\"dateReversed\":\"20261201\"}]}}");
        Intent details = tapCheque("010", "7000");
        assertEquals("one page a deposited cheque", 2, details.getParcelableArrayListExtra("dataList").size());
        session.answer("getChecks", "{\"status\":\"success\",\"message\":{\"sum\":\"100.00\",\"front\":\"" + PNG + "\",\"back\":\"" + PNG + "\"}}");
        Activity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue("the first cheque of the deposit is shown", StandInSession.idleUntil(() -> StandInSession.shows(zen, "7001")));
        assertEquals("the hint to swipe to the next", View.VISIBLE, zen.findViewById(R.id.zenSwipeIcon).getVisibility());
    }

    @Test
    public void cardRowLeadsToTheCardsCharges() throws Exception {
        Intent details = tapRow("\"ptLinkSugbaka\":\"211\",\"ptkodzehut\":\"4580123456789012\",\"reference\":\"88\"");
        ZenActivity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue("the card's last digits are shown", StandInSession.idleUntil(() -> StandInSession.shows(zen, "9012")));
        zen.findViewById(R.id.buttonZenCreditCard).performClick();
        assertTrue(zen.isFinishing());
        shadowOf(transactions).receiveResult(details, shadowOf(zen).getResultCode(), shadowOf(zen).getResultIntent());
        Intent charges = shadowOf(transactions).getNextStartedActivity();
        assertEquals(CreditCardDetailsActivity.class.getName(), charges.getComponent().getClassName());
        assertEquals("9012", charges.getStringExtra("EXTRA_CARD_NUM"));
    }

    @Test
    public void securityRowNamesThePaper() throws Exception {
        Intent details = tapRow("\"ptsugp\":\"466\",\"ptkodzehut\":\"000123\",\"reference\":\"77\"");
        session.answer("search", "{\"status\":\"success\",\"message\":{\"results\":[{\"id\":\"1234\",\"value\":\"Other paper\"},{\"id\":\"123\",\"value\":\"Harbour bond\"}]}}");
        ZenActivity zen = Robolectric.buildActivity(ZenActivity.class, details).setup().get();
        assertTrue("the paper of the symbol is named", StandInSession.idleUntil(() -> StandInSession.shows(zen, "Harbour bond")));
        assertFalse(StandInSession.shows(zen, "Other paper"));
    }
}
