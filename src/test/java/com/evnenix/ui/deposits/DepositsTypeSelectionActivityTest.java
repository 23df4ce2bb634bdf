package com.evnenix.ui.deposits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import app.deposit.amount.DepositDepositingFragment;
import app.deposit.amount.DepositSuccessFragment;
import app.deposits.savings.DepositSavingsFragment;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingActivity;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingAmountAcitivity;
import com.evnenix.ui.deposits.deposit_savings.DepositSavingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An old-generation deposit product is chosen, offered and opened. */
@RunWith(RobolectricTestRunner.class)
public class DepositsTypeSelectionActivityTest {

    static final String TYPES = "{\"status\":\"success\",\"message\":{\"deposits\":[{\"sugMutzar\":\"Short term\",\"sugMutzarList\":"
            + "[{\"sch\":211,\"sugbaka\":\"535\",\"shemmutzarmale\":\"Fixed 30 days\",\"shemmutzarkatzar\":\"Fixed\"}]}]}}";

    static final String INTERESTS = "{\"status\":\"success\",\"message\":{\"intPikadon\":\"0.10\",\"interestInfo\":[{\"tavlaTitle\":"
            + "{\"tkfTeur\":\"30 days\"},\"tavla\":{\"tavlaAmudot\":{\"ttlC1\":\"Amount\",\"ttlC2\":\"Rate\"},"
            + "\"tavlaLines\":[{\"lnc1SchumMin\":\"1000\",\"lnc1SchumMax\":\"100000\",\"lnr2Ribit\":\"1.10\"}]}}]}}";

    // step one: the product's limits
    static final String LIMITS = "{\"status\":\"success\",\"message\":{\"schmin\":\"1000\",\"schmax\":\"100000\",\"hdTSLogp\":\"T1\","
            + "\"itraMeshihaLifnae\":{\"value\":\"50,000.00\"},\"itraMeshihaLifnaeEdkun\":{\"value\":\"48,000.00\"},"
            + "\"disclosure\":[\"Rates change daily\"]}}";

    // step two: the offer for the amount; step three: the opened deposit
    static final String DEPOSIT = "{\"status\":\"success\",\"message\":{\"hdShlvibud\":\"STAGE\",\"sugpik\":\"211\",\"inSugpik\":\"211\","
            + "\"shempik\":\"Fixed 30 days\",\"schtext\":\"5000\",\"schpeula\":\"5000\",\"hdTSLogp\":\"T2\",\"hfDays\":\"30\",\"hdChidush2\":\"0\","
            + "\"txtPeraonMukdam\":\"\",\"trErch\":{\"value\":\"15.12.2026\"},\"trPrn\":{\"value\":\"14.01.2027\"},"
            + "\"ribit\":{\"id\":\"1.10\",\"value\":\"%\"},\"itraMeshihaLifnae\":{\"value\":\"50,000.00\"},"
            + "\"itraMeshihaLifnaeEdkun\":{\"value\":\"48,000.00\"},\"disclosure\":[\"NOTE\"]}}";

    // a savings plan's offer (step two, stage "U") and the opened plan (step three, stage "3")
    static final String PLAN = "{\"status\":\"success\",\"message\":{\"hdShlvibud\":\"STAGE\",\"sugpik\":\"335\",\"inSugpik\":\"335\","
            + "\"shempik\":\"Saving plan\",\"schtext\":\"5000\",\"schpeula\":\"5000\",\"hdTSLogp\":\"T2\",\"kinuy\":\"\",\"chodChis\":\"5\","
            + "\"trHafkada\":{\"id\":\"15.12.2026\"},\"trErch\":{\"value\":\"15.12.2026\"},\"trPrn\":{\"value\":\"15.12.2031\"},"
            + "\"itraMeshihaLifnae\":{\"value\":\"50,000.00\"},\"itraMeshihaLifnaeEdkun\":{\"value\":\"48,000.00\"},"
            + "\"hearaot\":[\"NOTE\"],\"disclosure\":[\"NOTE\"]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    /** The product list as the user opens it: the group tapped open, then the product's name. */
    private Intent openProduct(String product) throws Exception {
        DepositsTypeSelectionActivity select = Robolectric.buildActivity(DepositsTypeSelectionActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.depositsTypeSelectionList);
        assertTrue("the products are listed", StandInSession.idleUntil(() -> StandInSession.listed(select, "Short term")));
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(StandInSession.listed(select, product));
        StandInSession.find(list, product).performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void choosesAProductAndOpensTheDeposit() throws Exception {
        session.answer("getDepositTypes", TYPES).answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-535", LIMITS)
                .answer("getDepositDepositing", DEPOSIT.replace("STAGE", "U").replace("NOTE", "Offer valid today"));
        Intent next = openProduct("Fixed 30 days");
        assertEquals(DepositDepositingActivity.class.getName(), next.getComponent().getClassName());
        DepositDepositingActivity depositing = Robolectric.buildActivity(DepositDepositingActivity.class, next).setup().get();
        DepositDepositingFragment form = (DepositDepositingFragment) depositing.getSupportFragmentManager().getFragments().get(0);
        assertTrue("the product's limits arrive", StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Rates change daily")));

        form.slider.amountEditText.setText("5000");
        assertTrue(form.continueButton.isEnabled());
        form.continueButton.performClick();
        assertTrue("the offer is shown", StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Offer valid today")));

        session.answer("getDepositDepositing", DEPOSIT.replace("STAGE", "K").replace("NOTE", "Deposit 7788 opened"));
        depositing.findViewById(R.id.depositDepositingDetailsOkButton).performClick();
        assertTrue("the opened deposit is shown", StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Deposit 7788 opened")));
    }

    private DepositDepositingFragment depositingForm() throws Exception {
        return depositingForm(TYPES);
    }

    private DepositDepositingFragment depositingForm(String types) throws Exception {
        session.answer("getDepositTypes", types).answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-535", LIMITS);
        DepositDepositingActivity depositing = Robolectric.buildActivity(DepositDepositingActivity.class, openProduct("Fixed 30 days")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Rates change daily")));
        return (DepositDepositingFragment) depositing.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void anAmountOutsideTheLimitsCannotGoOn() throws Exception {
        DepositDepositingFragment form = depositingForm();
        form.slider.amountEditText.setText("500");
        assertFalse(form.continueButton.isEnabled());
        assertTrue(StandInSession.shows(form.getActivity(), form.getString(R.string.deposit_slider_minimal_deposit, "")));
        form.slider.amountEditText.setText("200000");
        assertFalse(form.continueButton.isEnabled());
    }

    @Test
    public void aRenewableProductNeedsARenewalChoice() throws Exception {
        DepositDepositingFragment form = depositingForm(TYPES.replace("\"sch\":211", "\"sch\":209"));
        assertEquals(View.VISIBLE, form.renewalLayout.getVisibility());
        form.slider.amountEditText.setText("5000");
        assertFalse("no renewal choice yet", form.continueButton.isEnabled());
        form.autoRenewalCheck.performClick();
        assertTrue(form.continueButton.isEnabled());
    }

    @Test
    public void aSavingsPlanAsksForItsFirstDepositDate() throws Exception {
        session.answer("getDepositTypes", TYPES.replace("\"sch\":211,\"sugbaka\":\"535\",\"shemmutzarmale\":\"Fixed 30 days\"",
                        "\"sch\":206,\"sugbaka\":\"536\",\"shemmutzarmale\":\"Monthly savings\""))
                .answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-536", LIMITS);
        Intent next = openProduct("Monthly savings");
        assertEquals(DepositSavingsActivity.class.getName(), next.getComponent().getClassName());
        DepositSavingsActivity savings = Robolectric.buildActivity(DepositSavingsActivity.class, next).setup().get();
        DepositSavingsFragment form = (DepositSavingsFragment) savings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(savings, "Rates change daily")));

        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInSession.shows(savings, savings.getString(R.string.deposit_savings_date_error)));
        assertEquals(1, savings.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRefusedProductListShowsTheServersError() throws Exception {
        session.answer("getDepositTypes", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        DepositsTypeSelectionActivity select = Robolectric.buildActivity(DepositsTypeSelectionActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(select, "Service down")));
    }

    @Test
    public void aProductsInformationShowsItsInterestsAndGoesOnToTheDeposit() throws Exception {
        session.answer("getDepositTypes", TYPES).answer("getInterestInfo", INTERESTS);
        DepositsTypeSelectionActivity select = Robolectric.buildActivity(DepositsTypeSelectionActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.depositsTypeSelectionList);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(select, "Short term")));
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(StandInSession.listed(select, "Fixed 30 days"));
        ((View) StandInSession.find(list, "Fixed 30 days").getParent()).findViewById(R.id.depositsTypeItemInfo).performClick();

        assertTrue("the product's interest table is shown", StandInSession.idleUntil(() -> StandInSession.listed(select, "30 days")
                && StandInSession.shows(select, select.getString(R.string.deposit_info_continue))));
        select.findViewById(R.id.dialogButton).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(DepositDepositingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOffersNewAmountAsksForANewOffer() throws Exception {
        session.answer("getDepositDepositing", DEPOSIT.replace("STAGE", "U").replace("NOTE", "Offer valid today"));
        DepositDepositingFragment form = depositingForm();
        DepositDepositingActivity depositing = (DepositDepositingActivity) form.getActivity();
        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Offer valid today")));

        // the offer's amount is a link to the amount screen
        TextView offer = depositing.findViewById(R.id.depositDepositingDetailsClickableText);
        ClickableSpan[] links = ((Spanned) offer.getText()).getSpans(0, offer.getText().length(), ClickableSpan.class);
        links[1].onClick(offer);
        ShadowActivity.IntentForResult amount = shadowOf(depositing).getNextStartedActivityForResult();
        assertEquals(DepositDepositingAmountAcitivity.class.getName(), amount.intent.getComponent().getClassName());
        DepositDepositingAmountAcitivity amountScreen = Robolectric.buildActivity(DepositDepositingAmountAcitivity.class, amount.intent).setup().get();
        DepositSlider slider = amountScreen.findViewById(R.id.depositWithdrawSlider);
        slider.amountEditText.setText("7000");
        amountScreen.findViewById(R.id.depositDepositingAmountButtonEnd).performClick();

        session.answer("getDepositDepositing", DEPOSIT.replace("STAGE", "U").replace("NOTE", "Offer for the new amount"));
        shadowOf(depositing).receiveResult(amount.intent, shadowOf(amountScreen).getResultCode(), shadowOf(amountScreen).getResultIntent());
        assertTrue("a new offer is asked for and shown", StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Offer for the new amount")));
    }

    @Test
    public void anOffersProductLinkOffersToPickAnotherProduct() throws Exception {
        session.answer("getDepositDepositing", DEPOSIT.replace("STAGE", "U").replace("NOTE", "Offer valid today"));
        DepositDepositingFragment form = depositingForm();
        DepositDepositingActivity depositing = (DepositDepositingActivity) form.getActivity();
        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(depositing, "Offer valid today")));

        // the offer's product name is a link to the change-of-product dialog
        TextView offer = depositing.findViewById(R.id.depositDepositingDetailsClickableText);
        ((Spanned) offer.getText()).getSpans(0, offer.getText().length(), ClickableSpan.class)[0].onClick(offer);
        assertTrue("both choices are offered", StandInSession.idleUntil(
                () -> StandInSession.shows(depositing, depositing.getString(R.string.deposit_depositing_continue_depositing))));
        StandInSession.find(depositing.getWindow().getDecorView(), depositing.getString(R.string.deposit_depositing_pick_new_deposit_type)).performClick();
        assertEquals(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString(), shadowOf(depositing).getNextStartedActivity().getAction());
    }

    @Test
    public void eachInterestTableSizesItsHeaderByItsOwnLines() throws Exception {
        // five titles in both tables; only the first table's lines fill the second and fourth columns
        String titles = "\"tavlaAmudot\":{\"ttlC1\":\"Amount\",\"ttlC2\":\"Rate\",\"ttlC3\":\"Term\",\"ttlC4\":\"Index\",\"ttlC5\":\"Exit\"}";
        session.answer("getDepositTypes", TYPES).answer("getInterestInfo", "{\"status\":\"success\",\"message\":{\"interestInfo\":["
                + "{\"tavlaTitle\":{\"tkfTeur\":\"30 days\"},\"tavla\":{" + titles + ",\"tavlaLines\":[{\"lnc1SchumMin\":\"1000\",\"lnr2Ribit\":\"1.10\",\"lnr4Ribit\":\"0.50\"}]}},"
                + "{\"tavlaTitle\":{\"tkfTeur\":\"60 days\"},\"tavla\":{" + titles + ",\"tavlaLines\":[{\"lnc1SchumMin\":\"1000\",\"lnr5Ribit\":\"1.20\"}]}}]}}");
        DepositsTypeSelectionActivity select = Robolectric.buildActivity(DepositsTypeSelectionActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.depositsTypeSelectionList);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(select, "Short term")));
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(StandInSession.listed(select, "Fixed 30 days"));
        ((View) StandInSession.find(list, "Fixed 30 days").getParent()).findViewById(R.id.depositsTypeItemInfo).performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(select, "60 days")));

        ExpandableListView info = select.findViewById(R.id.depositsTypeSelectionInfoList);
        info.performItemClick(info.getChildAt(1), 1, 0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(select, "1.20")));
        // the second table's header (row 2) joins its empty columns, leaving three: its first column is not widened
        LinearLayout.LayoutParams first = (LinearLayout.LayoutParams) info.getChildAt(2).findViewById(R.id.depositsInfoTitleChildCol1).getLayoutParams();
        assertEquals(0f, first.weight, 0f);
    }

    @Test
    public void aSavingsPlanIsOpenedOnceItsTermsAreRead() throws Exception {
        session.answer("getDepositTypes", TYPES.replace("\"sch\":211,\"sugbaka\":\"535\",\"shemmutzarmale\":\"Fixed 30 days\"",
                        "\"sch\":335,\"sugbaka\":\"536\",\"shemmutzarmale\":\"Saving plan\""))
                .answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-536", LIMITS)
                .answer("getDepositDepositing", PLAN.replace("STAGE", "U").replace("NOTE", "Plan offer")
                        .replace("\"kinuy\":\"\"", "\"kinuy\":\"\",\"hdKinuy\":\"Holiday fund\""));
        DepositSavingsActivity savings = Robolectric.buildActivity(DepositSavingsActivity.class, openProduct("Saving plan")).setup().get();
        DepositSavingsFragment form = (DepositSavingsFragment) savings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(savings, "Rates change daily")));
        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        assertTrue("the plan's offer is shown", StandInSession.idleUntil(() -> StandInSession.shows(savings, "Plan offer")));
        assertTrue("with the plan's name", StandInSession.shows(savings, savings.getString(R.string.deposit_savings_details_name) + " Holiday fund"));

        // the terms must be read first
        savings.findViewById(R.id.depositSavingsDetailsOkButton).performClick();
        assertTrue(StandInSession.shows(savings, savings.getString(R.string.deposit_savings_legal_error)));
        savings.findViewById(R.id.depositSavingsTermsLink).performClick();
        ShadowActivity.IntentForResult terms = shadowOf(savings).getNextStartedActivityForResult();
        shadowOf(savings).receiveResult(terms.intent, Activity.RESULT_OK, new Intent());

        session.answer("getDepositDepositing-536", PLAN.replace("STAGE", "3").replace("NOTE", "Plan 9911 opened"));
        savings.findViewById(R.id.depositSavingsDetailsOkButton).performClick();
        assertTrue("the opened plan is shown", StandInSession.idleUntil(() -> StandInSession.shows(savings, "Plan 9911 opened")));
    }

    @Test
    public void aSavingsPlanTappedTwiceIsOpenedOnceAndARefusedOneCanBeTriedAgain() throws Exception {
        session.answer("getDepositTypes", TYPES.replace("\"sch\":211,\"sugbaka\":\"535\",\"shemmutzarmale\":\"Fixed 30 days\"",
                        "\"sch\":335,\"sugbaka\":\"536\",\"shemmutzarmale\":\"Saving plan\""))
                .answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-536", LIMITS)
                .answer("getDepositDepositing", PLAN.replace("STAGE", "U").replace("NOTE", "Plan offer"));
        DepositSavingsActivity savings = Robolectric.buildActivity(DepositSavingsActivity.class, openProduct("Saving plan")).setup().get();
        DepositSavingsFragment form = (DepositSavingsFragment) savings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(savings, "Rates change daily")));
        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(savings, "Plan offer")));
        savings.findViewById(R.id.depositSavingsTermsLink).performClick();
        ShadowActivity.IntentForResult terms = shadowOf(savings).getNextStartedActivityForResult();
        shadowOf(savings).receiveResult(terms.intent, Activity.RESULT_OK, new Intent());
        View ok = savings.findViewById(R.id.depositSavingsDetailsOkButton);

        session.answer("getDepositDepositing-536", "{\"status\":\"error\",\"error\":{\"errorCode\":\"7\",\"desc\":\"Try again later\"}}");
        ok.performClick();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(savings, "Try again later")));

        // tried again, and tapped twice before the answer comes: the plan is opened once
        session.answer("getDepositDepositing-536", PLAN.replace("STAGE", "3").replace("NOTE", "Plan 9911 opened"));
        ok.performClick();
        ok.performClick();
        assertTrue("the opened plan is shown", StandInSession.idleUntil(() -> StandInSession.shows(savings, "Plan 9911 opened")));
        assertFalse(StandInSession.idleUntil(() -> savings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DepositSuccessFragment).count() > 1));
    }

    @Test
    public void aRefusedSavingsPlanShowsTheServersError() throws Exception {
        session.answer("getDepositTypes", TYPES.replace("\"sch\":211,\"sugbaka\":\"535\",\"shemmutzarmale\":\"Fixed 30 days\"",
                        "\"sch\":335,\"sugbaka\":\"536\",\"shemmutzarmale\":\"Saving plan\""))
                .answer("getInterestInfo", INTERESTS).answer("getDepositDepositing-536", LIMITS)
                .answer("getDepositDepositing", "{\"status\":\"error\",\"error\":{\"errorCode\":\"7\",\"desc\":\"Amount not allowed\"}}");
        DepositSavingsActivity savings = Robolectric.buildActivity(DepositSavingsActivity.class, openProduct("Saving plan")).setup().get();
        DepositSavingsFragment form = (DepositSavingsFragment) savings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(savings, "Rates change daily")));
        form.slider.amountEditText.setText("5000");
        form.continueButton.performClick();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(savings, "Amount not allowed")));
    }
}
