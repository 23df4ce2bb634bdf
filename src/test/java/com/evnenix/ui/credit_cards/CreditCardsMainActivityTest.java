package com.evnenix.ui.credit_cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.transactions.CreditCardsAdapter;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** View credit cards and their charges (card list, then the card's charges). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsMainActivityTest {

    private static final String CARD = "{\"cardNumber\":\"4580123412341234\",\"lastDigits\":\"1234\","
            + "\"cardName\":\"Gold card\",\"issuerCode\":\"2\",\"companyCode\":\"3\",\"expiryDate\":\"12/28\",\"holderFirstName\":\"Israel\","
            + "\"holderLastName\":\"Israeli\",\"nextChargeDate\":\"10.01.2027\",\"nextChargeAmount\":\"1,234.50\","
            + "\"previousChargeDate\":\"10.12.2026\",\"previousChargeAmount\":\"987.00\"}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void cardLeadsToItsCharges() throws Exception {
        session.answer("JsonGateway-211", "{\"status\":\"success\",\"message\":{\"updateDate\":\"15.12.26\","
                + "\"localCards\":[{\"localCard\":" + CARD + ",\"linkedForeignCards\":[]}],"
                + "\"internalSummary\":{\"nextAmount\":\"1,234.50\",\"prevAmount\":\"987.00\",\"cards\":[" + CARD + "]},"
                + "\"internalForeignSummary\":{},\"externalSummary\":{\"cards\":[]},\"links\":[],\"cardList\":[]}}");
        session.answer("getCreditCardsDetails", "{\"status\":\"success\",\"message\":{\"selectedDate\":\"10.01.2027\","
                + "\"dates\":[],\"cards\":[],\"transactions\":[{\"cardDetails\":{\"number\":\"1234\",\"chargeDate\":\"10.01.2027\"},"
                + "\"localDeals\":{\"totalShekel\":\"45.90\",\"deals\":[{\"name\":\"Coffee shop\",\"date\":\"02.12.2026\","
                + "\"dealAmount\":\"45.90\",\"chargeAmount\":\"45.90\",\"walletType\":\"000\",\"notes\":\"Team lunch\"}]},"
                + "\"localDealsSHTF\":{\"deals\":[]},\"foreignDeals\":{\"deals\":[]},\"foreignDealsSHTF\":{\"deals\":[]}}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CREDIT_CARDS"));
        assertTrue("the card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));

        RecyclerView list = ((CreditCardsMainActivity) activity).cardsFragment.binding.recyclerView;
        ((CreditCardsAdapter.CardViewHolder) list.findViewHolderForAdapterPosition(1)).binding.cardFooterDivider.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditCardDetailsActivity.class.getName(), details.getComponent().getClassName());

        Activity charges = Robolectric.buildActivity(CreditCardDetailsActivity.class, details).setup().get();
        assertTrue("the card's charges are listed", StandInSession.idleUntil(() -> StandInSession.listed(charges, "Coffee shop")));
        View deals = StandInSession.find(charges.getWindow().getDecorView(), "Coffee shop");
        while (!(deals instanceof ExpandableListView)) {
            deals = (View) deals.getParent();
        }
        View row = ((ExpandableListView) deals).getExpandableListAdapter().getChildView(0, 0, false, null, (ExpandableListView) deals);
        assertTrue("a new row's description reads its note",
                String.valueOf(row.findViewById(R.id.scrollViewAllItemLayout).getContentDescription()).contains("Team lunch"));
    }
}
