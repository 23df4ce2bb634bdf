/*
 * Runs the device registration and removal flow for one account by chaining second-authentication
 * journeys and fragments. Each journey is a TransmitSecondAuthenticationActivity started for a
 * result with a numeric request code, and handleJourneyResult picks the next step from that code:
 * 1 loads the registered devices into the shared view model and shows either the management or the
 * registration fragment, 2 leads to 3 and the success fragment, 4 posts the full device list and
 * then runs 5 before finishing, and 6 leads to 7 and a fresh load through 1. Removing one device
 * skips the journeys, posts only selectedDevice and then reloads. The header progress bar is
 * turned on for each network post and off after journey 1, cancelled journeys and errors.
 */
package com.evnenix.ui.fibi_guard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.databinding.BaseFibiActivity;
import app.devices.requests.DevicesList;
import core.app.api.request.devices.DevicesRequest;
import app.network.result.NetworkResult;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.ListDialog;
import solmevan.ui.RegisteredDevicesViewModel;
import solmevan.ui.ManageDevicesFragment;
import solmevan.ui.RegisterFailedFragment;
import solmevan.ui.RegisterFragment;
import solmevan.ui.RegisterSuccessFragment;
import app.http.client.params.ParamsHolder;
import app.http.Task;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.fibi_guard.SolmeVanData;
import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import java.util.ArrayList;

public class SolmeVanActivity extends BaseFibiActivity {


    /**
     * Each tag is a fragment class name: otpFragmentTag marks RegisterFragment, authFragmentTag
     * ManageDevicesFragment and deviceListFragmentTag RegisterSuccessFragment; reattachListeners
     * and handleBackNavigation look fragments up by these same tags.
     */
    public static final String otpFragmentTag = RegisterFragment.class.getName();
    public static final String authFragmentTag = ManageDevicesFragment.class.getName();
    public static final String deviceListFragmentTag = RegisterSuccessFragment.class.getName();

    static {
        RegisterFailedFragment.class.getName();
    }

    /**
     * Holds the loaded device data; it comes from ViewModelProviders and so outlives configuration
     * changes, which lets onCreate skip the reload when getData() is still set.
     */
    public RegisteredDevicesViewModel viewModel;

    /**
     * Device that a remove-device confirmation acts on; onDeviceRemovalConfirmed and
     * submitDeviceUpdate read it and its customData directly, so it must be set before that dialog
     * is confirmed.
     */
    public SolmeVanRegDevicesData.Device selectedDevice;

    /**
     * Tells a RemoveConfirmCallback whether its confirm button removes the selected device or the
     * whole service.
     */
    public enum RemovalAction {
        RemoveDevice,
        RemoveService
    }

    private class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handleBackNavigation();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this)
                .get(RegisteredDevicesViewModel.class);


        setContentView(R.layout.title_activity);
        fibiHeader = findViewById(R.id.fibiHeader);
        // The header back button goes through handleBackNavigation, the same path as the system
        // back key.
        fibiHeader.setIsBackButton(false);
        fibiHeader.setBackButtonClickListener(new BackButtonListener());
        fibiHeader.setTitle(getString(R.string.fibi_guard_partial_header_title));
        fibiHeader.setTitleFont(getResources().getString(R.string.reforma_medium),
                getResources().getDimensionPixelSize(R.dimen.font_size_13));

        fibiHeader.setTitleIcon(R.drawable.mobile_logo_yellow);
        // The subtitle shows the repository's current account number through the account_number
        // format string.
        String accountNumber = ((FibiApplication) getApplication()).getDataRepository().getCurrentAccountNumber();
        fibiHeader.setSubtitle(getString(R.string.account_number, accountNumber));

        // The device list is fetched through journey 1 on a fresh create, and that result decides
        // the first fragment. A recreated activity keeps its restored fragments.
        if (savedInstanceState == null || viewModel.getData() == null) {
            requestDevices();
        } else {
            // Restored fragments come back without the listener and view model fields this
            // activity assigns, so they are set again here.
            reattachListeners();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleJourneyResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    public void handleJourneyResult(int requestCode, int resultCode, Intent data) {

        // A non-OK result, such as a cancelled journey, only hides the progress bar and leaves the
        // current screen as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {

                    fibiHeader.setProgressBarVisibility(false);
                    // Journey 1 is expected to return an intent carrying the device data under
                    // this key; the view model is replaced with it before the fragment choice
                    // below.
                    SolmeVanRegDevicesData registeredDevicesData = data.getParcelableExtra(
                            "EXTRA_FIBI_GUARD_DATA");
                    viewModel.setData(registeredDevicesData);

                    // Accounts already registered go straight to device management; others get the
                    // registration fragment.
                    if (viewModel.getData().isFibiReg()) {

                        showConfirmFragment();
                    } else {
                        OtpCallback otpCallback = new OtpCallback();
                        RegisterFragment fragment = new RegisterFragment();
                        fragment.listener = otpCallback;
                        showFragment(otpFragmentTag, fragment);
                    }

                    break;
                }
                case 2:

                    // Registration OTP passed: run the guard update journey with IS_FIBI_GUARD set
                    // to 1, whose result comes back as code 3.
                    startGuardJourney(3, true);
                    break;
                case 3: {
                    ConfirmationCallback confirmationCallback = new ConfirmationCallback();
                    RegisterSuccessFragment fragment = new RegisterSuccessFragment();
                    fragment.listener = confirmationCallback;
                    showFragment(deviceListFragmentTag, fragment);
                    break;
                }
                case 4: {
                    // Remove-service OTP passed: post every device in the view model, and
                    // GuardUpdateCallback moves on to journey 5 on code 0.
                    DevicesRequest request = new DevicesRequest<>(new GuardUpdateCallback());
                    ArrayList<DevicesList.Device> orEmpty = buildDeviceUpdateList();
                    request.setParams(new DevicesList(orEmpty));
                    executeRequest(request);
                    break;
                }
                case 5:
                    // Journey 5 is the last step of removing the service, so the screen closes.
                    finish();
                    break;
                case 6:
                    // Add-device OTP passed: run the add-device journey, whose result (code 7)
                    // reloads the list through journey 1.
                    startJourney(7, "solmeVanAddDevice");
                    break;
                case 7:
                    requestDevices();
                    break;
                default:
                    break;
            }
        } else {
            fibiHeader.setProgressBarVisibility(false);
        }

    }

    /**
     * Both guard update steps share the solmeVanUpdate journey; the flag goes out as 1 when
     * registering (request code 3) and 0 when removing the service (request code 5).
     */
    public final void startGuardJourney(int code, boolean isFibiRegistering) {

        Intent intent = createJourneyIntent("solmeVanUpdate");
        intent.putExtra("IS_FIBI_GUARD", isFibiRegistering ? 1 : 0);
        startActivityForResult(intent, code);
    }

    /**
     * Back from the registration success screen returns to device management instead of closing;
     * from any other state the activity finishes.
     */
    public final void handleBackNavigation() {

        Fragment child = (RegisterSuccessFragment) getSupportFragmentManager().findFragmentByTag(deviceListFragmentTag);
        if (child != null && child.isVisible()) {

            ConfirmFragmentCallback callback = new ConfirmFragmentCallback();
            ManageDevicesFragment fragment = new ManageDevicesFragment();
            fragment.listener = callback;
            fragment.viewModel = viewModel;
            showFragment(authFragmentTag, fragment);
        } else {
            finish();
        }
    }

    /**
     * Each ManageDevicesFragment gets a new ConfirmFragmentCallback and the shared view model, so
     * it reads the same device data that journey 1 loaded.
     */
    public final void showConfirmFragment() {

        ConfirmFragmentCallback callback = new ConfirmFragmentCallback();
        ManageDevicesFragment fragment = new ManageDevicesFragment();
        fragment.listener = callback;
        fragment.viewModel = viewModel;
        showFragment(authFragmentTag, fragment);
    }

    /**
     * Journey 1 loads the registered devices; handleJourneyResult then stores them and picks the
     * first fragment.
     */
    public final void requestDevices() {

        startJourney(1, "SolmeVanGetRegDevices");
    }

    private void reattachListeners() {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(otpFragmentTag);
        if (restored instanceof RegisterFragment) {
            ((RegisterFragment) restored).listener = new OtpCallback();
        }
        restored = getSupportFragmentManager().findFragmentByTag(authFragmentTag);
        if (restored instanceof ManageDevicesFragment) {
            ((ManageDevicesFragment) restored).listener = new ConfirmFragmentCallback();
            ((ManageDevicesFragment) restored).viewModel = viewModel;
        }
        restored = getSupportFragmentManager().findFragmentByTag(deviceListFragmentTag);
        if (restored instanceof RegisterSuccessFragment) {
            ((RegisterSuccessFragment) restored).listener = new ConfirmationCallback();
        }
    }

    public final void showHelpPopUp() {
        // The help list is three string resource ids, in display order.
        ArrayList<Integer> listItems = new ArrayList<>();
        listItems.add(R.string.fibi_guard_pop_up_list_first_item);
        listItems.add(R.string.fibi_guard_pop_up_list_second_item);
        listItems.add(R.string.fibi_guard_pop_up_list_third_item);

        ListDialog fragment = ListDialog.newInstance(R.string.fibi_guard_pop_up_list_header,
                listItems, false, R.string.general_ok, 0);
        fragment.listener = new HelpPopUpCallback();
        showDialogFragment(fragment, ListDialog.class.getSimpleName());
    }

    public final void showRemoveServiceDialog() {

        ButtonsDialog fragment = ButtonsDialog.newInstance(R.string.fibi_guard_pop_up_remove_service_header,
                R.string.fibi_guard_pop_up_remove_service_title,
                R.string.fibi_guard_pop_up_remove_service_subtitle, R.string.fibi_guard_pop_up_button);
        // The callback carries RemoveService, so confirming runs OTP journey 4 instead of removing
        // a single device.
        fragment.listener = new RemoveConfirmCallback(RemovalAction.RemoveService);
        showDialogFragment(fragment, ButtonsDialog.class.getSimpleName());
    }

    private void popBackStackEntry() {
        // Removes the most recent back stack entry, such as a dialog added through
        // showDialogFragment.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Static forwarder so holders of an activity reference can reach the private instance method.
     */
    public static void popBackStackEntry(SolmeVanActivity activity) {
        activity.popBackStackEntry();
    }

    public final void showDialogFragment(Fragment fragment, String tag) {
        // Dialogs are added over the current content of fragmentLayout, not swapped in, and each
        // goes on the back stack under its tag, so one popBackStack removes it and shows what was
        // beneath.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentLayout, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public final void showRemoveDeviceDialog() {
        ButtonsDialog fragment = ButtonsDialog.newInstance(R.string.fibi_guard_pop_up_remove_device_header,
                R.string.fibi_guard_pop_up_remove_device_title,
                R.string.fibi_guard_pop_up_remove_device_subtitle, R.string.fibi_guard_pop_up_button);
        // requireArguments throws IllegalStateException if newInstance set no arguments; the image
        // id joins that bundle before the dialog is shown.
        fragment.requireArguments().putInt("MAIN_IMAGE", R.drawable.deletebig);
        fragment.listener = new RemoveConfirmCallback(RemovalAction.RemoveDevice);
        showDialogFragment(fragment, ButtonsDialog.class.getSimpleName());
    }

    public final void startJourney(int requestCode, String journeyType) {
        Intent intent = createJourneyIntent(journeyType);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Every journey targets TransmitSecondAuthenticationActivity and differs only in the key
     * stored under JORNEY_ID.
     */
    public final Intent createJourneyIntent(String journeyKey) {

        Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
        intent.putExtra("JORNEY_ID", journeyKey);
        return intent;
    }

    /**
     * The three OTP starters use the same SolmeVanOTP journey; only the request code (2 register,
     * 6 add device, 4 remove service) decides what follows it.
     */
    private void startRegistrationOtp() {

        startJourney(2, "SolmeVanOTP");
    }

    private void startAddDeviceOtp() {

        startJourney(6, "SolmeVanOTP");
    }

    private void startOtpValidation() {

        startJourney(4, "SolmeVanOTP");
    }

    /**
     * Shows the progress bar, then queues the request on the application session.
     */
    public final void executeRequest(DevicesRequest request) {

        fibiHeader.setProgressBarVisibility(true);
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    /**
     * Maps each device in the view model one to one onto a request device, copying id, OS type, OS
     * version, model and customData.aidGroup, so each device needs customData set; an empty view
     * model list gives an empty request list.
     */
    public ArrayList<DevicesList.Device> buildDeviceUpdateList() {

        ArrayList<DevicesList.Device> result = new ArrayList<>();
        for (SolmeVanRegDevicesData.Device device : viewModel.getDeviceList()) {
            result.add(new DevicesList.Device(
                    device.deviceId,
                    device.osType,
                    device.osVersion,
                    device.deviceModel,
                    device.customData.aidGroup));
        }
        return result;
    }

    /**
     * Listener for the single-device post from submitDeviceUpdate; on code 0 it reloads the list
     * through journey 1 so the screen shows the updated devices.
     */
    private class DeviceRegistrationCallback implements DevicesRequest.SolmeVanListener {
        @Override
        public void onGuardData(SolmeVanData response) {

            // Any non-zero code is handled as a failure without a NetworkResult.
            if (response.getCode() == 0) {
                requestDevices();
            } else {
                onRequestError(null);
            }
        }

        @Override
        public void onError(NetworkResult error) {
            onRequestError(error);
        }
    }

    /**
     * Listener for the all-devices post made after OTP journey 4; success moves on to guard update
     * journey 5.
     */
    private class GuardUpdateCallback implements DevicesRequest.SolmeVanListener {

        @Override
        public void onGuardData(SolmeVanData response) {


            if (response.getCode() == 0) {
                startGuardUpdate();

            } else {
                onRequestError(null);
            }
        }

        @Override
        public void onError(NetworkResult error) {
            onRequestError(error);
        }
    }


    private void startGuardUpdate() {

        startGuardJourney(5, false);
    }

    /**
     * Network failures and non-zero codes both end here: the progress bar is hidden and the same
     * general error message is shown.
     */
    private void onRequestError(NetworkResult error) {

        fibiHeader.setProgressBarVisibility(false);
        TransmitSecondAuthenticationActivity.showErrorDialog(
                getString(R.string.fibi_guard_general_error_message), this, "");
    }


    public class ConfirmationCallback implements RegisterSuccessFragment.RegisterSuccessListener {
        public final SolmeVanActivity activity = SolmeVanActivity.this;

    }


    public class HelpPopUpCallback implements ListDialog.ListDialogListener {

        public final SolmeVanActivity activity = SolmeVanActivity.this;
    }

    /**
     * Confirm-dialog listener; the action fixed at construction decides what the upper button
     * does.
     */
    public class RemoveConfirmCallback implements ButtonsDialog.ButtonsDialogListener {

        public RemovalAction action;

        public RemoveConfirmCallback(RemovalAction action) {
            this.action = action;
        }

        @Override
        public void onUpperClicked() {

            // The dialog is popped first so it is gone before the next step starts; the exit
            // button only pops it and the lower button does nothing.
            popBackStackEntry();

            switch (action) {
                case RemoveDevice:
                    onDeviceRemovalConfirmed();


                    break;
                case RemoveService:
                    startOtpValidation();
                    break;
            }

        }

        @Override
        public void onExitClicked() {
            popBackStackEntry();
        }

        @Override
        public void onLowerClicked() {
        }
    }


    public class ConfirmFragmentCallback implements ManageDevicesFragment.ManageDevicesListener {
        public final SolmeVanActivity activity = SolmeVanActivity.this;

    }

    public class OtpCallback implements RegisterFragment.RegisterFragmentListener {
        public final SolmeVanActivity activity = SolmeVanActivity.this;


    }

    /**
     * Static entry points that take the activity and forward to its instance methods, including
     * private ones: startOtpJourney runs journey 2 and startOtpVerification runs journey 6.
     */
    public static void openConfirmFragment(SolmeVanActivity activity) {
        activity.showConfirmFragment();
    }

    public static void startOtpJourney(SolmeVanActivity activity) {
        activity.startRegistrationOtp();
    }

    public static void startOtpVerification(SolmeVanActivity activity) {
        activity.startAddDeviceOtp();
    }

    public static void openRemoveDeviceDialog(SolmeVanActivity activity) {
        activity.showRemoveDeviceDialog();
    }

    public static void openHelpPopUp(SolmeVanActivity activity) {
        activity.showHelpPopUp();
    }

    public static void openRemoveServiceDialog(SolmeVanActivity activity) {
        activity.showRemoveServiceDialog();
    }

    /**
     * Removal goes ahead only when the selected device has an aidGroup; otherwise the general
     * error dialog is shown and nothing is sent.
     */
    private void onDeviceRemovalConfirmed() {

        String aidGroup = selectedDevice.customData.aidGroup;

        if (aidGroup != null) {
            submitDeviceUpdate();
        } else {
            TransmitSecondAuthenticationActivity.showErrorDialog(
                    getString(R.string.fibi_guard_general_error_message), this, "");
        }

    }

    /**
     * Posts a list holding only the selected device, with the same five fields as
     * buildDeviceUpdateList; DeviceRegistrationCallback reloads through journey 1 on code 0 and
     * shows the error dialog otherwise.
     */
    public void submitDeviceUpdate() {

        Task request = new DevicesRequest<>(new DeviceRegistrationCallback());
        DevicesList deviceList = new DevicesList(
                new DevicesList.Device(
                        selectedDevice.deviceId,
                        selectedDevice.osType,
                        selectedDevice.osVersion,
                        selectedDevice.deviceModel,
                        selectedDevice.customData.aidGroup));
        request.params = new ParamsHolder(deviceList);
        fibiHeader.setProgressBarVisibility(true);
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }


}
