/*
 * Shows a deposited cheque with ChequeFragment's layout and views, but loads its images through
 * ChequeLoader so repeat views come from the cache. It replaces the image view's spinner with the
 * fragment-level progress indicator, which DepositCallback turns off when a result arrives.
 */
package app.core.ui.transactions.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ChequeData;

public class DepositChequeFragment extends ChequeFragment {
    public CheckDepositItem depositItem;

    @Override
    public View createContent() {
        // Both fields point to the same object, so zenData must be a CheckDepositItem.
        depositItem = (CheckDepositItem) zenData;
        chequeItem = (ChequeItem) zenData;
        final View v = getActivity().getLayoutInflater().inflate(R.layout.zen_cheque_transaction_layout, contentContainer, false);
        TextView referenceNum = (TextView) v.findViewById(R.id.reference);
        chequeLayout = (ViewGroup) v.findViewById(R.id.chequeLayout);
        chequeImage = (ImageView) v.findViewById(R.id.chequeImage);
        flipButton = (ImageView) v.findViewById(R.id.buttonChequeFlip);
        zoomButton = (ImageView) v.findViewById(R.id.buttonChequeZoom);
        progressBar2 = v.findViewById(R.id.progressBarChequeImage);
        numberLayout = (ViewGroup) v.findViewById(R.id.zenChequeNumLayout);
        showError(false, "");
        referenceNum.setText(chequeItem.getReference());
        // The views are assigned above before this call because a cached result calls back at
        // once, and that callback posts work that uses them.
        fetchChequeImages();
        // The inline spinner is hidden right away; the setProgressVisible call in
        // fetchChequeImages shows progress instead.
        progressBar2.setVisibility(View.GONE);
        return v;
    }

    @Override
    public int getBulletDrawable() {
        return R.drawable.osh_timeline_bullet_green_zen_today;
    }

    @Override
    public void fetchChequeImages() {
        setProgressVisible(true);
        FibiApplication fibiApplication = (FibiApplication) getActivity().getApplication();
        ChequeLoader.loadCheque(fibiApplication, depositItem, new DepositCallback());
    }

    protected class DepositCallback extends ChequeImageCallback {
        @Override
        public void onSuccess(ChequeData e) {
            super.onSuccess(e);
            setProgressVisible(false);
        }

        @Override
        public void onError(NetworkResult message) {
            // Same handling as the parent, and the progress indicator is hidden on every outcome.
            if (message.isSuccess()) {
                chequeImage.post(new UpdateImageRunnable());
            } else {
                showError(true, message.message);
            }
            setProgressVisible(false);
        }
    }

}
