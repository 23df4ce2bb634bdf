/*
 * Shows the loans a user can repay. Once its view exists, the fragment shows the header spinner
 * and enqueues a Loans request on the application session. RepaymentCallback receives the answer,
 * keeps only exchangeable loans in loanData, and posts either RepaymentListUpdater or
 * RepaymentErrorRunnable to the UI thread; both reach the views through the static getters. Each
 * list card gets a RepaymentItemClickListener whose position indexes the same filtered list.
 */
package app.loan.repayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.intent.ViewUtils;

import app.network.result.NetworkResult;
import app.loans.Loans;
import app.ui.base.PermissionFragment;
import zen.ZenItemHolder;
import zen.ZenItemType;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class RepaymentFragment extends PermissionFragment {

    public FibiHeader header;

    public CommentsAndClarificationsView commentsView;

    public LinearLayout listContainer;

    /**
     * Written by RepaymentCallback.onSuccess and read later by RepaymentListUpdater and
     * RepaymentItemClickListener; it stays null until the first successful response.
     */
    public LoansData loanData;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.loans_repayment_main_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        this.header = view.findViewById(R.id.header);
        final ScrollView scrollView = view.findViewById(R.id.scrollView);
        final FibiFontTextView loanNameTextView = view.findViewById(R.id.loanNameTextView);
        final FibiFontTextView loanBalanceTodayTextView = view.findViewById(R.id.loanBalanceTodayTextView);
        this.listContainer = view.findViewById(R.id.listContainer);
        this.commentsView = view.findViewById(R.id.commentsAndClarificationsView);

        // Stays visible until RepaymentListUpdater hides it.
        this.header.setProgressBarVisibility(true);

        final Loans task = new Loans(new RepaymentCallback());
        ((FibiApplication) this.getActivity().getApplication()).getSession().enqueue(task);
    }

    class RepaymentCallback implements Loans.LoansCallback {

        // Enclosing fragment, read by the runnables this callback posts to the UI thread.
        final RepaymentFragment fragment = RepaymentFragment.this;

        @Override
        public void onSuccess(final LoansData loans) {
            loanData = loans;
            // Removing through the iterator edits the list getLoans() hands out. Later reads of
            // loanData.getLoans() see only exchangeable items as long as that method returns this
            // same list.
            Iterator<LoansData.LoanItem> iterator = loanData.getLoans().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isExchangeable())
                    iterator.remove();
            }
            // Posting only while added keeps getActivity() from returning null once the fragment
            // has been detached.
            if (isAdded()) {
                getActivity().runOnUiThread(new RepaymentListUpdater(this));
            }
        }

        @Override
        public void onError(final NetworkResult networkResult) {
            if (isAdded()) {
                getActivity().runOnUiThread(new RepaymentErrorRunnable(this, networkResult));
            }
        }
    }

    class RepaymentItemClickListener implements View.OnClickListener {

        public int position;

        public RepaymentItemClickListener(final int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View view) {
            // Rebuilt from loanData on every click, so position, taken from the card's index in
            // the filtered list, points at the same loan in this list.
            final ArrayList<ZenItemHolder> loansZenItem = new ArrayList<>();
            for (LoansData.LoanItem loanItem : loanData.getLoans()) {
                loansZenItem.add(new ZenItemHolder(loanItem));
            }

            ViewUtils.openItemDetails(getActivity(), loansZenItem, this.position, ZenItemType.TYPE_LOAN, null);
        }
    }

    /**
     * Static accessors let the separate runnable classes reach the fragment's views through the
     * callback's fragment reference.
     */
    public static FibiHeader getHeader(final RepaymentFragment fragment) {
        return fragment.header;
    }

    public static CommentsAndClarificationsView getCommentsView(final RepaymentFragment fragment) {
        return fragment.commentsView;
    }

    public static LinearLayout getListContainer(final RepaymentFragment fragment) {
        return fragment.listContainer;
    }
}
