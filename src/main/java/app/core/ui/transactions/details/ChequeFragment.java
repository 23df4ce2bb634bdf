/*
 * Shows a cheque transaction: it inflates the cheque layout, fills in the reference, and asks the
 * server for the cheque's front and back images. The request callback stores both bitmaps in
 * fields and posts UpdateImageRunnable to the image view. That runnable picks a bitmap to show and
 * only then wires the flip and zoom buttons. The view fields must be set before fetchChequeImages
 * runs, since the callback and the runnable use them.
 */
package app.core.ui.transactions.details;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import api.request.BaseRequest;
import api.request.ChecksRequest;
import app.network.result.NetworkResult;
import zen.ZenBaseFragment;

import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ChequeData;
import com.evnenix.ui.shared.zen.ZenActivity;

public class ChequeFragment extends ZenBaseFragment {
    public ChequeItem chequeItem;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    /**
     * These views are looked up in createContent and used later from the request callback, the
     * runnable and the click listeners.
     */
    public ViewGroup chequeLayout;
    public ImageView chequeImage;
    public ImageView flipButton;
    public ImageView zoomButton;
    public View progressBar2;
    public ViewGroup numberLayout;

    protected class ChequeImageCallback implements ChecksRequest.ChecksListener {
        @Override
        public void onSuccess(ChequeData e) {
            // Both sides are stored even when one is null; UpdateImageRunnable falls back to the
            // back side if the front is missing.
            frontBitmap = e.getFrontBitmap();
            backBitmap = e.getBackBitmap();
            // post() runs the view update from the image view's UI thread queue, whatever thread
            // delivered the result.
            chequeImage.post(new UpdateImageRunnable());
        }

        @Override
        public void onError(NetworkResult message) {
            // An error result that still reports success is treated like a response without
            // images: the update runs with the current bitmaps, which hides the cheque layout if
            // both are null.
            if (message.isSuccess()) {
                chequeImage.post(new UpdateImageRunnable());
            } else {
                showError(true, message.message);
            }
        }
    }

    @Override
    public View createContent() {
        // zenData must hold a ChequeItem or a subclass; any other type fails this cast.
        chequeItem = (ChequeItem) zenData;
        View v = getActivity().getLayoutInflater().inflate(R.layout.zen_cheque_transaction_layout, contentContainer, false);
        TextView referenceNum = (TextView) v.findViewById(R.id.reference);
        chequeLayout = (ViewGroup) v.findViewById(R.id.chequeLayout);
        chequeImage = (ImageView) v.findViewById(R.id.chequeImage);
        flipButton = (ImageView) v.findViewById(R.id.buttonChequeFlip);
        zoomButton = (ImageView) v.findViewById(R.id.buttonChequeZoom);
        progressBar2 = v.findViewById(R.id.progressBarChequeImage);
        numberLayout = (ViewGroup) v.findViewById(R.id.zenChequeNumLayout);
        // Starts with the error view hidden; showError(true, ...) is called later only when the
        // image request fails.
        showError(false, "");
        referenceNum.setText(chequeItem.getReference());
        fetchChequeImages();
        return v;
    }

    public void fetchChequeImages() {
        // The params map is filled after the request is created and before it is enqueued; the
        // values are the item's number, request date, amount and sign flag as strings.
        BaseRequest<ChequeData> request = new ChecksRequest(new ChequeImageCallback());
        RequestQueue queue = ((FibiApplication) getActivity().getApplication()).getSession();
        String checkNumber = chequeItem.getReference();
        String checkDate = chequeItem.date;
        String amount = chequeItem.getAmount();
        String isPositive = chequeItem.item.getIsPositive();
        RequestParams params = request.getParams();
        params.values.put("I-MISPAR", checkNumber);
        params.values.put("I-DATE-KLITE-DB2", checkDate);
        params.values.put("I-SCHUM-HAMCHAA", amount);
        params.values.put("isPositive", isPositive);
        queue.enqueue(request);
    }

    @Override
    public int getBulletDrawable() {
        return R.drawable.osh_timeline_bullet_red_zen_today;
    }

    class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Nothing to flip until the runnable has put a bitmap into the view.
            if (!(chequeImage.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            // With only one side there is nothing to flip to.
            if (frontBitmap == null || backBitmap == null) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) chequeImage.getDrawable()).getBitmap();
            // Compared by reference: the shown bitmap counts as the front only if it is the very
            // object in frontBitmap, and anything else switches to the front.
            if (bitmap == frontBitmap) {
                chequeImage.setImageBitmap(backBitmap);
            } else {
                chequeImage.setImageBitmap(frontBitmap);
            }
        }
    }

    class ZoomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!(chequeImage.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) chequeImage.getDrawable()).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(90, bitmap.getWidth(), bitmap.getHeight());
            // createBitmap with this rotation makes a copy with width and height swapped, so an
            // 800 by 400 image comes out 400 by 800; the copy, not the shown bitmap, goes to the
            // zoom screen.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ZenActivity act = (ZenActivity) getActivity();
            act.showChequeZoom(bitmap);
        }
    }

    class UpdateImageRunnable implements Runnable {

        @Override
        public void run() {
            progressBar2.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
            // Front side first; the back side is shown only when no front arrived.
            Bitmap bitmap = frontBitmap != null ? frontBitmap : backBitmap;
            if (bitmap == null) {
                chequeLayout.setVisibility(View.GONE);
            } else {
                chequeLayout.setVisibility(View.VISIBLE);
                chequeImage.setImageBitmap(bitmap);
                // Buttons get listeners only when there is an image, so with none they do nothing
                // when tapped.
                flipButton.setOnClickListener(new FlipClickListener());
                zoomButton.setOnClickListener(new ZoomClickListener());

            }
            FrameLayout body = contentContainer;
            addLayoutListener(body);
            contentContainer.invalidate();
        }
    }
}
