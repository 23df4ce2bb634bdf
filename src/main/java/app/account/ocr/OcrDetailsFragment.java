/*
 * Shows the details read from a scanned ID card and lets the user continue or rescan. On each
 * resume, and after an OK result for request code 11, the scan result is copied from the
 * application's notification manager into a ViewModel. A table is then filled with the name, ID
 * number, birth date and issue date, plus a copy of the card image with rounded corners. The
 * continue button sends the host to step 1. The rescan link requests camera permission with code
 * 200, and a grant calls the host's onScanSuccess.
 */
package app.account.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import app.account2.OpenAccountViewModel;
import app.session.AnalyticsTracker;
import app.intent.ViewUtils;
import app.openaccount.address.suggest.AddressDetailItem;
import app.openaccount.base.OpenAccountStepFragment;
import app.scan.result.IdCardData;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.mail.CardTableView;

import java.util.ArrayList;

import ocr.flow.OcrSession;

public class OcrDetailsFragment extends OpenAccountStepFragment {

    /**
     * Host callbacks. onScanSuccess is called after a permission grant, after a cancelled scan
     * result and after result code 10.
     */
    public interface OcrDetailsListener extends StepListener {
        void onScanSuccess();
    }

    public Button nextButton;
    public OcrDetailsListener listener;
    public LinkView rescanLink;
    /**
     * Scoped to this fragment in onCreate. It holds the scan result that populateDetails displays.
     */
    public OpenAccountViewModel viewModel;
    public ImageView idImage;
    public CardTableView detailsView;

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData responseData) {
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_4_id_details);
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        // The OCR id is read from OcrSession when these parameters are built.
        params.setOcrid(OcrSession.getSessionIdentifier());
        return params;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OcrDetailsListener. Any other context makes attach throw a
        // RuntimeException.
        if (context instanceof OcrDetailsListener) {
            this.listener = (OcrDetailsListener) context;
            return;
        }
        StringBuilder append = new StringBuilder().append(context.toString());
        throw new RuntimeException(append.append(" must implement RalviLixStepFragmentOCRListener").toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (OpenAccountViewModel) ViewModelProviders.of(this).get(OpenAccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_ocr_details, container, false);
        this.nextButton = (Button) view.findViewById(R.id.bottombutton);
        // Continue and rescan are handled by separate listener classes, which call back through
        // getListener and callRequestCameraPermission.
        this.nextButton.setOnClickListener(new ScanNextClickListener(this));
        this.nextButton.setEnabled(true);
        this.rescanLink = (LinkView) view.findViewById(R.id.scanAgain);
        this.rescanLink.setOnClickListener(new RescanClickListener(this));
        this.detailsView = (CardTableView) view.findViewById(R.id.IDCardDetailsView);
        // Top padding of 30 dp and bottom padding of 20 dp, converted to pixels for the current
        // screen, with no side padding.
        this.detailsView.setPadding(0, ViewUtils.dpToPx(30, getContext()), 0, ViewUtils.dpToPx(20, getContext()));
        this.idImage = (ImageView) view.findViewById(R.id.IDImage);
        return view;
    }

    public static void callRequestCameraPermission(OcrDetailsFragment fragment) {
        fragment.requestCameraPermission();
    }

    public final void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // An empty result array, which occurs when the request is interrupted, is treated like
            // a denial. A denial sends the user back.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (this.listener != null) {
                    this.listener.onBackClicked();
                    return;
                }
                return;
            }
            // When permission is granted, the host continues through onScanSuccess. This method
            // starts no scan itself.
            if (this.listener != null) {
                this.listener.onScanSuccess();
            }
        }
    }

    public final void populateDetails() {
        // The latest scan result is read from the application object and copied into the ViewModel
        // on every call. When the ViewModel then reports no result, the table and image keep what
        // they last showed.
        IdCardData tempScanResult = FibiApplication.instance.getNotificationManager().scanResult;
        this.viewModel.setScanResult(tempScanResult);
        if (this.viewModel.getScanResult() != null) {
            IdCardData faceScanData = this.viewModel.getScanResult();
            ArrayList<AddressDetailItem> details = new ArrayList<>();
            // Plain string concatenation, so a null first or last name shows as the text null, and
            // the separating space is always there.
            String fullName = faceScanData.firstName + " " + faceScanData.lastName;
            details.add(new AddressDetailItem(getString(R.string.open_account_step_ocr_details_full_name), fullName));
            String id = faceScanData.idNumber;
            details.add(new AddressDetailItem(getString(R.string.open_account_step_ocr_details_id), id));
            String dob = faceScanData.birthDate;
            // Both dates pass through ViewUtils.formatDate before display, while the ID number is
            // shown as stored.
            details.add(new AddressDetailItem(getString(R.string.open_account_step_ocr_details_date_of_birth), ViewUtils.formatDate(dob)));
            String idExpiry = faceScanData.issueDate;
            details.add(new AddressDetailItem(getString(R.string.open_account_step_ocr_details_issued_date), ViewUtils.formatDate(idExpiry)));
            // The image is skipped when the scan has none or the image view was not found. The
            // text rows are still set in that case.
            if (!(faceScanData.getImage() == null || this.idImage == null)) {
                // Draw the card image with rounded corners
                Bitmap imageOfCard = faceScanData.getImage();
                // A corner radius of 20 dp converted to pixels, used for both the horizontal and
                // the vertical radius.
                int size = ViewUtils.dpToPx(20, getContext());
                Bitmap output = Bitmap.createBitmap(imageOfCard.getWidth(), imageOfCard.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, imageOfCard.getWidth(), imageOfCard.getHeight());
                RectF rectF = new RectF(rect);
                float cornerRadius = (float) size;
                paint.setAntiAlias(true);
                // Start from a fully transparent canvas and draw a filled rounded rectangle as a
                // mask. The card is then drawn with SRC_IN, so its pixels remain only inside the
                // mask and the corners stay transparent. The output has the same width and height
                // as the card image.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(-12434878);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(imageOfCard, rect, rect, paint);
                this.idImage.setImageBitmap(output);
            }
            // The rows are set after the image, in the order built above: name, ID, birth date,
            // issue date.
            this.detailsView.setAddressViewContentItems(details);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilled on every resume, so the table shows the current scan result each time the
        // screen returns.
        populateDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11 is handled.
        if (requestCode == 11) {
            // Success refills the details and resets the button's label and its enabled state.
            if (resultCode == Activity.RESULT_OK) {
                populateDetails();
                nextButton.setEnabled(true);
                nextButton.setText(getString(R.string.open_account_step_ocr_details_button));
            } else if (resultCode != Activity.RESULT_CANCELED) {
                // Code 10 turns off the host's loading indicator first and then reports success.
                if (resultCode == 10) {
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.onLoadingChanged(false);
                    this.listener.onScanSuccess();
                } else if (resultCode == 20 || resultCode == 30) {
                    AnalyticsTracker.getOpenAccountTracker().sendEvent(getString(R.string.open_account_track_category_id_scan), getString(R.string.open_account_track_action_message), getString(R.string.open_account_track_name_failed), Float.valueOf(0.0f));
                    if (this.listener != null) {
                        this.listener.onStepChanged(1);
                    }
                }
            } else if (this.listener != null) {
                this.listener.onScanSuccess();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. Callbacks and clicks that come later all check for null, so they do
        // nothing.
        this.listener = null;
    }

    /**
     * Accessor that ScanNextClickListener calls.
     */
    public static OcrDetailsListener getListener(OcrDetailsFragment fragment) {
        return fragment.listener;
    }
}
