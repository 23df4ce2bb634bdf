package app.databinding;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intent.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.session.AnalyticsTracker;
import app.navigation.NativeAction;
import app.navigation.PermissionState;
import app.network.FibiNetworkManager;
import app.network.result.NetworkResult;
import api.request.SetAccountRequest;
import app.ui.base.popup.ForceDownloadPopupFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.LoginData;
import com.evnenix.data.SetAccountData;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

import java.util.HashSet;
import java.util.List;

public class BaseFibiActivity extends AppCompatActivity {

    public static final String TAG = "BankApp";

    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String EXTRA_ITEM_POSITION = "EXTRA_ITEM_POSITION";
    /**
     * Application data repository.
     */
    public FibiDataRepository dataRepository;

    /**
     * A broadcast receiver for logout after the timeout event
     */

    public LogoutReceiver logoutReceiver = new LogoutReceiver();

    /**
     * Whether a page view is reported when the activity is first created.
     */
    public boolean analyticsEnabled = false;

    public int persistentResultCode = 0;

    /**
     * A reference to the header of the screen
     */
    public FibiHeader fibiHeader;

    /**
     * True if activity is in the process of saving state.
     */
    public boolean savingState = false;

    /**
     * True if the activity was restored from a saved state.
     */
    public boolean restoredFromState;

    /**
     * Keeps a timeout pop-up instance if timed out.
     */
    public AlertDialog timeoutDialog;

    /**
     * Indicates whether or not timeout dialog already shown.
     */
    public boolean timeoutDialogShown;

    public boolean accountChangePending;

    public int selectedAccountIndex;

    public boolean awaitingActivityResult;

    public HashSet<Integer> permissionRequestCodes = new HashSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!isSessionValid()) {
            // Session was terminated
            if (savedInstanceState != null) {
                super.onCreate(null);
                finish();
                return;
            }
        }

        this.dataRepository = ((FibiApplication) getApplication()).getDataRepository();

        super.onCreate(savedInstanceState);

        restoredFromState = savedInstanceState != null;

        int softInputMode = getWindow().getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;

        getWindow().setSoftInputMode(softInputMode | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (savedInstanceState == null) {
            Pair<String, String> tagPair = getScreenTagPair();

            if (tagPair != null) {
                AnalyticsTracker.getInstance().sendPageView(tagPair.first, tagPair.second);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        try {
            unregisterReceiver(logoutReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        if (timeoutDialogShown) {

            if (timeoutDialog != null) {
                timeoutDialog.dismiss();
                FibiApplication.instance.setTimedOut(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (accountChangePending) {
            accountChangePending = false;
            onAccountChanged();
        }

        awaitingActivityResult = false;

        savingState = false;

        IntentFilter logoutIntentFilter = new IntentFilter("fibi.intent.action.LOGOUT_ACTIVITY");
        registerReceiver(logoutReceiver, logoutIntentFilter);

        if (FibiApplication.instance.isTimedOut()) {
            showTimeoutDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        savingState = true;

        super.onSaveInstanceState(outState);

        outState.putInt("EXTRA_RESULT_CODE", persistentResultCode);
        outState.putSerializable("EXTRA_PERMISSION_REQUESTS_CODES", permissionRequestCodes);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        persistentResultCode = savedInstanceState.getInt("EXTRA_RESULT_CODE", 0);
        setResult(persistentResultCode);

        permissionRequestCodes = (HashSet<Integer>) savedInstanceState.getSerializable("EXTRA_PERMISSION_REQUESTS_CODES");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        awaitingActivityResult = false;

        savingState = false;
    }


    public void onAccountChanged() {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        hideSoftKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();



        if (!isSessionValid()) {
            finish();
            return;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDestroyed() || isFinishing()) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void openAction(NativeAction navItemAction) {
        openAction(navItemAction, null, 0);
    }

    public void openAction(NativeAction navItemAction, List<String> extraData, long delay) {

        if (navItemAction == NativeAction.ACTION_EMPTY) {
            new Handler().postDelayed(() -> {
                Fragment forceDownloadPopupFragment = new ForceDownloadPopupFragment();
                Bundle arguments = new Bundle();
                arguments.putString("HEADER_TEXT_KEY", getString(R.string.update_version_from_unsupported_action_title));
                arguments.putString("MAIN_TEXT_KEY", getString(R.string.update_version_from_unsupported_action_text));
                arguments.putInt("VIEW_TYPE_KEY", 3);
                arguments.putString("buttonText", getString(R.string.update_version_continue_without_update));
                arguments.putString("", getString(R.string.update_version_update));
                forceDownloadPopupFragment.setArguments(arguments);
                FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                f.addToBackStack(null);
                f.add(android.R.id.content, forceDownloadPopupFragment);
                f.commit();
            }, delay);
        } else {
            if (navItemAction.isWorld()) {
                finish();

            }

            Intent intent = new Intent(navItemAction.toString());

            // Cases are ordinals of NativeAction constants.
            switch (navItemAction.ordinal()) {
                case 21:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_cal_password_renewal)));
                    break;
                case 25:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_isracart_password_renewal)));
                    break;
                case 26:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_american_express_password_renewal)));
                    break;
                case 74:
                    intent.putExtra("selectedStockKey", extraData.get(1));
                    break;
                case 51:

                    if (extraData.size() == 3) {
                        boolean isShareExtra = "0".equals(extraData.get(0));
                        String securityNumExtra = extraData.get(1);

                        if (!isShareExtra) {
                            intent.putExtra("KEY_PAPER_NUMBER", securityNumExtra);
                        } else {
                            intent = new Intent(NativeAction.ACTION_SECURITY_DETAILS_FOREIGN.toString());
                            intent.putExtra("KEY_PAPER_NUMBER", securityNumExtra);
                            String symbolExtra = extraData.get(2);
                            intent.putExtra("KEY_SYMBOL", symbolExtra);
                        }
                    }
                    break;
                case 99:
                    String openBankingUrl = (extraData != null) ? extraData.get(0) : "";
                    intent.putExtra("EXTRA_OPEN_BANKING_URL", openBankingUrl);
                    break;
            }

            startActivity(intent);
        }
    }

    /**
     * Checks whether this activity was started with the given action.
     */
    public final boolean isOpenedForAction(NativeAction action) {
        return action.toString().equals(getIntent().getAction());
    }

    /**
     * Handle timeout view
     */

    public void showTimeoutDialog() {
        FibiApplication.instance.setTimedOut(false);

        if (dataRepository.getLoginData() != null) {
            timeoutDialogShown = true;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            timeoutDialog = new AlertDialog.Builder(BaseFibiActivity.this).create();
            timeoutDialog.setMessage(getString(R.string.auto_network_disconnect));
            timeoutDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.general_ok),
                    new BaseFibiActivity.LogoutDialogListener());
            timeoutDialog.setCancelable(false);
            timeoutDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionsResult(requestCode, permissions, ViewUtils.areAllGranted(grantResults));
        permissionRequestCodes.remove(requestCode);
    }

    /* Always valid by default. */
    public boolean isSessionValid() {
        return true;
    }

    public FibiNetworkManager getRequestManager() {
        return ((FibiApplication) getApplication()).getSession();
    }

    public boolean hasAccountData() {
        return dataRepository.getLoginData() != null;
    }


    /**
     * Displays a fragment in the view with id R.id.fragmentLayout.
     *
     * @param tag      Fragment tag.
     * @param fragment Fragment instance.
     */
    public void showFragment(String tag, Fragment fragment) {
        showFragmentInContainer(R.id.fragmentLayout, tag, fragment, true);
    }

    /**
     * Displays a fragment in the view with id R.id.fragmentLayout.
     * Equivalent to {@link #showFragmentInMain(String, Fragment, boolean)}
     *
     * @param tag            Fragment tag.
     * @param fragment       Fragment instance.
     * @param isBackStacking Fragment should save the back-stack instance.
     */
    public void showFragmentOptional(String tag, @NonNull Fragment fragment, boolean isBackStacking) {
        showFragmentInContainer(R.id.fragmentLayout, tag, fragment, isBackStacking);
    }

    /**
     * Displays a fragment in the view with id R.id.fragmentLayout.
     *
     * @param tag            Fragment tag.
     * @param fragment       Fragment instance.
     * @param isBackStacking Fragment should save the back-stack instance.
     */
    public void showFragmentInMain(String tag, Fragment fragment, boolean isBackStacking) {
        showFragmentInContainer(R.id.fragmentLayout, tag, fragment, isBackStacking);
    }

    /**
     * Displays a fragment in the given container's view.
     *
     * @param containerId    Resource id of desired container.
     * @param tag            Fragment tag.
     * @param fragment       Fragment instance.
     * @param isBackStacking Fragment should save the back-stack instance.
     */
    public void showFragmentInContainer(int containerId, String tag, Fragment fragment,
                                        boolean isBackStacking) {
        commitFragment(containerId, tag, fragment, isBackStacking, false);
    }

    /**
     * Replaces a fragment in the given container's view.
     *
     * @param containerId    Resource id of desired container.
     * @param tag            Fragment tag.
     * @param fragment       Fragment instance.
     * @param isBackStacking Fragment should save the back-stack instance.
     */
    public void replaceFragment(int containerId, String tag, Fragment fragment,
                                boolean isBackStacking) {
        commitFragment(containerId, tag, fragment, isBackStacking, true);
    }

    /**
     * Commit fragment transaction.
     *
     * @param containerId    Resource id of desired container.
     * @param tag            Fragment tag.
     * @param fragment       Fragment instance.
     * @param isBackStacking Fragment should save the back-stack instance.
     */
    public final void commitFragment(int containerId, String tag, Fragment fragment,
                                boolean isBackStacking, boolean shouldReplace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (isBackStacking) {
            transaction.addToBackStack(tag);
        }

        if (shouldReplace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }

        transaction.commit();
    }

    public boolean safeCheckForPermissions(String[] permissions, int requestCode) {
        if (permissionRequestCodes.contains(requestCode)) {
            return false;
        }

        PermissionState permissionState;
        List<String> ungrantedPermissionsList = ViewUtils.getUngrantedPermissions(this, permissions);

        if (ungrantedPermissionsList.size() > 0) {
            ActivityCompat.requestPermissions(this, ungrantedPermissionsList.toArray(new String[ungrantedPermissionsList.size()]), requestCode);
            permissionState = PermissionState.NotGranted;
        } else {
            permissionState = PermissionState.Granted;
        }

        boolean permissionGranted = permissionState == PermissionState.Granted;

        if (!permissionGranted) {
            permissionRequestCodes.add(requestCode);
        }

        return permissionGranted;
    }

    public boolean safeCheckForPermission(String permission, int requestCode) {
        return safeCheckForPermissions(new String[]{permission}, requestCode);
    }

    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, boolean permissionGranted) {
        if (!permissionGranted) {
            if (ViewUtils.isAnyDenied(this, permissions)) {
                onPermissionDenied(requestCode, permissions);
            }
        }
    }

    public void onPermissionDenied(int requestCode, String[] permissions) {
        Toast.makeText(this, R.string.general_permission_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (!isActivityResultMissing()) {
            super.startActivityForResult(intent, requestCode, options);
            awaitingActivityResult = true;

            hideSoftKeyboard();
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        if (!isActivityResultMissing()) {
            super.startActivityFromFragment(fragment, intent, requestCode, options);
            awaitingActivityResult = true;

            hideSoftKeyboard();
        }
    }

    public final boolean isActivityResultMissing() {
        if (awaitingActivityResult) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            for (StackTraceElement item : stackTrace) {
                if (item.getMethodName().equals("onActivityResult")) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public void runOnUIThreadSafe(Runnable uiRunnable) {
        runOnUIThreadSafe(uiRunnable, false);
    }

    public void runOnUIThreadSafe(Runnable uiRunnable, boolean evenIfSaving) {
        runOnUiThread(() -> {
            if (!isDestroyed() && !isFinishing() && (evenIfSaving || !savingState)) {
                uiRunnable.run();
            }
        });
    }

    public void runOnCurrentThreadInSafeWay(Runnable uiRunnable) {
        if (isDestroyed() || isFinishing())
            return;

        new Handler().post(() -> {
            if (!isDestroyed() && !isFinishing() && !savingState) {
                uiRunnable.run();
            }
        });
    }

    /**
     * Displays soft keyboard to receive user input.
     *
     * @param focusedView The focused view to display keyboard for.
     */
    public void showSoftKeyboard(EditText focusedView) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = findViewById(android.R.id.content);

        if ((inputManager != null) && (view != null)) {
            inputManager.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = findViewById(android.R.id.content);

        if ((inputManager != null) && (view != null)) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void notifyAccountChanged() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            onAccountChanged();
        } else {
            accountChangePending = true;
        }
    }


    public static int getSelectedAccountIndex(BaseFibiActivity instance) {
        return instance.selectedAccountIndex;
    }

    public static int setSelectedAccountIndex(BaseFibiActivity instance, int selectedAccountIndex) {
        instance.selectedAccountIndex = selectedAccountIndex;
        return selectedAccountIndex;
    }

    public int getPersistentResultCode() {
        return persistentResultCode;
    }

    public void setPersistentResult(int resultCode, Intent data) {
        persistentResultCode = resultCode;

        setResult(resultCode, data);
    }

    public void setPersistentResult(int resultCode) {
        persistentResultCode = resultCode;

        setResult(resultCode);
    }

    public void refreshHeaderCallbacks() {
        runOnUIThreadSafe(() -> {
            if (fibiHeader != null) {
                fibiHeader.configureAccountSpinner(new AccountSpinnerListener());
            }
        });
    }

    public void clearHeaderError() {
        runOnUIThreadSafe(() -> {
            if (fibiHeader != null) {
                fibiHeader.resetAccountSpinner();
            }
        });
    }

    public boolean isDisplayingTimeoutDialog() {
        return timeoutDialogShown;
    }

    public Pair<String, String> getScreenTagPair() {
        if (analyticsEnabled) {
            String screenName = this.getClass().getSimpleName();
            return new Pair<>("" + screenName, screenName);
        }

        return null;
    }

    /**
     * Class to handle key presses for the timeout dialog.
     */
    public class LogoutDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int flags) {
            // Logout
            FibiApplication.instance.logout();

            Intent intent = new Intent(BaseFibiActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseFibiActivity.this.startActivity(intent);
        }
    }


    /**
     * Class to handle account changes requests callback.
     */
    private class AccountSwitchCallbacks implements SetAccountRequest.SetAccountListener {

        @Override
        public void onSwitchSuccess(SetAccountData data) {
            dataRepository.getLoginData().setSivugimMenu(data.getAccountMenus());
            dataRepository.setCurrentAccount(
                    (LoginData.Account) dataRepository.getAccounts().get(getSelectedAccountIndex(BaseFibiActivity.this)));

            runOnUIThreadSafe(BaseFibiActivity.this::notifyAccountChanged);

            fibiHeader.setProgressBarVisibility(false);
        }

        @Override
        public void onSwitchError(NetworkResult error) {
            fibiHeader.setErrorMessage(error);
            fibiHeader.setProgressBarVisibility(false);
        }
    }

    /**
     * General class that is responsible for callback related to header progress indication
     * and error messaging
     */
    public class HeaderCallbacks implements ErrorListener {

        @Override
        public void indicateLoading(boolean indicate) {
            if (fibiHeader != null) {
                fibiHeader.setProgressBarVisibility(indicate);
            }
        }

        @Override
        public void showFibiError(NetworkResult networkError) {
            if (fibiHeader != null) {
                fibiHeader.setErrorMessage( networkError);
            }
        }
    }

    /**
     * Receiver that shows the timeout dialog on the logout broadcast.
     */
    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTimeoutDialog();
        }
    }
    /**
     * Class that handles account spinner changes.
     * The first selection after creation is ignored.
     */
    private class AccountSpinnerListener implements AccountAndBranchSpinner.OnAccountSelectedListener {


        public boolean initialized;

        private AccountSpinnerListener() {
            this.initialized = false;
        }

        @Override
        public void onAccountSelected(int position) {
            if ((dataRepository.getCurrentAccount() != dataRepository.getAccounts().get(position))
                    && initialized) {
                fibiHeader.setProgressBarVisibility(true);

                setSelectedAccountIndex(BaseFibiActivity.this, position);
                final SetAccountRequest accountRequest = new SetAccountRequest(new AccountSwitchCallbacks());
                accountRequest.fillAccount(dataRepository.getAccountNumbers().get(position), dataRepository.getBranchNumbers().get(position));
                FibiApplication.instance.getSession().enqueue(accountRequest);
                return;
            }

            initialized = true;
        }
    }
}
