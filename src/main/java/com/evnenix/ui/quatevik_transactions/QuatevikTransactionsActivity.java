/*
 * Loads the transaction list for the current account and hands the display to
 * ShowTransactionsFragmentTask. onAccountChanged, which onResume also calls after clearing a set
 * locked flag, queues a QuatevikTransactionsRequest on the session manager held in loader.
 * TransactionsCallback stores the response in transactions, marks every loaded flag and posts the
 * task. The static accessors let code outside the activity read and set the stored data.
 */
package com.evnenix.ui.quatevik_transactions;

import android.os.Bundle;
import android.util.Pair;

import app.navigation.NativeAction;
import app.network.FibiNetworkManager;
import api.request.BaseRequest;
import api.request.QuatevikTransactionsRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.quatevik.transactions.ShowTransactionsFragmentTask;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikTransactionsData;

import java.util.Arrays;

public class QuatevikTransactionsActivity extends BaseActivity {
    private QuatevikTransactionsData transactions;
    private FibiNetworkManager loader;
    /**
     * Three flags, which markAllLoaded sets to true together.
     */
    private boolean[] loadedFlags = new boolean[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = ((FibiApplication) getApplication()).getSession();
        headerTitleText.setText(R.string.action_quatevik_transactions);
        initChatButton();
        // Clearing the flag here means the next onResume reloads only if other code sets it again.
        FibiApplication.instance.setLocked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FibiApplication.instance.isLocked()) {
            FibiApplication.instance.setLocked(false);
            onAccountChanged();
        }
    }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        hideErrorMessage();
        // hideErrorMessage first removes any earlier failure, and the progress bar is turned on
        // before the request is queued.
        setProgressBarVisibile(true);
        BaseRequest<QuatevikTransactionsData> mReq = new QuatevikTransactionsRequest(new TransactionsCallback());
        RequestParams params = mReq.getRequestParams();
        params.values.put("I-SHLVIBUD", "");
        params.values.put("I-TIMESTMP", "");
        loader.enqueue(mReq);
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/QuatevikTransactions", getString(R.string.action_quatevik_transactions));
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_QUATEVIK_TRANSACTIONS;
    }

    @Override
    public int getContextMenuItemsRes() {
        return R.array.quatevik_transactions_context_menu_string_array_menu_actions_names;
    }

    @Override
    public int getActionNamesRes() {
        return R.array.quatevik_transactions_context_menu_intent_actions;
    }

    @Override
    public String getContextMenuTitle() {
        return getString(R.string.quatevik_actions);
    }


    private class TransactionsCallback implements QuatevikTransactionsRequest.QuatevikTransactionsListener {

        @Override
        public void onError(NetworkResult result) {
            // Each callback returns early once the activity is destroyed or finishing, so a late
            // response never touches its views.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            else if (!result.isSuccess()) {
                setErrorMessage(result);
            }
            else if (!isDestroyed() &&  !isFinishing()) {
                setTransactions(QuatevikTransactionsActivity.this, null);
                markAllLoaded(QuatevikTransactionsActivity.this);
            }
        }

        @Override
        public void onSuccess(QuatevikTransactionsData result) {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            setTransactions(QuatevikTransactionsActivity.this, result);
            markAllLoaded(QuatevikTransactionsActivity.this);
        }
    }

    /**
     * Returns its argument so a caller can store the value and use it in one step.
     */
    public static QuatevikTransactionsData setTransactions(QuatevikTransactionsActivity activity, QuatevikTransactionsData d) {
        activity.transactions = d;
        return d;
    }

    public static QuatevikTransactionsData getTransactions(QuatevikTransactionsActivity activity) {
        return activity.transactions;
    }

    public static void markAllLoaded(QuatevikTransactionsActivity activity) {
        // Every flag is set before the task is posted, and runOnUiThread runs the task on the main
        // thread whichever thread delivered the response.
        Arrays.fill(activity.loadedFlags, true);
        activity.runOnUiThread(new ShowTransactionsFragmentTask(activity));
    }
}
