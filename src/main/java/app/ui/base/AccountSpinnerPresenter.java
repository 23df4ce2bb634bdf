/*
 * Binds a spinner to the repository's account list and keeps the repository's current account in
 * step with it. refresh builds the adapter, selects the current account, sets accessibility text
 * and notifies the view directly, without a network call. Picking another account sends a
 * SetAccountRequest for it. On success the repository's menus and current account are updated and
 * the view is told. On error the spinner is moved back to the repository's current account and the
 * error is shown.
 */
package app.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import api.request.SetAccountRequest;
import app.databinding.ErrorListener;

import app.network2.RequestQueue;

import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.LoginData;
import com.evnenix.data.SetAccountData;
import com.evnenix.ui.views.FibiSpinner;

import java.util.ArrayList;

public class AccountSpinnerPresenter {
    /**
     * Besides onAccountSelected, the presenter calls indicateLoading and showFibiError on this
     * view through the ErrorListener contract.
     */
    public interface AccountSpinnerView extends ErrorListener {
        void onAccountSelected(int selectedPosition);
    }

    public final AccountSpinnerView view;
    public final FibiSpinner spinner;
    public final Context context;
    public final FibiDataRepository repository;
    /**
     * Mutable, but it is read only when refresh builds a new adapter, so a change takes effect at
     * the next refresh.
     */
    public AccountSpinnerAdapter.HeaderStyle headerStyle;

    public AccountSpinnerPresenter(final FibiSpinner spinner,
                                   AccountSpinnerView view, AccountSpinnerAdapter.HeaderStyle headerStyle) {
        this.view = view;
        this.spinner = spinner;
        this.repository = FibiApplication.instance.getDataRepository();
        context = spinner.getContext();
        this.headerStyle = headerStyle;
    }

    /**
     * Returns without touching the spinner when there is no login data. Otherwise it replaces the
     * adapter and listener each time it is called.
     */
    public void refresh() {
        if (repository.getLoginData() == null)
            return;
        LoginData.Account defaultAccount = repository.getCurrentAccount();
        ArrayList<LoginData.Account> accounts = repository.getLoginData().getAccounts();
        AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(context,
                accounts,
                headerStyle);

        spinner.setAdapter(adapter);

        // The spinner should not be enabled when there is only a single account.
        if (accounts.size() <= 1) {
            spinner.setEnabled(false);
            spinner.setBackgroundResource(android.R.color.transparent);
            spinner.setPadding(0, 0, 0, 0);
        }

        // The current account must be in the list: indexOf gives -1 otherwise, and the
        // account-name and selectAccount lookups below would throw.
        int defaultAccountIndex = accounts.indexOf(defaultAccount);
        spinner.setSelection(defaultAccountIndex);
        // The listener starts with its flag false, which means "first callback not yet swallowed".
        // The selection event caused by setSelection above is therefore dropped and sends no
        // request.
        spinner.setOnItemSelectedListener(new AccountItemSelectionListener(false));
        String name = repository.getAccountNames().get(defaultAccountIndex);
        StringBuilder accountSelectionTextBuilder = new StringBuilder();
        // The connected-user phrase is added only when the account has a non-empty name; the
        // account part uses the string form of the selected Account object.
        if (!TextUtils.isEmpty(name))
            accountSelectionTextBuilder.append(context.getString(R.string.conDesc_currentConnectedUserWithArg, name));
        accountSelectionTextBuilder.append(context.getString(R.string.account_number, spinner.getSelectedItem().toString()))
                .append(", ")
                .append(context.getString(R.string.conDesc_openList));
        spinner.setContentDescription(accountSelectionTextBuilder.toString());

        // Sets the repository to the same default account and informs the view synchronously, so
        // the first display needs no server round trip.
        selectAccount(defaultAccountIndex);
        view.onAccountSelected(defaultAccountIndex);
    }

    /**
     * Position of the repository's current account in the login data's list, or -1 if it is not
     * there.
     */
    public int getSelectedIndex() {
        return repository.getLoginData().getAccounts().indexOf(repository.getCurrentAccount());
    }

    private class AccountItemSelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * False means the next callback is still to be ignored; it turns true after the first
         * callback and stays true.
         */
        public boolean ignoreFirstSelection;

        public AccountItemSelectionListener(boolean ignoreFirstSelection) {
            this.ignoreFirstSelection = ignoreFirstSelection;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
            // The first selection is triggered by the listener itself... ignore it.
            if (!ignoreFirstSelection) {
                ignoreFirstSelection = true;
                return;
            }

            // If the selection not really changed, return.
            if (repository.getCurrentAccount()
                    == repository.getAccounts().get(position)) {
                return;
            }

            // Loading is turned off again in both SetAccountCallback paths.
            AccountSpinnerPresenter.this.view.indicateLoading(true);
            // The branch-number and display-name lists are indexed by spinner position, so they
            // must be parallel to the account list.
            String userId = repository.getBranchNumbers().get(position);
            String accNum = repository.getAccountDisplayNames().get(position);
            // Keeps the text after the first dash, so "12-345" gives "345". With no dash, indexOf
            // gives -1, start becomes 0 and the whole string is kept.
            accNum = accNum.substring(accNum.indexOf("-") + 1, accNum.length());
            SetAccountCallback callback = new SetAccountCallback(position);
            RequestQueue session = FibiApplication.instance.getSession();
            SetAccountRequest request = new SetAccountRequest(callback);
            request.fillAccount(accNum, userId);
            session.enqueue(request);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * The index must be within repository.getAccounts(), or get throws.
     */
    public final void selectAccount(int index) {
        repository.setCurrentAccount(repository.getAccounts().get(index));
    }

    /**
     * Carries the position that was requested, so the result is applied to that account even if
     * the spinner moved in the meantime.
     */
    private class SetAccountCallback
            implements SetAccountRequest.SetAccountListener {
        public final int index;

        public SetAccountCallback(int index) {
            this.index = index;
        }

        @Override
        public void onSuccess(SetAccountData setAccountData) {
            // Replace the menus of the login data with the menus of the selected account
            repository.getLoginData().setSivugimMenu(setAccountData.getAccountMenus());
            selectAccount(index);

            // Indicate the activity that the call is completed
            AccountSpinnerPresenter.this.view.indicateLoading(false);

            // Notify the view that the account has changed
            AccountSpinnerPresenter.this.view.onAccountSelected(index);
        }

        @Override
        public void onError(NetworkResult result) {
            // Indicate the activity that the call is completed
            AccountSpinnerPresenter.this.view.indicateLoading(false);
            // Moves the spinner back to the account the repository still holds. The selection
            // event this causes hits the reference-equality check and returns without another
            // request.
            spinner.setSelection(getSelectedIndex());
            AccountSpinnerPresenter.this.view.showFibiError(result);
        }
    }
}
