/*
 * Shows the details of a card whose status is active and offers deactivation.
 * HandleCardResponseRunnable creates this fragment, stores the card data in its arguments, and
 * sets a DeactivateHandler as its listener. Detail rows come from
 * WhiteCreditPermissionActivity.buildDetailItems with the flag set to true. A click logs the
 * amount, status and account number to analytics, then calls deactivateCard on the activity
 * reached through the handler's outer field.
 */
package c.f.e.whitecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

import java.util.ArrayList;

public class DeactivateFragment extends PermissionFragment {

    public interface DeactivateListener {
    }

    public DeactivateListener listener;

    public WhiteCardData cardData;

    public DetailView detailView;
    public FibiButtonTwoLines deactivateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardData = (WhiteCardData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.white_card_permission_deactivate_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        deactivateButton = (FibiButtonTwoLines) view.findViewById(R.id.whiteCardDeactivateButton);
        detailView = (DetailView) view.findViewById(R.id.whiteCardDeactivateDetailsView);

        // Passing true here differs from DeactivationDoneFragment, which builds its rows from the
        // same data with false.
        ArrayList<DetailView.DetailItem> detailItems = WhiteCreditPermissionActivity.buildDetailItems(getActivity(), getCardData(), true);
        detailView.setData(detailItems);

        // When cancelling is not allowed, the button is disabled and never gets a listener.
        // Re-enabling it later would still make it do nothing.
        if (getCardData().isCanCancel()) {
            deactivateButton.setOnClickListener(new DeactivateClickListener());
        } else {
            deactivateButton.setEnabled(false);
        }

    }

    private class DeactivateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no listener set, the click neither logs nor deactivates.
            if (getListener() != null) {
                // This cast throws ClassCastException unless the listener is the activity's
                // DeactivateHandler, which is what HandleCardResponseRunnable assigns.
                WhiteCreditPermissionActivity.DeactivateHandler handler =
                        (WhiteCreditPermissionActivity.DeactivateHandler) getListener();
                WhiteCreditPermissionActivity activity = handler.outer;
                String label = activity.getString(R.string.white_credit_piwik_deactivate,
                        WhiteCreditPermissionActivity.getCardData(activity).getSchum(),
                        WhiteCreditPermissionActivity.getCardData(handler.outer).getStatus(),
                        WhiteCreditPermissionActivity.getAccount(handler.outer).getAccountNumber());
                AnalyticsTracker.getInstance().sendEvent("EnlargedOverdraw", "Button", label, 0.0f);
                // The deactivation request is made only after the analytics event has been sent.
                WhiteCreditPermissionActivity.deactivateCard(handler.outer);
            }
        }
    }

    private DeactivateListener getListener() {
        return listener;
    }

    private WhiteCardData getCardData() {
        return cardData;
    }

    /**
     * The constructor supplies an arguments bundle, so HandleCardResponseRunnable can call
     * putParcelable on it right after new.
     */
    public DeactivateFragment() {
        ViewUtils.setEmptyArguments(this);
    }
}
