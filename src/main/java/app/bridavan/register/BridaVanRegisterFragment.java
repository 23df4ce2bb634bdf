/*
 * Drives a screen where the user picks an account, sees its services, switches them on or off and
 * accepts a legal notice before submitting. Choosing an account stores registerParams and enqueues
 * a load request on requestExecutor. This happens at once when there is exactly one account,
 * otherwise through the spinner. The OK click encodes every service's state into one string and
 * enqueues a submit request for the same credentials. Callbacks pass results to Runnables on the
 * UI thread. A successful submit, if still the latest, runs saveRegisterData and opens the
 * confirmation fragment through the host activity.
 */
package app.bridavan.register;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.core.data.search.SearchManager;
import app.core.data.user.SearchResolver;
import app.network.FibiNetworkManager;
import api.request.AccountCredentials;
import api.request.InMomentRegistersRequest;
import app.network.result.NetworkResult;
import app.session.PreferencesStore;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.InMomentRegistersData;
import com.evnenix.ui.immediate_balance.BridaVanLegalNoticeActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

import java.util.ArrayList;
import java.util.HashSet;

public class BridaVanRegisterFragment extends PermissionFragment {

    public RegisterHost host;
    public AccountAndBranchSpinner accountSpinner;
    /**
     * Index into the repository's parallel branch and account lists, later passed to the
     * confirmation fragment by RegisterDataUpdater.
     */
    public int selectedIndex;
    /**
     * Queue for both load and submit requests, taken from the application's getSession in
     * onCreateView.
     */
    public FibiNetworkManager requestExecutor;

    /**
     * Passed unchanged to createRegistrationFragment by RegisterDataUpdater.
     */
    public boolean legalAccepted;
    /**
     * True while the notice is shown and not yet checked; setLegalNoticeState recomputes it, and
     * it blocks the OK button.
     */
    public boolean isPendingLegalNotice;

    public FrameLayout progressLayout;
    public FrameLayout errorLayout;
    public FibiFontTextView errorText;
    public ListView servicesList;
    public Button okButton;

    public ViewGroup legalNoticeLayout;
    public CheckBox legalNoticeCheckBox;
    public LinearLayout subtitleLayout;

    /**
     * Incremented by each RegistersCallback constructor, so every load callback gets the next id
     * starting at 1.
     */
    public int registerRequestCount;
    /**
     * Credentials of the account whose services were last requested; the OK click submits with
     * them and RegisterDataUpdater saves under them.
     */
    public AccountCredentials registerParams;
    /**
     * Set by submitRegisters to whether any service in the submitted string was enabled; it
     * decides whether saveRegisterData stores or removes the token entry.
     */
    public boolean hasSelectedItem;
    /**
     * Incremented by each RequestCallback constructor; only the submit whose id equals the current
     * value may update the screen. While it is above zero, no new load is started.
     */
    public int balanceRequestCount;

    /**
     * True when the current user already holds at least one saved entry, which are the token
     * strings saveRegisterData adds.
     */
    public boolean hasPendingAccounts() {
        return !((FibiApplication) getActivity().getApplication()).getNetworkManager().getCurrentUser().entries.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle
            savedInstanceState) {
        View convertView = layoutInflater.inflate(
                R.layout.immediate_balance_register_fragment, null);

        // Every request this fragment builds goes through this executor.
        requestExecutor = ((FibiApplication) getActivity().getApplication()).getSession();

        progressLayout = (FrameLayout) convertView.findViewById(R.id.progressBarLayout);
        errorLayout = (FrameLayout) convertView
                .findViewById(R.id.errorMessageLayout);
        errorText = (FibiFontTextView) convertView
                .findViewById(R.id.errorMessageText);

        // Starts pending; setLegalNoticeState at the end of this method recomputes the same value.
        isPendingLegalNotice = true;

        View header = convertView
                .findViewById(R.id.bridaVanRegisterHeader);
        ImageView accLeftImage = (ImageView) header
                .findViewById(R.id.bridaVanRegisterHeaderLeftImage);
        subtitleLayout = (LinearLayout) header
                .findViewById(R.id.bridaVanRegisterHeaderSubTitleLayout);
        TextView subtitleText = (FibiFontTextView) header
                .findViewById(R.id.bridaVanRegisterHeaderSubTitleValue);
        servicesList = (ListView) convertView.findViewById(R.id.servicesList);
        // The adapter must be set before setLegalNoticeState runs below, because that method casts
        // it and reads its selectedItems; it starts with an empty list.
        servicesList.setAdapter(new ServiceItemsAdapter(getActivity(), new ArrayList<>(), new ServiceItemListener()));
        accountSpinner = (AccountAndBranchSpinner) header.findViewById(
                R.id.bridaVanRegisterSpinner);
        okButton = (Button) convertView.findViewById(R.id.okButton);
        okButton.setOnClickListener(new OkClickListener());
        // With exactly one account the spinner is hidden, the subtitle shows the current account
        // id, and services load at once for index 0.
        if(((FibiApplication) getActivity().getApplication()).getDataRepository().getAccountNumbers().size()==1){

            accountSpinner.setVisibility(View.GONE);
            subtitleLayout.setVisibility(View.VISIBLE);
            subtitleText.setText(((FibiApplication) getActivity().getApplication()).getDataRepository().getCurrentAccountId());
            // Loads only while this fragment has not yet created a submit request.
            if (balanceRequestCount == 0) {
                FibiApplication application = (FibiApplication) getActivity().getApplication();
                FibiDataRepository dataRepository = application.getDataRepository();

                // Branch and account lists are parallel, so index 0 gives the pair for the only
                // account.
                String branch = dataRepository.getBranchNumbers().get(0);
                String account = dataRepository.getAccountNumbers().get(0);

                String androidId = ViewUtils.getUuid(getActivity());

                String appCode = application.getAppCode();
                String currentAccountId = application.getNetworkManager().getCurrentUser().accountId;

                // registerParams is kept so a later OK click submits for this same account.
                setSelectedIndex(0);
                registerParams = new AccountCredentials(branch, account,
                        androidId, appCode, currentAccountId);


                // Progress is shown and any earlier error hidden until a load callback's updater
                // runs.
                getProgressLayout().setVisibility(View.VISIBLE);
                getErrorLayout().setVisibility(View.GONE);

                loadRegisters(registerParams);
            }
        }
        else {
            // With several accounts and no saved entries, the spinner is INVISIBLE, so it keeps
            // its space in the header. Its selection is moved to the current account, and indexOf
            // gives -1 when that id is not in getAccountDisplayNames().
            if (!hasPendingAccounts()) {
                accountSpinner.setVisibility(View.INVISIBLE);
                subtitleLayout.setVisibility(View.GONE);

                String currentAccountId = ((FibiApplication) getActivity().getApplication()).getDataRepository().getCurrentAccountId();
                subtitleText.setText(currentAccountId);
                selectedIndex = ((FibiApplication) getActivity().getApplication()).getDataRepository().getAccountDisplayNames().indexOf(currentAccountId);
                accountSpinner.setSelection(selectedIndex);

                accountSpinner.setAccountAndBranchSpinnerListener(new SpinnerSelectionListener());
            } else {
                // When the user has saved entries the spinner is shown. In both multi-account
                // cases nothing loads here; loading waits for onAccountSelected.
                accountSpinner.setVisibility(View.VISIBLE);
                subtitleLayout.setVisibility(View.GONE);
                accountSpinner.setAccountAndBranchSpinnerListener(new SpinnerSelectionListener());
            }
        }
        // The subtitle text is the current account id in the first two branches, or whatever the
        // layout holds when the spinner is visible.
        subtitleLayout.setContentDescription(getString(R.string.conDesc_requiredAcoount) + subtitleText.getText());

        // The header's left image acts as a back button.
        accLeftImage.setOnClickListener(new BackClickListener());

        legalNoticeLayout = (ViewGroup) convertView
                .findViewById(R.id.legalNoticeLayout);
        legalNoticeCheckBox = (CheckBox) legalNoticeLayout
                .findViewById(R.id.checkBox);
        // The whole notice row is the click target; the checkbox state is set only by code through
        // setLegalNoticeState.
        legalNoticeLayout.setOnClickListener(new LegalNoticeClickListener());
        // Notice shown unchecked, so the OK button starts disabled.
        setLegalNoticeState(true, false);

        return convertView;
    }

    /**
     * Works on the parent fragment manager, so the new fragment goes into the same container
     * hierarchy as this one. With allowBack it is added over mainLayout and recorded on the back
     * stack under its class name, so Back removes it. Otherwise ViewUtils.addFragmentWithClassName
     * does the placement and no back-stack entry is added here.
     */
    public static void replaceFragment(BridaVanRegisterFragment fragment, Fragment newFragment, boolean allowBack) {
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();

        if (allowBack) {
            transaction.addToBackStack(newFragment.getClass().getName());
            transaction.add(R.id.mainLayout, newFragment, newFragment.getClass()
                    .getName());
        } else {
            ViewUtils.addFragmentWithClassName(newFragment, transaction, R.id.mainLayout, newFragment);
        }

        transaction.commit();
    }

    /**
     * Building the RequestCallback increments balanceRequestCount, so any submit built earlier
     * becomes stale as soon as this one exists.
     */
    public InMomentRegistersRequest createBalanceRequest() {
        return new InMomentRegistersRequest(new RequestCallback());
    }

    /**
     * The callback keeps the branch and account it was built for, plus the next
     * registerRequestCount id.
     */
    public InMomentRegistersRequest createRequest(AccountCredentials y) {
        return new InMomentRegistersRequest(new RegistersCallback(y.branch, y.account));
    }

    /**
     * Example: show true and checked false makes the notice pending, so OK is disabled. Show true,
     * checked true and two selected services enable OK. With show false nothing is pending
     * whatever checked says, and the checkbox is still set to checked.
     */
    public final void setLegalNoticeState(boolean show, boolean checked) {
        legalNoticeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        isPendingLegalNotice = show && !checked;

        // the OK button needs the legal notice accepted and at least one selected service
        boolean b = !isPendingLegalNotice && !((ServiceItemsAdapter) servicesList.getAdapter()).selectedItems.isEmpty();
        okButton.setEnabled(b);
        legalNoticeCheckBox.setChecked(checked);
    }

    /**
     * loadData fills the request from the credentials before it is enqueued.
     */
    public void loadRegisters(AccountCredentials y) {
        InMomentRegistersRequest request = createRequest(y);
        request.loadData(y);
        requestExecutor.enqueue(request);
    }

    /**
     * Static and given the fragment explicitly. It encodes every adapter item in list order,
     * resetting hasSelectedItem first so it reflects only this submit. Example: id 12 enabled and
     * id 15 disabled give "12-trueANDfieldEQUAL15-false". An empty list gives "" and leaves
     * hasSelectedItem false.
     */
    public static void submitRegisters(BridaVanRegisterFragment fragment, AccountCredentials y) {
        fragment.hasSelectedItem = false;

        // builds "id-true|false" pairs joined by "ANDfieldEQUAL"
        String result = "";
        for (int i = 0; i < fragment.servicesList.getAdapter().getCount(); ) {
            InMomentRegistersData.ServiceItem serviceItem = ((ServiceItemsAdapter) fragment.servicesList.getAdapter()).getItem(i);
            result = ViewUtils.newStringBuilder(result).append(serviceItem.getId()).append("-").toString();
            if (serviceItem.isEnabled()) {
                result = ViewUtils.concatStrings(result, "true");
                fragment.hasSelectedItem = true;
            } else {
                result = ViewUtils.concatStrings(result, "false");
            }

            // i is advanced before the check below, so the separator goes only between items and
            // never after the last one.
            ++i;
            if (i < fragment.servicesList.getAdapter().getCount()) {
                result = ViewUtils.concatStrings(result, "ANDfieldEQUAL");
            }
        }

        // Created after the string is built; this increments balanceRequestCount and makes this
        // submit the only one whose result is applied.
        InMomentRegistersRequest request = fragment.createBalanceRequest();
        request.updateData(y, result);
        fragment.requestExecutor.enqueue(request);
        // The progress overlay stays until RegisterDataUpdater or RegisterErrorUpdater runs for
        // this submit.
        fragment.getProgressLayout().setVisibility(View.VISIBLE);
        fragment.getErrorLayout().setVisibility(View.GONE);
    }


    /**
     * The key is resolveKey(account, branch) for the submitted credentials. Example: with key K
     * and token T, the stored entry is the concatenation KT. The entries are persisted by save()
     * in both branches. Afterwards, if the current user differs from lastKey, the new id is stored
     * and every other user's resolver is refreshed.
     */
    public void saveRegisterData(InMomentRegistersData inMomentRegistersData, boolean hasSelectedItem, AccountCredentials y) {
        SearchManager takeNetworkManager =((FibiApplication) getActivity().getApplication()).getNetworkManager();
        SearchResolver key = takeNetworkManager.getCurrentUser();
        String bankToken = inMomentRegistersData.getBankToken();
        // A null or empty token takes the removal branch even when services were selected.
        if (hasSelectedItem && bankToken != null && bankToken.length() > 0) {
            String branchId = y.branch;
            String accountId = y.account;
            String finalToken = inMomentRegistersData.getBankToken();
            String branchAccountId = key.resolveKey(accountId, branchId);
            String[] result = new String[1];
            result[0] = ViewUtils.concatStrings(branchAccountId, finalToken);

            boolean exists = false;

            // Matching is by prefix, so any entry already starting with this key counts. An
            // existing entry is kept as is and no second one is added.
            for (String entry : key.entries) {
                if (entry.startsWith(branchAccountId))
                    exists = true;
            }
            if (!exists)
                key.entries.add(result[0]);

            key.save();
        } else {
            String branchId = y.branch;
            String accountId = y.account;
            String branchAccountId = key.resolveKey(accountId, branchId);
            // remove all entries of this account

            HashSet<String> newEntries = new HashSet<>();
            // Removal works on a copy, so the set being iterated is not modified during the loop.
            newEntries.addAll(key.entries);

            for (String entry : key.entries) {
                if (entry.startsWith(branchAccountId))
                    newEntries.remove(entry);
            }
            // After this branch the user's entries field holds the HashSet copy.
            key.entries = newEntries;
            key.save();
        }

        // check if the user has changed
        if (!takeNetworkManager.getCurrentUser().accountId.equals(takeNetworkManager.lastKey)) {
            // lastKey is updated before the loop so the loop skips the current user. The value is
            // persisted under "lastBridaVanRegisteredUserId"; apply() writes
            // asynchronously.
            takeNetworkManager.lastKey = takeNetworkManager.getCurrentUser().accountId;
            PreferencesStore authManager = takeNetworkManager.application.getAuthManager();
            String lastKey = takeNetworkManager.lastKey;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(authManager.context).edit();
            editor.putString("lastBridaVanRegisteredUserId", lastKey);
            editor.apply();
            // refresh data for all other users
            for (String l : takeNetworkManager.keys) {
                if (!l.equals(takeNetworkManager.lastKey)) {
                    takeNetworkManager.resolvers.get(l).refresh();
                }
            }
        }
    }

    /**
     * The activity launched from the legal notice row; overriding this changes which screen is
     * shown.
     */
    public Class getLegalNoticeActivityClass() {
        return BridaVanLegalNoticeActivity.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the startActivityForResult call in LegalNoticeClickListener. Only
        // RESULT_OK marks the notice checked; any other result leaves it pending and OK disabled.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                setLegalNoticeState(true, true);
            }
        }
    }

    protected int getSelectedIndex() {
        return selectedIndex;
    }

    protected int setSelectedIndex(int i) {
        return selectedIndex = i;
    }

    protected FrameLayout getProgressLayout() {
        return progressLayout;
    }

    protected FrameLayout getErrorLayout() {
        return errorLayout;
    }

    protected ListView getServicesList() {
        return servicesList;
    }

    protected Button getOkButton() {
        return okButton;
    }

    protected RegisterHost getRegisterHost() {
        return host;
    }

    protected boolean isPendingLegalNotice() {
        return isPendingLegalNotice;
    }

    /**
     * Called by RegisterErrorUpdater; it replaces the progress overlay with the message.
     */
    public void showError(CharSequence message) {
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        errorText.setText(message);
    }

    /**
     * Static entry point that forwards to setLegalNoticeState.
     */
    protected static void updateLegalNotice(BridaVanRegisterFragment fragment, boolean b, boolean b1) {
        fragment.setLegalNoticeState(b, b1);
    }

    /**
     * Empty interface used only as the type of host.
     */
    public interface RegisterHost {
    }

    /**
     * Handles load results for one account. Both results are dropped once the fragment is no
     * longer added, and otherwise posted to the UI thread with this callback's branch, account and
     * requestId.
     */
    public class RegistersCallback implements InMomentRegistersRequest.Listener {
        public final BridaVanRegisterFragment outer = BridaVanRegisterFragment.this;

        public String branch;
        public String account;
        public int requestId;

        public RegistersCallback(String branch, String account) {
            this.branch = branch;
            this.account = account;
            requestId = ++registerRequestCount;
        }

        @Override
        public void onError(NetworkResult error) {
            // A result that arrives after the fragment is detached is dropped, so getActivity is
            // not used without an attached activity.
            if (isAdded()) {
                getActivity().runOnUiThread(new MessageUpdater(this, error));
            }
        }

        @Override
        public void onSuccess(InMomentRegistersData data) {
            if (isAdded()) {
                getActivity().runOnUiThread(new ServiceItemsUpdater(this, data));
            }
        }
    }

    /**
     * Handles submit results through RegisterDataUpdater and RegisterErrorUpdater, which compare
     * requestId with balanceRequestCount. Example: two OK presses give ids 1 and 2, and only the
     * result of id 2 is applied.
     */
    public class RequestCallback implements InMomentRegistersRequest.Listener {
        public final BridaVanRegisterFragment fragment = BridaVanRegisterFragment.this;
        public int requestId;

        public RequestCallback() {
            requestId = ++balanceRequestCount;
        }

        @Override
        public void onError(NetworkResult error) {
            if (isAdded()) {
                getActivity().runOnUiThread(new RegisterErrorUpdater(this, error));
            }
        }

        @Override
        public void onSuccess(InMomentRegistersData data) {
            if (isAdded()) {
                getActivity().runOnUiThread(new RegisterDataUpdater(this, data));
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A click can arrive after the fragment is detached, when there is no activity.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    public class ServiceItemListener implements ServiceItemsAdapter.ItemListener {
        // A service turned on or off: OK is enabled again only with a service and the notice.
        @Override
        public void onSelectionChanged() {
            // Visibility and the checkbox state are passed back unchanged, so only the OK button's
            // enabled state is recomputed.
            setLegalNoticeState(legalNoticeLayout.getVisibility() == View.VISIBLE, legalNoticeCheckBox.isChecked());
        }
    }

    public class OkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Submits whatever the adapter holds, for the credentials stored by the last account
            // load.
            BridaVanRegisterFragment.submitRegisters(BridaVanRegisterFragment.this, registerParams);
        }
    }

    /**
     * pos indexes the parallel branch and account lists. Example: pos 2 loads branch get(2) with
     * account get(2) and sets selectedIndex to 2. Same steps as the single-account path.
     */
    private class SpinnerSelectionListener implements AccountAndBranchSpinner.OnAccountSelectedListener {
        @Override
        public void onAccountSelected(int pos) {
            if (balanceRequestCount == 0) {
                FibiApplication application = (FibiApplication) getActivity().getApplication();
                FibiDataRepository dataRepository = application.getDataRepository();

                String branch = dataRepository.getBranchNumbers().get(pos);
                String account = dataRepository.getAccountNumbers().get(pos);

                String androidId = ViewUtils.getUuid(getActivity());

                String appCode = application.getAppCode();
                String currentAccountId = application.getNetworkManager().getCurrentUser().accountId;
                setSelectedIndex(pos);
                registerParams =
                        new AccountCredentials(branch, account, androidId, appCode, currentAccountId);


                getProgressLayout().setVisibility(View.VISIBLE);
                getErrorLayout().setVisibility(View.GONE);

                loadRegisters(registerParams);
            }
        }
    }

    class LegalNoticeClickListener implements View.OnClickListener {

        public LegalNoticeClickListener() {
        }

        @Override
        public void onClick(View v) {
            // An unchecked notice opens the notice activity, and acceptance returns through
            // onActivityResult. A checked notice is unchecked directly, which disables OK.
            if (!legalNoticeCheckBox.isChecked()) {
                Intent intent = new Intent(getActivity(), getLegalNoticeActivityClass());
                // Always false here, since this branch runs only when the box is unchecked.
                intent.putExtra("EXTRA_IS_CHECKED", legalNoticeCheckBox.isChecked());
                startActivityForResult(intent, 2, null);
            } else {
                updateLegalNotice(BridaVanRegisterFragment.this, true, false);
            }
        }
    }
}
