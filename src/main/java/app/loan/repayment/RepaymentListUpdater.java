/*
 * Fills the repayment screen on the UI thread once RepaymentCallback has stored filtered data in
 * the fragment. It hides the header spinner. It then either shows an empty-list message, or writes
 * the disclosure lines plus a constant closing line into the comments view and inflates one card
 * per loan into the list container.
 */
package app.loan.repayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.AmountTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RepaymentListUpdater implements Runnable {

    public final RepaymentFragment.RepaymentCallback callback;

    public RepaymentListUpdater(final RepaymentFragment.RepaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RepaymentFragment.getHeader(this.callback.fragment).setProgressBarVisibility(false);

        // With no exchangeable loans left after filtering, only the error message is shown and the
        // comments and list stay untouched.
        if(this.callback.fragment.loanData.getLoans().isEmpty()) {
            RepaymentFragment.getHeader(this.callback.fragment).setErrorMessage(this.callback.fragment.getString(R.string.loans_repayment_error_message));
            return;
        }

        ArrayList<String> comments = this.callback.fragment.loanData.getDisclosure();
        String lastComment = this.callback.fragment.getString(R.string.loans_repayment_last_comment);
        // Disclosure may be absent, in which case the constant closing line becomes the only
        // comment.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // The closing line is appended to the list returned by getDisclosure() itself, so it comes
        // after the server lines.
        comments.add(lastComment);
        RepaymentFragment.getCommentsView(this.callback.fragment).setCommentLines(comments, 2);

        // Populate all loan list items.
        int itemCount = 0;
        for (LoansData.LoanItem item : this.callback.fragment.loanData.getLoans()) {

            // We programatically inflate the card views for each loan item.
            LayoutInflater inflater = (LayoutInflater) this.callback.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The container is passed only for layout parameters; with attachToRoot false, the
            // card is added explicitly on the next line.
            LinearLayout currentItem = (LinearLayout) inflater.inflate(R.layout.loans_repayment_list_item, RepaymentFragment.getListContainer(this.callback.fragment), false);
            RepaymentFragment.getListContainer(this.callback.fragment).addView(currentItem);
            // The background depends on the card's index and the total count, e.g. index 0 of 3
            // for the first card.
            currentItem.setBackground(SpanUtils.getItemBackground(itemCount, this.callback.fragment.loanData.getLoans().size(), this.callback.fragment.getActivity()));

            final TextView nameTextView = (TextView) currentItem.findViewById(R.id.itemMainTitle);
            final TextView scheduleNumberTextView = (TextView) currentItem.findViewById(R.id.itemNumber);
            final TextView returnFinalDateTextView = (TextView) currentItem.findViewById(R.id.finalDate);
            final TextView interestRate1TextView = (TextView) currentItem.findViewById(R.id.interestRateText1);
            final TextView interestRate2TextView = (TextView) currentItem.findViewById(R.id.interestRateText2);
            final AmountTextView loanBalanceValueTextView = (AmountTextView) currentItem.findViewById(R.id.loanAmount);

            nameTextView.setText(item.getName());
            // Joins schedule and number with a dash, e.g. sch 12 and number 345 give "12-345".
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
            interestRate1TextView.setText(item.getInterest1());
            // The second rate drops its first character and gets a localized label, e.g. "x4.2"
            // shows as the label, a space and "4.2". The value needs at least one character.
            interestRate2TextView.setText(this.callback.fragment.getString(R.string.loans_repayment_interest_rate) + " " + item.getInterest2().substring(1));
            // itemCount equals this loan's index in getLoans(), which the click listener uses to
            // pick the item to open.
            currentItem.setOnClickListener(this.callback.fragment.new RepaymentItemClickListener(itemCount));
            itemCount++;
        }
    }
}
