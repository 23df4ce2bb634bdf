/*
 * Fills the loans overview on the UI thread after LoansCallback.onSuccess has found at least one
 * loan. It writes the balance, original amount and disclosure, then hides the activity progress
 * bar. It then inflates one card per entry of the fragment's loanItems into the container, wiring
 * each card to a LoanItemClickListener and to an accessibility description built by the callback.
 */
package c.f.e.loans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.AmountTextView;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class LoanItemsUpdater implements Runnable {

    public final LoansFragment.LoansCallback callback;

    /**
     * Only the balance and original amount are read from here; the cards come from
     * fragment.loanItems, which onSuccess set from this same response.
     */
    public final LoansData loanData;

    public final String disclosure;

    public LoanItemsUpdater(final LoansFragment.LoansCallback callback, final LoansData loansData, final String disclosure) {
        this.callback = callback;
        this.loanData = loansData;
        this.disclosure = disclosure;
    }

    @Override
    public void run() {
        // The runnable may run after the fragment was detached, so nothing is touched unless it is
        // still added.
        if (this.callback.fragment.isAdded()) {
            LoansFragment.getTodayBalanceView(this.callback.fragment).setText(this.loanData.getBalance());
            // The formatted amount is passed as the format argument of loans_original_amount.
            LoansFragment.getOriginalAmountView(this.callback.fragment).setText(this.callback.fragment.getString(R.string.loans_original_amount, AmountFormatter.formatAmount(this.loanData.getOriginalAmount()) + ""));
            // Without a disclosure, the whole comments view is removed from layout rather than
            // left empty.
            if (this.disclosure != null) {
                LoansFragment.getCommentsView(this.callback.fragment).setDirectionalText(this.disclosure, 2);
            } else {
                LoansFragment.getCommentsView(this.callback.fragment).setVisibility(View.GONE);
            }
            LoansFragment.hideProgressBar(this.callback.fragment);

            // Populate all loan list items.
            int itemCount = 0;
            for (LoansData.LoanItem item : this.callback.fragment.loanItems) {
                // We programatically inflate the card views for each loan item.
                LayoutInflater inflater = (LayoutInflater) this.callback.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The container supplies layout parameters only; the card is attached explicitly
                // on the next line.
                LinearLayout currentItem = (LinearLayout) inflater.inflate(R.layout.loans_list_item, LoansFragment.getTodayNisContainer(this.callback.fragment), false);
                LoansFragment.getTodayNisContainer(this.callback.fragment).addView(currentItem);
                currentItem.setBackground(SpanUtils.getItemBackground(itemCount, this.callback.fragment.loanItems.size(), this.callback.fragment.getActivity()));
                final TextView nameTextView = (TextView) currentItem.findViewById(R.id.itemMainTitle);
                final TextView scheduleNumberTextView = (TextView) currentItem.findViewById(R.id.itemNumber);
                final TextView returnFinalDateTextView = (TextView) currentItem.findViewById(R.id.finalDate);
                final AmountTextView loanBalanceValueTextView = (AmountTextView) currentItem.findViewById(R.id.loanAmount);

                nameTextView.setText(item.getName());
                // Shown as schedule, a dash and number, e.g. "7-1021".
                scheduleNumberTextView.setText(item.getSch() + "-" + item.getNumber());

                try {  // Reformat the date received from the server for display.
                    SimpleDateFormat fromServer = new SimpleDateFormat("");
                    SimpleDateFormat deviceFormat = new SimpleDateFormat("");
                    returnFinalDateTextView.setText(deviceFormat.format(fromServer.parse(item.getFinalDate())));
                } catch (Exception e) {  // If the above didn't work for some reason display date as was received from server.
                    returnFinalDateTextView.setText(item.getFinalDate());
                    e.printStackTrace();
                }

                loanBalanceValueTextView.setText(AmountFormatter.formatAmount(item.getRestAmount()));
                // itemCount is the card's index in loanItems, the same list the listener reads.
                currentItem.setOnClickListener(this.callback.fragment.new LoanItemClickListener(itemCount));

                // Create content description for this list item
                final HashMap<Integer, CharSequence> contentDescriptionData = new HashMap<>();
                contentDescriptionData.put(1, nameTextView.getText());
                contentDescriptionData.put(3, loanBalanceValueTextView.getText());
                contentDescriptionData.put(2, returnFinalDateTextView.getText());
                contentDescriptionData.put(4, scheduleNumberTextView.getText());
                this.callback.setItemDescription(contentDescriptionData, currentItem);

                itemCount++;
            }
        }
    }
}
