package com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.credit.fixedpayment.modify.AmountKeyboardFragment;
import app.credit.fixedpayment.modify.CancelFixedPaymentsDialog;
import app.credit.fixedpayment.modify.ConfirmFixedPaymentFragment;
import app.credit.fixedpayment.modify.ModifyFixedPaymentFragment;
import app.creditcard.modify.AfterPayViewHolder;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.webview.FibiWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Set, change or cancel a fixed monthly card payment: the cards with their fixed payment, the
 * amounts typed or cancelled, then the confirm step with the agreement to accept.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardFixedPaymentsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    /** Row position of the list, laid out at a phone's size as on a device. */
    private static View row(ModifyFixedPaymentFragment list, int position) {
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the row's button, then on the keypad that opens clears the amount it starts from and types amount. */
    private static void enterAmount(CreditCardFixedPaymentsActivity activity, View button, String amount) throws Exception {
        AmountKeyboardFragment keyboard = typeAmount(activity, button, amount);
        assertTrue("the amount is taken", StandInSession.idleUntil(() -> !keyboard.isAdded()));
    }

    /** As enterAmount, up to the keypad's submit; returns the keypad. */
    private static AmountKeyboardFragment typeAmount(CreditCardFixedPaymentsActivity activity, View button, String amount) throws Exception {
        button.performClick();
        AmountKeyboardFragment[] keyboard = new AmountKeyboardFragment[1];
        assertTrue("the amount keypad opens", StandInSession.idleUntil(() -> (keyboard[0] = (AmountKeyboardFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditCardFixedPaymentsActivity.itemEditFragmentTag)) != null
                && keyboard[0].isResumed()));
        View keys = keyboard[0].binding.keypadView;
        for (int i = 0; i < 4; i++) {
            keys.findViewById(R.id.keypadDelete).performClick();
        }
        int[] digits = {R.id.keypad0, R.id.keypad1, R.id.keypad2, R.id.keypad3, R.id.keypad4, R.id.keypad5};
        for (char digit : amount.toCharArray()) {
            keys.findViewById(digits[digit - '0']).performClick();
        }
        keyboard[0].binding.actionButton.performClick();
        return keyboard[0];
    }

    /**
     * The shipped cards: one not joined (action code 218), two with a fixed payment (219). The user
     * joins the first, changes the second's amount and cancels the third's payment.
     */
    @Test
    public void joiningChangingAndCancellingLeadToTheConfirmStepAndItsAgreement() throws Exception {
        CreditCardFixedPaymentsActivity activity = (CreditCardFixedPaymentsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_FIXED_PAYMENTS"));
        assertTrue("the cards are listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));
        ModifyFixedPaymentFragment list = (ModifyFixedPaymentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreditCardFixedPaymentsActivity.listFragmentTag);
        // A card not joined offers Join only; a card with a payment offers Change and Cancel.
        assertTrue(shown(row(list, 0), R.id.joinBtn));
        assertFalse(shown(row(list, 0), R.id.changeBtn) || shown(row(list, 0), R.id.cancelBtn));
        assertTrue(shown(row(list, 1), R.id.changeBtn) && shown(row(list, 1), R.id.cancelBtn));
        assertFalse(shown(row(list, 1), R.id.joinBtn));

        enterAmount(activity, row(list, 0).findViewById(R.id.joinBtn), "1500");
        enterAmount(activity, row(list, 1).findViewById(R.id.changeBtn), "2000");
        row(list, 2).findViewById(R.id.cancelBtn).performClick();
        CancelFixedPaymentsDialog[] dialog = new CancelFixedPaymentsDialog[1];
        assertTrue("the cancel dialog opens", StandInSession.idleUntil(() -> (dialog[0] = (CancelFixedPaymentsDialog)
                activity.getSupportFragmentManager().findFragmentByTag(CreditCardFixedPaymentsActivity.DIALOG_TAG)) != null
                && dialog[0].isResumed()));
        dialog[0].getView().findViewById(R.id.twoButtonsRightButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> !dialog[0].isAdded()));

        // Each row tells its pending change.
        String statusMessage = ((TextView) row(list, 0).findViewById(R.id.statusMessage)).getText().toString();
        assertEquals(activity.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, "1,500"), statusMessage);
        statusMessage = ((TextView) row(list, 1).findViewById(R.id.statusMessage)).getText().toString();
        assertEquals(activity.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, "2,000"), statusMessage);
        statusMessage = ((TextView) row(list, 2).findViewById(R.id.statusMessage)).getText().toString();
        assertEquals(activity.getString(R.string.modify_credit_card_discard_monthly_charge), statusMessage);
        assertTrue("the changes can be sent", list.continueButton.isEnabled());
        list.continueButton.performClick();

        ConfirmFixedPaymentFragment[] confirm = new ConfirmFixedPaymentFragment[1];
        assertTrue("the confirm step opens", StandInSession.idleUntil(() -> (confirm[0] = (ConfirmFixedPaymentFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CreditCardFixedPaymentsActivity.editFragmentTag)) != null
                && confirm[0].recyclerView.getAdapter() != null));
        JSONArray changed = new JSONObject(session.server.lastBodies.get("creditCardChangeMonthlyCharge")).getJSONArray("changedCards");
        assertEquals(3, changed.length());
        String[][] sent = {{"218", "1500.00"}, {"219", "2000.00"}, {"219", "0.00"}};
        for (int i = 0; i < sent.length; i++) {
            assertEquals(sent[i][0], changed.getJSONObject(i).getString("actionCode"));
            assertEquals(sent[i][1], changed.getJSONObject(i).getString("newFixedCharge"));
        }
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

    /** An amount not in whole hundreds is refused with the range, its minimum first. */
    @Test
    public void anAmountNotInWholeHundredsShowsTheRange() throws Exception {
        CreditCardFixedPaymentsActivity activity = (CreditCardFixedPaymentsActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_FIXED_PAYMENTS"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));
        ModifyFixedPaymentFragment list = (ModifyFixedPaymentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreditCardFixedPaymentsActivity.listFragmentTag);
        typeAmount(activity, row(list, 0).findViewById(R.id.joinBtn), "1550");
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.modify_credit_card_amount_between_with_args_error, "500.00", "20,000.00", "100")));
    }
}
