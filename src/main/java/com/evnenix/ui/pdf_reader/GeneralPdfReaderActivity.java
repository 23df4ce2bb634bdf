/*
 * Displays a PDF that is either passed in the launching intent as base64 text or fetched according
 * to a request type. onCreate reads the request type, parameter map, title, base64 data, folder
 * name and file name from the intent. Base64 data is shown at once; otherwise fetchDocument picks
 * a request by the ordinal of the request type, and it waits for storage permission first when the
 * type saves the file. The requests receive this activity, which implements
 * BridgeRequestBase.BridgeRequestCallback, so results come back through onFileReady, onMessage or
 * onFailure, each of which updates the views through runOnUIThreadSafe.
 */
package com.evnenix.ui.pdf_reader;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.BaseActivity;
import api.request.BaseRequest;
import api.request.BridgePdfRequest;
import api.request.OblaniaTermsBridgePdfRequest;
import api.request.SyreRioAgreementRequest;
import app.network.result.NetworkResult;
import app.navigation.SpanUtils;
import app.request.BridgeRequestBase;
import app.request.BridgeRequestBase.RequestType;
import app.request.DirectPdfRequest;
import app.request.SyreRioRegistrationRequest;
import app.request.PdfAgreementBridgeRequest;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.OblaniaTermsBridgePDFData;
import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.views.PdfReaderView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.io.File;
import java.util.HashMap;

public class GeneralPdfReaderActivity extends BaseActivity implements BridgeRequestBase.BridgeRequestCallback {

    /**
     * Starts as an empty map but is replaced by the "PARAMS" extra whenever an intent exists, and
     * becomes null if that extra is missing.
     */
    public HashMap<String, String> params = new HashMap<>();

    public String title;

    public String folderName;

    public String fileName;

    public String base64Data;

    /**
     * Null when the intent has no "REQUEST_TYPE"; then nothing is fetched and only base64 data can
     * be shown.
     */
    public RequestType requestType;

    public FibiHeader fibiHeader;

    public PdfReaderView pdfReader;


    @Override
    public boolean isSessionValid() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.general_pdf_reader_activity);

        final Intent intent = getIntent();
        if (intent != null) {
            requestType = (RequestType) intent.getSerializableExtra("REQUEST_TYPE");
            // The cast is unchecked, so only the raw HashMap type is verified here and not the key
            // and value types.
            params = (HashMap<String, String>) intent.getSerializableExtra("PARAMS");
            title = getIntent().getStringExtra("TITLE");
            base64Data = intent.getStringExtra("BASE64");
            folderName = intent.getStringExtra("FOLDER_NAME");
            fileName = intent.getStringExtra("FILE_NAME");
        }

        fibiHeader = findViewById(R.id.fibiHeader);

        pdfReader = findViewById(R.id.pdfReaderView);

        final FibiFontButton closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener((View view) -> finish());

        // A missing title is shown as an empty string, and the subtitle is cleared.
        fibiHeader.setTitle(title == null ? "" : title);
        fibiHeader.setSubtitle(null);

        // The folder of the request type is used only as a fallback when the intent gave no folder
        // name.
        if (requestType != null && folderName == null) {
            folderName = requestType.getFolderName();
        }

        pdfReader.setFileName(fileName);
        pdfReader.setFolderName(folderName);

        // A null and an empty base64 string both lead to fetching, so an empty string never
        // reaches showBase64.
        if (base64Data == null || base64Data.isEmpty()) {
            if (requestType != null) {
                final boolean shouldSavePdf = requestType.shouldSavePDF();
                pdfReader.setSaveFile(shouldSavePdf);
                // Types that save the file need write permission first; when the check does not
                // pass, fetching waits for handlePermissionsResult, which retries on a granted
                // result for the same request code 3.
                if (!shouldSavePdf || safeCheckForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3)) {
                    fetchDocument();
                }
            }
        } else {
            showBase64Pdf(base64Data);
        }
    }


    /**
     * Needs requestType to be non-null; onCreate only calls it behind that check. Reordering the
     * request type constants would change which branch below runs.
     */
    public final void fetchDocument() {
        fibiHeader.setProgressBarVisibility(true);

        // cases are the positions of the request type constants
        switch (requestType.ordinal()) {
            case 3:
                // The agreement request reports to the RegistrationDataCallback of this
                // SyreRioRegistrationRequest, which holds the activity, file and folder names and
                // params; every agreement key is sent empty except I-TR-AGREE, which is fixed to
                // "1".
                final SyreRioRegistrationRequest syreRioRequest = new SyreRioRegistrationRequest((FibiApplication) getApplication(), this, fileName, folderName, params);
                final BaseRequest<SyreRioRegistrationData> agreementRequest = new SyreRioAgreementRequest(syreRioRequest.new RegistrationDataCallback());
                final RequestParams agreementParams = agreementRequest.getParams();
                agreementParams.values.put("I-SHLAV-IBUD", "");
                agreementParams.values.put("I-AGREEMENTID", "");
                agreementParams.values.put("I-TIMESTAMP", "");
                agreementParams.values.put("I-ACTION", "");
                agreementParams.values.put("I-TR-AGREE", "1");
                agreementParams.values.put("I-VERSION", "");
                syreRioRequest.application.getSession().enqueue(agreementRequest);
                break;
            case 1:
                final DirectPdfRequest directPdfRequest = new DirectPdfRequest((FibiApplication) getApplication(), this, params);
                // DirectPdfRequest itself listens for the bridge PDF answer; three values are
                // copied from its extraParams under the same keys, and a missing key copies null.
                final BaseRequest<BridgePDFData> bridgePdfRequest = new BridgePdfRequest(directPdfRequest);
                final RequestParams bridgeParams = bridgePdfRequest.getParams();
                final String functionId = directPdfRequest.extraParams.get("FUNCTION-ID");
                bridgeParams.values.put("FUNCTION-ID", functionId);
                final String agreeFlag = directPdfRequest.extraParams.get("I-TR-AGREE");
                bridgeParams.values.put("I-TR-AGREE", agreeFlag);
                final String agreementId = directPdfRequest.extraParams.get("I-AGREEMENTID");
                bridgeParams.values.put("I-AGREEMENTID", agreementId);
                directPdfRequest.application.getSession().enqueue(bridgePdfRequest);
                break;
            case 0:
                final PdfAgreementBridgeRequest pdfBridgeRequest = new PdfAgreementBridgeRequest((FibiApplication) getApplication(), this, fileName, folderName, params);
                // When the file for these texts and bank name is already on disk, it goes straight
                // to the callback and no network request is made.
                if (SpanUtils.isFileDownloaded(pdfBridgeRequest.primaryText, pdfBridgeRequest.secondaryText, pdfBridgeRequest.bankName)) {
                    pdfBridgeRequest.callback.onFileReady(SpanUtils.resolveFile(pdfBridgeRequest.primaryText, pdfBridgeRequest.secondaryText, pdfBridgeRequest.bankName));
                } else {
                    // remove stored files of the same recommendation before downloading again
                    final String recommendationId = pdfBridgeRequest.extraParams.get("RECOMMENDATION_ID");
                    final String storedFolder = pdfBridgeRequest.secondaryText;
                    final String storedBank = pdfBridgeRequest.bankName;
                    // listFiles returns null when the directory is missing or unreadable, which
                    // the null check below covers.
                    final File[] files = new File(SpanUtils.buildDirectoryPath(storedBank, storedFolder)).listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            if (file.isFile()) {
                                // Only the part before the first underscore is compared: with
                                // recommendationId "R12", "r12_terms.pdf" gives "r12" and is
                                // deleted, while "R123_x.pdf" is kept; with a null id,
                                // equalsIgnoreCase returns false and nothing is deleted.
                                final String[] nameParts = file.getName().split("_");
                                if (nameParts.length > 0 && nameParts[0].equalsIgnoreCase(recommendationId)) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    // The terms request reports to the PdfDataCallback of pdfBridgeRequest and is
                    // sent with the fixed FUNCTION-ID "AdviserProtocol".
                    final BaseRequest<OblaniaTermsBridgePDFData> termsRequest = new OblaniaTermsBridgePdfRequest(pdfBridgeRequest.new PdfDataCallback());
                    final HashMap<String, String> requestValues = pdfBridgeRequest.extraParams;
                    final FibiDataRepository repository = FibiApplication.instance.getDataRepository();
                    final RequestParams termsParams = termsRequest.getParams();
                    termsParams.values.put("FUNCTION-ID", "AdviserProtocol");
                    // Without a data repository the bank falls back to the constant "031";
                    // otherwise the bank code of the repository is used.
                    final String bank = repository == null ? "031" : repository.getBankCode();
                    termsParams.values.put("bank", bank);
                    // SNIF, MCH and PROTOCOL_NUMBER are read from extraParams and sent under
                    // lowercase keys; a missing entry is sent as null.
                    final String branch = requestValues.get("SNIF");
                    termsParams.values.put("snif", branch);
                    final String account = requestValues.get("MCH");
                    termsParams.values.put("mch", account);
                    final String protocolNumber = requestValues.get("PROTOCOL_NUMBER");
                    termsParams.values.put("protocol_number", protocolNumber);
                    pdfBridgeRequest.application.getSession().enqueue(termsRequest);
                }
                break;
            default:
                // Any other ordinal has no request, so the progress bar turned on at the start is
                // switched off again.
                fibiHeader.setProgressBarVisibility(false);
                break;
        }
    }


    @Override
    public void onPermissionDenied(final int code, final String[] permissions) {
        // Only shows an error; nothing is fetched until a later granted result arrives in
        // handlePermissionsResult.
        fibiHeader.setErrorMessage(getString(R.string.general_permission_error));
    }


    @Override
    public void handlePermissionsResult(final int responseCode, final String[] permissions, final boolean granted) {
        super.handlePermissionsResult(responseCode, permissions, granted);

        // Only request code 3, the one used for the storage check in onCreate, triggers a retry,
        // and the error left by an earlier denial is hidden first.
        if (responseCode == 3 && granted) {
            fibiHeader.hideErrorMessage();
            fetchDocument();
        }
    }


    @Override
    public void onFailure(final NetworkResult networkResult) {
        // Unlike the success paths, failure leaves the progress bar as it is and only shows the
        // error.
        runOnUIThreadSafe(() -> fibiHeader.setErrorMessage(networkResult));
    }


    @Override
    public void onFileReady(final File file) {
        runOnUIThreadSafe(() -> {
            pdfReader.showFile(file);
            fibiHeader.setProgressBarVisibility(false);
        });
    }


    @Override
    public void onMessage(final String message) {
        runOnUIThreadSafe(() -> {
            // The message text is treated as base64 PDF data, the same form the intent can supply.
            pdfReader.showBase64(message);
            fibiHeader.setProgressBarVisibility(false);
        });
    }


    /**
     * Same display call as onMessage, but it is invoked directly from onCreate, without
     * runOnUIThreadSafe and without touching the progress bar.
     */
    public final void showBase64Pdf(final String pdfData) {
        pdfReader.showBase64(pdfData);
    }
}
