package com.evnenix.ui.new_deposits.deposits_overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.account.AccountResponse;
import app.account.AccountResponse.AccountInfo;
import app.account.DepositsResponse.DepositsMessage;
import app.account.InterestResponse.InterestMessage;
import app.account.WithdrawalsResponse.WithdrawalsMessage;
import app.navigation.NativeAction;

import com.evnenix.StandInSession;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deposits overview lists the deposits, and a deposit opens its details. */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsOverviewActivityTest {

    static final String SUMMARY = "{\"status\":\"success\",\"message\":{\"allValueSum\":\"12,500.00\",\"allFundSum\":\"12,000.00\","
            + "\"allDepositCount\":\"1\",\"tableArray\":[{\"coinKod\":\"1\",\"coinNameEng\":\"NIS\",\"coinTitle\":\"Shekel deposits\","
            + "\"currencySymbol\":\"NIS\",\"fundAmount\":\"12,000.00\",\"valueAmount\":\"12,500.00\",\"depositArray\":[{\"coinKod\":\"1\","
            + "\"pikadonNo\":\"7001\",\"innerDepositNumber\":\"3330007001\",\"depositName\":\"Fixed rate deposit\","
            + "\"nickNameByUser\":\"Holiday\",\"valueDeposit\":\"12,500.00\",\"fundDeposit\":\"12,000.00\",\"dueDate\":\"01/02/2027\","
            + "\"shortCoinName\":\"NIS\",\"depositIndex563\":\"1\"}]}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheDepositsAndOpensOne() throws Exception {
        session.answer("JsonGateway-565", SUMMARY);
        Activity overview = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()));
        assertTrue("the overview lists the deposit", StandInSession.idleUntil(() -> StandInSession.shows(overview, "Holiday")));

        // the row itself takes the click
        View row = (View) StandInSession.find(overview.getWindow().getDecorView(), "Holiday").getParent();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertNotNull("a deposit opens its screen", next);
        assertEquals(FibiNewDepositsSingleDepositActivity.class.getName(), next.getComponent().getClassName());

        Activity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, next).setup().get();
        assertTrue("the deposit's details are shown", StandInSession.idleUntil(() -> StandInSession.shows(single, "3330007001")));
    }

    @Test
    public void withNoDepositsTheServersTextLinksToANewDeposit() throws Exception {
        session.answer("JsonGateway-565", "{\"status\":\"success\",\"message\":{\"noDataText\":\"You have no deposits\","
                + "\"noDataLinkName\":\"Open a deposit\",\"noDataSugBakaLink\":\"104\"}}");
        Activity overview = StandInSession.start(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(overview, "You have no deposits")));

        TextView link = StandInSession.find(overview.getWindow().getDecorView(), "Open a deposit");
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertEquals(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString(), shadowOf(overview).getNextStartedActivity().getAction());
    }

    private static <T> T roundTrip(Parcelable message, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.writeString("next value");
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("what follows the message reads back in place", "next value", parcel.readString());
        return copy;
    }

    @Test
    public void depositMessagesReadBackWhatTheyWriteToAParcel() {
        Gson gson = new Gson();
        String messages = "{\"messages\":[{\"id\":\"INFO\",\"value\":\"Rates changed\"}]";
        AccountInfo account = roundTrip(gson.fromJson(messages + ",\"maxSum\":\"12,500\"}", AccountInfo.class), AccountInfo.CREATOR);
        assertEquals("12,500", account.maxSum);
        assertEquals("Rates changed", account.messages.get(0).value);
        AccountResponse response = new AccountResponse();
        response.message = account;
        assertEquals("12,500", roundTrip(response, AccountResponse.CREATOR).message.maxSum);
        assertEquals("Rates changed", roundTrip(gson.fromJson(messages + "}", DepositsMessage.class), DepositsMessage.CREATOR).messages.get(0).value);
        assertEquals("Rates changed", roundTrip(gson.fromJson(messages + "}", WithdrawalsMessage.class), WithdrawalsMessage.CREATOR).messages.get(0).value);
        InterestMessage interest = (InterestMessage) roundTrip(gson.fromJson(messages + ",\"Brera\":2,\"InterestBrera\":[{\"misparMaslul\":1}],"
                + "\"EndRemrks\":[\"Subject to change\"],\"interestRows\":[{\"title\":\"Period\"}]}", InterestMessage.class), InterestMessage.CREATOR);
        assertEquals(Integer.valueOf(2), interest.brera);
        assertEquals(Integer.valueOf(1), interest.interestColumns.get(0).maslulNumber);
        assertEquals("Subject to change", interest.endRemarks.get(0));
        assertEquals("Period", interest.interestTables.get(0).title);
    }
}
