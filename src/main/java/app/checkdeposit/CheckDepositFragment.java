package app.checkdeposit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import api.request.DepositChequeRequest;

import app.core.data.user.SearchResolver;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositChequeData;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.zenrivik.MobiFlowException;
import com.zenrivik.controllers.imageanalyze.CameraTypes;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent;

import java.io.File;
import java.io.IOException;

/**
 * The cheque deposit's first screen: it asks the server for the deposit's limits and phone area
 * codes, takes the amount and a phone number, shows the capture instructions and photographs the
 * cheque through the capture component, then sends the cheque's details and moves on to
 * CheckDepositDetailsFragment, or stays here with the server's messages.
 */
public class CheckDepositFragment extends PermissionFragment {

    /**
     * Keyed flag (with the account id) that the instructions' "don't show again" box clears.
     */
    private static final String KEY_SHOW_INSTRUCTIONS = "SHOW_CHECK_DEPOSIT_INSTRUCTIONS_";
    private static final int CAMERA_PERMISSION_REQUEST = 301;

    public FibiHeader header;
    public FibiFontTextView maxSumText;
    public FibiFontEditText amountText;
    public Spinner phoneSpinner;
    public FibiFontEditText phoneText;
    public MessagesLinearLayout errorLine;
    public FibiFontButton scanButton;

    private DepositChequeData depositData;
    private String[] areaCodes;
    /**
     * The MICR line the capture's OCR read from the cheque's front, delimited.
     */
    public String micrString;

    public enum CaptureScreen {
        CheckDepositImageCaptureDefault,
        CheckDepositImageCaptureFront,
        CheckDepositImageCaptureBack
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.check_deposit_fragment, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.checkDepositFibiHeader);
        maxSumText = (FibiFontTextView) view.findViewById(R.id.checkDepositMaxSum);
        amountText = (FibiFontEditText) view.findViewById(R.id.checkDepositAmount);
        phoneSpinner = (Spinner) view.findViewById(R.id.checkDepositPhoneSpinner);
        phoneText = (FibiFontEditText) view.findViewById(R.id.checkDepositPhone);
        errorLine = (MessagesLinearLayout) view.findViewById(R.id.checkDepositErrorLine);
        scanButton = (FibiFontButton) view.findViewById(R.id.checkDepositScanButton);
        scanButton.setOnClickListener(new ScanClickListener());

        StringBuilder subtitle = new StringBuilder();
        ViewUtils.appendStringAndSuffix(this, R.string.check_deposit_subtitle, subtitle, " ");
        header.setSubtitle(subtitle.append(FibiApplication.instance.getDataRepository().getHeaderSubtitle()).toString());

        // The limits and area codes come with the first answer; SpinnerUpdateRunnable shows them.
        if (depositData == null) {
            sendCaptureScreen(CaptureScreen.CheckDepositImageCaptureDefault);
            header.setProgressBarVisibility(true);
            DepositChequeRequest request = new DepositChequeRequest(new DepositErrorCallback(this));
            request.setParams(new DepositChequeRequest.DepositChequeParams());
            FibiApplication.instance.getSession().enqueue(request);
        }
    }

    /**
     * The instructions go over the screen, with their "don't show again" box; they lead on to
     * the capture.
     */
    public void showInstructions() {
        CheckDepositInstructionsFragment instructions = new CheckDepositInstructionsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_SHOW_DONT_SHOW_AGAIN_CHECK_BOX", true);
        instructions.setArguments(arguments);
        instructions.instructionsListener = new ScanInstructionsListener(this);
        ViewUtils.addFragment(getParentFragmentManager(), null, android.R.id.content, instructions);
    }

    /**
     * Starts the capture session for a cheque, front and back, with its MICR line read.
     */
    public void startCapture() {
        if (!safeCheckForPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST)) {
            return;
        }
        CaptureIntent captureIntent;
        try {
            captureIntent = new CaptureIntent(this);
        } catch (MobiFlowException e) {
            e.printStackTrace();
            return;
        }
        CaptureIntent.baseCaptureParams params = captureIntent.getCaptureParams(CaptureIntent.TISDocumentType.CHECK);
        params.generalMessageCallback = new CaptureMessagesListener(this);
        micrString = null;
        // The component's licence (params.license, a TISLicenseParameters) is the bank's key,
        // which is not in the tree: none is made, so the component refuses to capture.
        if (captureIntent.captureDocument(params)) {
            sendCaptureScreen(CaptureScreen.CheckDepositImageCaptureFront);
        }
    }

    @Override
    public void onPermissionResult(final int requestCode, final String[] permissions, final boolean isGranted) {
        super.onPermissionResult(requestCode, permissions, isGranted);
        if (requestCode == CAMERA_PERMISSION_REQUEST && isGranted) {
            startCapture();
        }
    }

    /**
     * The capture's images and MICR line go to the server with the amount and the phone number.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CaptureIntent.MOBI_FLOW_REQUEST_CODE) {
            return;
        }
        sendCaptureScreen(CaptureScreen.CheckDepositImageCaptureDefault);
        SessionResultParams results = CaptureIntent.parseActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || results == null) {
            return;
        }
        try {
            sendCheque(micrString, readImage(results.frontImagePath), readImage(results.backImagePath),
                    readImage(results.grayFrontImagePath), readImage(results.grayBackImagePath),
                    readImage(results.bwFrontImagePath), readImage(results.bwBackImagePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] readImage(final String path) throws IOException {
        return path == null ? null : CaptureIntent.readFile(new File(path));
    }

    /**
     * The capture session's messages: the side being captured, and the MICR line read.
     */
    public void onGeneralMessage(final CameraTypes.TISFlowGeneralMessages message, final Object data) {
        switch (CameraFlowSwitchMap.$SwitchMap$com$zenrivik$controllers$imageanalyze$CameraTypes$TISFlowGeneralMessages[message.ordinal()]) {
            case 1:
                micrString = (String) data;
                break;
            case 2:
                sendCaptureScreen(CaptureScreen.CheckDepositImageCaptureBack);
                break;
            case 3:
                sendCaptureScreen(CaptureScreen.CheckDepositImageCaptureDefault);
                break;
            default:
                break;
        }
    }

    public void sendCheque(final String micrString, final byte[] colorFront, final byte[] colorBack, final byte[] grayFront,
                           final byte[] grayBack, final byte[] blackFront, final byte[] blackBack) {
        errorLine.removeAllViews();
        String areaCode = areaCodes == null || areaCodes.length == 0 ? "" : areaCodes[phoneSpinner.getSelectedItemPosition()];
        DepositChequeRequest.DepositChequeParams params = new DepositChequeRequest.DepositChequeParams(depositData,
                amountText.getText().toString(), areaCode, phoneText.getText().toString(), toChequeAccount(micrString));
        DepositResultCallback callback = new DepositResultCallback(this);
        callback.micrString = micrString;
        callback.colorFront = colorFront;
        callback.colorBack = colorBack;
        callback.grayFront = grayFront;
        callback.grayBack = grayBack;
        callback.blackFront = blackFront;
        callback.blackBack = blackBack;
        DepositChequeRequest request = new DepositChequeRequest(callback);
        request.setParams(params);
        FibiApplication.instance.getSession().enqueue(request);
        header.setProgressBarVisibility(true);
    }

    /**
     * The MICR line's fields, as read, joined by '-': the cheque's number, bank, branch and
     * account. A line that does not hold four fields is sent as such, and the request then sends
     * its zero-filled values.
     */
    public static String toChequeAccount(final String micrString) {
        if (micrString == null) {
            return null;
        }
        StringBuilder account = new StringBuilder();
        for (String field : micrString.split("[^0-9]+")) {
            if (!field.isEmpty()) {
                account.append(account.length() == 0 ? "" : "-").append(field);
            }
        }
        return account.toString();
    }

    public static void sendCaptureScreen(final CaptureScreen screen) {
        AnalyticsTracker.getInstance().sendPageView("ChequeDeposit", screen.name());
    }

    public static void continueInstructions(final CheckDepositFragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
        fragment.startCapture();
    }

    public static void cancelInstructions(final CheckDepositFragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void setDepositData(final CheckDepositFragment fragment, final DepositChequeData depositData) {
        fragment.depositData = depositData;
    }

    public static DepositChequeData getDepositData(final CheckDepositFragment fragment) {
        return fragment.depositData;
    }

    public static void setAreaCodes(final CheckDepositFragment fragment, final String[] areaCodes) {
        fragment.areaCodes = areaCodes;
    }

    public static String[] getAreaCodes(final CheckDepositFragment fragment) {
        return fragment.areaCodes;
    }

    class ScanClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            SearchResolver resolver = FibiApplication.instance.getNetworkManager().getCurrentUser();
            if (resolver.storage.getPreferences().getKeyedFlag(KEY_SHOW_INSTRUCTIONS, resolver.accountId)) {
                showInstructions();
            } else {
                startCapture();
            }
        }
    }

    public static class CaptureMessagesListener implements CaptureIntent.callbackGeneralMessage {
        public final CheckDepositFragment fragment;

        public CaptureMessagesListener(final CheckDepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGeneralMessage(final CameraTypes.TISFlowGeneralMessages message, final Object data) {
            fragment.onGeneralMessage(message, data);
        }
    }

    public static class ScanInstructionsListener implements CheckDepositInstructionsFragment.InstructionsListener {
        public final CheckDepositFragment fragment;

        public ScanInstructionsListener(final CheckDepositFragment fragment) {
            this.fragment = fragment;
        }

        public void onDontShowAgainChecked(final boolean checked) {
            if (checked) {
                SearchResolver resolver = FibiApplication.instance.getNetworkManager().getCurrentUser();
                resolver.storage.getPreferences().setDoNotShowAgain(KEY_SHOW_INSTRUCTIONS, resolver.accountId);
            }
        }
    }

    /**
     * The first answer: the deposit's limits and the phone area codes.
     */
    public static class DepositErrorCallback implements DepositChequeRequest.DepositChequeListener {
        public final CheckDepositFragment fragment;

        public DepositErrorCallback(final CheckDepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final DepositChequeData data) {
            if (fragment.isAdded()) {
                fragment.getActivity().runOnUiThread(new SpinnerUpdateRunnable(this, data));
            }
        }

        @Override
        public void onError(final NetworkResult result) {
            if (fragment.isAdded()) {
                if (result.isSuccess() && result.response != null && result.response.hasNoFatalOrNoData()) {
                    fragment.getActivity().runOnUiThread(new SpinnerUpdateRunnable(this, (DepositChequeData) result.response));
                } else {
                    fragment.header.setErrorMessage(result);
                }
            }
        }
    }

    /**
     * The answer to the cheque's details: the details screen, or the server's messages here.
     */
    public static class DepositResultCallback implements DepositChequeRequest.DepositChequeListener {
        public final CheckDepositFragment fragment;
        public String micrString;
        public byte[] colorFront;
        public byte[] colorBack;
        public byte[] grayFront;
        public byte[] grayBack;
        public byte[] blackFront;
        public byte[] blackBack;

        public DepositResultCallback(final CheckDepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final DepositChequeData data) {
            if (fragment.isAdded()) {
                fragment.getActivity().runOnUiThread(() -> showDetails(data));
            }
        }

        @Override
        public void onError(final NetworkResult result) {
            if (fragment.isAdded()) {
                if (result.isSuccess() && result.response != null && result.response.hasNoFatalOrNoData()) {
                    fragment.getActivity().runOnUiThread(new RtlMessagesRunnable(this, (DepositChequeData) result.response));
                } else {
                    fragment.header.setErrorMessage(result);
                }
            }
        }

        public void showDetails(final DepositChequeData data) {
            if (!fragment.isAdded()) {
                return;
            }
            // BackStackListener hides the progress bar once the details screen is on the stack.
            fragment.getParentFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
            ViewUtils.addFragment(fragment.getParentFragmentManager(), null, android.R.id.content,
                    CheckDepositDetailsFragment.newInstance(data, micrString, colorFront, colorBack, grayFront, grayBack, blackFront, blackBack));
        }
    }
}
