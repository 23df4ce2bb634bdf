package com.evnenix.ui.credit_cards.order_credit_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.order.OrderCreditCardFragment;
import app.creditcard.order.OrderCreditCardStep2Fragment;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ordering a credit card: the cards the bank offers are listed; the user orders one, checks the
 * personal and branch details (first emptying the English first name by mistake, then typing it
 * again) and sees the order to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCreditCardActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private static final String CARDS = "\"cardsList\":[{\"isFavorite\":true,\"index\":\"1\",\"companyCode\":\"3\","
            + "\"cardDesc\":\"Platinum card\",\"cardFullName\":\"Platinum card\",\"cardType\":\"1\",\"clubCode\":\"0\","
            + "\"cardFees\":\"0\",\"issuerName\":\"Visa\"},{\"isFavorite\":true,\"index\":\"2\",\"companyCode\":\"3\","
            + "\"cardDesc\":\"Gold card\",\"cardFullName\":\"Gold card\",\"cardType\":\"2\",\"clubCode\":\"0\","
            + "\"cardFees\":\"9.90\",\"issuerName\":\"Visa\"}]";

    private static final String STEP1 = "{\"status\":\"success\",\"message\":{\"shlvibud\":\"1\",\"messages\":[{\"id\":\"MESSAGE\",\"value\":\"Pick a card\"}],\"chargeDays\":[\"2\",\"10\"],"
            + "\"banks\":[],\"chargeCurrencies\":[]," + CARDS + "}}";

    private static final String DETAILS = "{\"status\":\"success\",\"message\":{\"shlvibud\":\"2\",\"messages\":[],\"chargeDays\":[\"2\",\"10\"],"
            + "\"banks\":[{\"id\":\"031\",\"value\":\"Evnenix Bank\"}],\"selectedBank\":\"031\",\"selectedBankName\":\"Evnenix Bank\","
            + "\"selectedSnif\":\"012\",\"selectedSnifName\":\"Haifa\",\"selectedSnifAddr\":\"Herzl 5\",\"selectedChargeDay\":\"10\","
            + "\"chargeCurrencies\":[],\"firstNameHe\":\"Noa\",\"lastNameHe\":\"Cohen\",\"firstName\":\"NOA\",\"lastName\":\"COHEN\","
            + "\"cell\":\"050-1234567\",\"mail\":\"noa@example.com\",\"address\":\"Hagana 3 Haifa\",\"chachakAmount\":\"0\","
            + "\"selectedChargeCurrencyDes\":\"Shekel\",\"selectedCard\":{\"companyCode\":\"3\",\"cardDesc\":\"Platinum card\","
            + "\"cardType\":\"1\",\"clubCode\":\"0\",\"cardFees\":\"0\",\"maxLimit\":\"15,000\"}," + CARDS + "}}";

    @Test
    public void ordersACardPastItsDetails() throws Exception {
        session.answer("JsonGateway", STEP1);
        OrderCreditCardActivity activity = (OrderCreditCardActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.ORDER_CREDIT_CARD"));
        assertTrue("the offered card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Platinum card")));

        // the order's details for the chosen card (the order service answers each step)
        session.answer("JsonGateway", DETAILS);
        listRow(activity, "Platinum card").findViewById(R.id.order_btn).performClick();

        assertTrue("the card's details are shown", StandInSession.idleUntil(() -> step(activity) instanceof OrderCreditCardStep2Fragment
                && step(activity).getView() != null && StandInSession.shows(activity, "Noa Cohen")));
        View details = step(activity).getView();
        assertTrue(StandInSession.find(details, "Platinum card") != null);
        assertTrue(StandInSession.find(details, "Haifa") != null);
        EditText firstName = details.findViewById(R.id.english_fname_et);
        View continueButton = details.findViewById(R.id.continueBtn);
        firstName.setText("");
        assertTrue("an empty name is refused", StandInSession.find(details, "Order credit card personal details name error") != null);
        assertFalse(continueButton.isEnabled());
        firstName.setText("noa");
        assertTrue(continueButton.isEnabled());
        assertTrue("the name is kept in capitals", StandInSession.find(details, "NOA") != null);

        continueButton.performClick();
        assertTrue("the order to confirm is shown", StandInSession.idleUntil(() -> step(activity) instanceof OrderCreditCardFragment
                && step(activity).getView() != null
                && StandInSession.find(step(activity).getView(), "Noa Cohen NOA COHEN") != null));
        assertTrue(StandInSession.find(step(activity).getView(), "050-1234567") != null);

        // Confirmed: the end screen shows each message's header above its text.
        session.answer("JsonGateway", "{\"status\":\"success\",\"message\":{\"shlvibud\":\"S\",\"messages\":[],"
                + "\"successMes1\":\"Your card is on its way\",\"successMes2\":\"It arrives within ten days\"}}");
        ((OrderCreditCardFragment) step(activity)).binding.actionButton.performClick();
        assertTrue("the end screen is shown", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Your card is on its way")));
        View decor = activity.getWindow().getDecorView();
        TextView header = StandInSession.find(decor, activity.getString(R.string.order_credit_card_success_header1));
        TextView text = StandInSession.find(decor, "Your card is on its way");
        ViewGroup row = (ViewGroup) text.getParent();
        assertTrue("the header stands above its text", header.getParent() == row && row.indexOfChild(header) < row.indexOfChild(text));
        assertTrue(StandInSession.find(decor, "It arrives within ten days") != null);
    }

    @Test
    public void aBlankFirstNameStaysRefusedWhileTheLastNameIsTyped() throws Exception {
        session.answer("JsonGateway", STEP1);
        OrderCreditCardActivity activity = (OrderCreditCardActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.ORDER_CREDIT_CARD"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Platinum card")));
        session.answer("JsonGateway", DETAILS);
        listRow(activity, "Platinum card").findViewById(R.id.order_btn).performClick();
        assertTrue(StandInSession.idleUntil(() -> step(activity) instanceof OrderCreditCardStep2Fragment
                && step(activity).getView() != null && StandInSession.shows(activity, "Noa Cohen")));
        View details = step(activity).getView();

        ((EditText) details.findViewById(R.id.english_fname_et)).setText("");
        ((EditText) details.findViewById(R.id.english_lname_et)).setText("COHN");
        assertTrue("the empty first name is still refused",
                StandInSession.find(details, "Order credit card personal details name error") != null);
        assertFalse(details.findViewById(R.id.continueBtn).isEnabled());
    }

    @Test
    public void aCardsFeesOpenUnderTheirTitle() throws Exception {
        session.answer("JsonGateway", STEP1);
        OrderCreditCardActivity activity = (OrderCreditCardActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.ORDER_CREDIT_CARD"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));
        listRow(activity, "Gold card").findViewById(R.id.help_iv).performClick();
        assertTrue("the fees are explained", StandInSession.idleUntil(() -> activity.findViewById(R.id.dialogTextView) != null));
        assertEquals(activity.getString(R.string.order_credit_card_card_fees_title),
                ((TextView) activity.findViewById(R.id.dialogTitleTextView)).getText().toString());
        assertEquals(activity.getString(R.string.order_credit_card_card_fees_content, "9.90"),
                ((TextView) activity.findViewById(R.id.dialogTextView)).getText().toString());
    }

    private static Fragment step(OrderCreditCardActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    /** The list row that shows text (the lists laid out as on a phone). */
    private static View listRow(OrderCreditCardActivity activity, String text) {
        View shown = StandInSession.find(activity.getWindow().getDecorView(), text);
        View row = shown;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
