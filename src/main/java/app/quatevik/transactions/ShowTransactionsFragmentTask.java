/*
 * Builds and attaches the transactions fragment for the hosting QuatevikTransactionsActivity. The
 * fragment reads the two bundle keys in onCreate and then starts its own unfiltered request in
 * onCreateView.
 */
package app.quatevik.transactions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.QuatevikTransactionsData;
import com.evnenix.ui.quatevik_transactions.QuatevikTransactionsActivity;

/**
 * Runnable that puts a new QuatevikTransactionsFragment into the activity's currentScreenLayout, passing
 * today's cached data as an argument, then hides the progress bar.
 */
public class ShowTransactionsFragmentTask implements Runnable {

            public final QuatevikTransactionsActivity activity;

            public ShowTransactionsFragmentTask(QuatevikTransactionsActivity activity) {
                this.activity = activity;
            }

            @Override
            public void run() {
                QuatevikTransactionsData cachedTodayTransactionsData = QuatevikTransactionsActivity.getTransactions(activity);
                Fragment fragment = new QuatevikTransactionsFragment();

                Bundle bundle = new Bundle();
                // With no dated data passed, the fragment gets its date-range data only from its
                // own requests.
                bundle.putParcelable("TransactionsData", null);
                bundle.putParcelable("TodayTransactionsData", cachedTodayTransactionsData);
                fragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                // The fragment is tagged with its class name, so it can be found again by that
                // tag.
                fragmentTransaction.add(R.id.currentScreenLayout, fragment, QuatevikTransactionsFragment.class.getName());
                // commitAllowingStateLoss lets the commit go ahead after the activity has saved
                // its state, where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
                activity.setProgressBarVisibile(false);
            }
        }
