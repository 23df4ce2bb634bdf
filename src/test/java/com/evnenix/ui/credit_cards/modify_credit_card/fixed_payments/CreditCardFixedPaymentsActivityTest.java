package com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.credit.fixedpayment.modify.AmountKeyboardFragment;
import app.credit.fixedpayment.modify.ConfirmFixedPaymentFragment;
import app.credit.fixedpayment.modify.ModifyFixedPaymentFragment;
import app.creditcard.modify.AfterPayViewHolder;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.webview.FibiWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Set a fixed monthly card payment: the cards with their fixed payment, the amount typed for a
 * card, then the confirm step with the agreement to accept.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardFixedPaymentsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void joiningACardLeadsToTheConfirmStepAndItsAgreement() throws Exception {
        session.answer("creditCardChangeMonthlyCharge", "{\"status\":\"success\",\"message\":{\"shlavIbud\":\"1\",\"chargeAmountMin\":500,\"chargeAmountMax\":20000,\"disclosure\":\"\",\"isPdfView\":0,\"cardDetails\":[{\"msCard\":\"****1234\",\"providerName\":\"Gold card\",\"codeCompany\":3,\"lastDigitCard\":\"1234\",\"currentChargeAmount\":\"0\",\"requestedChargeAmount\":\"0\",\"cardError\":\"0\",\"actionCode\":\"\"}]}}");
        CreditCardFixedPaymentsActivity activity = (CreditCardFixedPaymentsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_FIXED_PAYMENTS"));
        assertTrue("the card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));

        ModifyFixedPaymentFragment list = (ModifyFixedPaymentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreditCardFixedPaymentsActivity.listFragmentTag);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.joinBtn).performClick();
        AmountKeyboardFragment[] keyboard = new AmountKeyboardFragment[1];
        assertTrue("the amount keypad opens", StandInSession.idleUntil(() -> (keyboard[0] = (AmountKeyboardFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditCardFixedPaymentsActivity.itemEditFragmentTag)) != null
                && keyboard[0].isResumed()));
        // The amount as the keypad's keys hand it to its controller (the keypad's layout gives its
        // keys no ids yet, so they can't be told apart).
        keyboard[0].keypad.applyTypedText("1500");
        keyboard[0].binding.actionButton.performClick();
        assertTrue("the amount is taken", StandInSession.idleUntil(list.continueButton::isEnabled));
        list.continueButton.performClick();

        ConfirmFixedPaymentFragment[] confirm = new ConfirmFixedPaymentFragment[1];
        assertTrue("the confirm step opens", StandInSession.idleUntil(() -> (confirm[0] = (ConfirmFixedPaymentFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditCardFixedPaymentsActivity.editFragmentTag)) != null
                && confirm[0].recyclerView.getAdapter() != null));
        RecyclerView rows = confirm[0].recyclerView;
        int footer = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(footer);
        assertTrue("the agreement row is shown", StandInSession.idleUntil(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return rows.findViewHolderForAdapterPosition(footer) != null;
        }));
        TextView agreement = ((AfterPayViewHolder) rows.findViewHolderForAdapterPosition(footer)).chargeCheckBox;
        String text = agreement.getText().toString();
        assertEquals(activity.getString(R.string.modify_credit_card_fixed_payment_checkbox_text), text);

        // The agreement's name is the link, and it opens the agreement.
        Spanned spanned = (Spanned) agreement.getText();
        ClickableSpan[] links = spanned.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        String name = activity.getString(R.string.modify_credit_card_monthly_payment_agreement);
        assertEquals(text.indexOf(name), spanned.getSpanStart(links[0]));
        links[0].onClick(agreement);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(name, opened.getStringExtra("TITLE"));
    }
}
