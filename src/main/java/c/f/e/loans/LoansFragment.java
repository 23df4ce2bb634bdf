/*
 * Shows the user's loans. Creating the view turns on the activity progress bar, binds the views
 * and enqueues a Loans request with a LoansCallback. On success the callback stores the loan list
 * in loanItems, builds one disclosure message and posts LoanItemsUpdater to the UI thread. An
 * empty list or a recoverable error instead sends an ad request for LOANS_EMPTY_WORLD, and other
 * errors post LoanErrorRunnable, which removes the fragment, while it is added. The static helpers
 * expose the views and progress bar to those runnables.
 */
package c.f.e.loans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.intent.ViewUtils;

import app.network.result.NetworkResult;
import api.request.AdRequest;
import app.loans.Loans;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;
import zen.ZenItemHolder;
import zen.ZenItemType;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LoansFragment extends PermissionFragment {

    public FibiFontTextView todayBalanceView;

    public FibiFontTextView originalAmountView;

    public LinearLayout todayNisContainer;

    public CommentsAndClarificationsView commentsView;

    /**
     * Set in onSuccess and read by LoanItemsUpdater and LoanItemClickListener; null until a
     * response arrives.
     */
    public ArrayList<LoansData.LoanItem> loanItems;

    public RelativeLayout errorLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.loans_main_fragment, container, false);
        final ScrollView mainFrame = (ScrollView) rootView.findViewById(R.id.loansMainFragmentScrollView);

        ((BaseActivity) getActivity()).setProgressBarVisibile(true);

        // Error layout related controls
        this.errorLayout = (RelativeLayout) rootView.findViewById(R.id.loansMainFragmentErrorLayout);
        final FibiFontTextView errorMessageFirstRow = (FibiFontTextView) this.errorLayout.findViewById(R.id.loansMainFragmentFirstErrorTextView);
        final FibiFontTextView errorMessageSecondRow = (FibiFontTextView) this.errorLayout.findViewById(R.id.loansMainFragmentSecondErrorTextView);
        final LinearLayout mainFrameLinearLayout = (LinearLayout) rootView.findViewById(R.id.loansMainFragmentLinearLayout);
        this.todayBalanceView = (FibiFontTextView) rootView.findViewById(R.id.loansTodayBalanceTextView);
        this.originalAmountView = (FibiFontTextView) rootView.findViewById(R.id.loansOriginalAmount);
        this.todayNisContainer = (LinearLayout) rootView.findViewById(R.id.loansTodayNisContainer);
        this.commentsView = (CommentsAndClarificationsView) rootView.findViewById(R.id.loansCommentsAndClarificationsView);

        ((FibiApplication) this.getActivity().getApplication()).getSession().enqueue(new Loans(new LoansCallback()));

        return rootView;
    }

    /**
     * Static accessors used by LoanItemsUpdater to reach views through the callback's fragment
     * reference.
     */
    public static FibiFontTextView getTodayBalanceView(final LoansFragment fragment) {
        return fragment.todayBalanceView;
    }

    public static FibiFontTextView getOriginalAmountView(final LoansFragment fragment) {
        return fragment.originalAmountView;
    }

    public static CommentsAndClarificationsView getCommentsView(final LoansFragment fragment) {
        return fragment.commentsView;
    }

    public static LinearLayout getTodayNisContainer(final LoansFragment fragment) {
        return fragment.todayNisContainer;
    }

    /**
     * The progress bar belongs to the activity, where onCreateView turned it on, so it is hidden
     * through the fragment's host.
     */
    public static void hideProgressBar(final LoansFragment fragment) {
        ((BaseActivity) fragment.getActivity()).setProgressBarVisibile(false);
    }

    class LoansCallback implements Loans.LoansCallback {

        // Enclosing fragment, read by the runnables this callback posts to the UI thread.
        final LoansFragment fragment = LoansFragment.this;

        /**
         * Builds the spoken description for one card from the labels map filled by
         * LoanItemsUpdater. Each localized label is followed by the value and ". ", in key order
         * 1, 4, 2, 3. For example, a name "Car" starts the text with the loan-name label, "Car"
         * and ". ". Making the card focusable lets accessibility services stop on it and read this
         * text.
         */
        public final void setItemDescription(final HashMap<Integer, CharSequence> contentDescriptionLabelsMap,
                                             final LinearLayout currentItem) {
            String itemDescription;

            currentItem.setFocusable(true);
            itemDescription = getString(R.string.conDesc_LoanName);
            itemDescription += contentDescriptionLabelsMap.get(1) + ". ";
            itemDescription += getString(R.string.conDesc_loanIDTitle);
            itemDescription += contentDescriptionLabelsMap.get(4) + ". ";
            itemDescription += getString(R.string.loan_return_final_date);
            itemDescription += contentDescriptionLabelsMap.get(2) + ". ";
            itemDescription += getString(R.string.conDesc_loanTable_loanBalance);
            itemDescription += contentDescriptionLabelsMap.get(3) + ". ";
            currentItem.setContentDescription(itemDescription);
        }

        @Override
        public void onSuccess(final LoansData loanData) {
            LoansFragment.this.loanItems = loanData.getLoans();
            // A null or empty list ends here with the ad request, so no UI update is posted for
            // it.
            if (LoansFragment.this.loanItems == null || LoansFragment.this.loanItems.size() <= 0) {
                ((BaseActivity) LoansFragment.this.getActivity()).sendAdRequest(AdRequest.AdPlacement.LOANS_EMPTY_WORLD);
            } else {
                // The message starts with a constant localized opening, then each server
                // disclosure is joined on in order through concatThreeStrings.
                String localDisclosureMessage = getString(R.string.loans_disclosure_start);

                for (String disclosure : loanData.getDisclosure()) {
                    localDisclosureMessage = ViewUtils.concatThreeStrings(localDisclosureMessage, "", disclosure);
                }

                // Posting only while added avoids a null getActivity() after detachment.
                if (LoansFragment.this.isAdded()) {
                    LoansFragment.this.getActivity().runOnUiThread(new LoanItemsUpdater(this, loanData, localDisclosureMessage));
                }
            }
        }

        @Override
        public void onError(final NetworkResult networkResult) {

            // Recoverable errors are treated like an empty result and get the ad request; only the
            // rest reach LoanErrorRunnable.
            if (networkResult.isRecoverable()) {
                ((BaseActivity) LoansFragment.this.getActivity()).sendAdRequest(AdRequest.AdPlacement.LOANS_EMPTY_WORLD);
            } else {
                if (LoansFragment.this.isAdded()) {
                    LoansFragment.this.getActivity().runOnUiThread(new LoanErrorRunnable(this, networkResult));
                }
            }
        }
    }

    class LoanItemClickListener implements View.OnClickListener {

        /**
         * Index of the tapped card in loanItems, set when LoanItemsUpdater creates the listener.
         */
        public int position;

        public LoanItemClickListener(final int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The wrapper list is rebuilt from loanItems on each click, so position selects the
            // same loan among all of them passed to openItemDetails.
            final ArrayList<ZenItemHolder> loansZenItem = new ArrayList<>();
            for (LoansData.LoanItem item : loanItems) {
                loansZenItem.add(new ZenItemHolder(item));
            }

            ViewUtils.openItemDetails(LoansFragment.this.getActivity(), loansZenItem, this.position, ZenItemType.TYPE_LOAN, null);
        }
    }
}
