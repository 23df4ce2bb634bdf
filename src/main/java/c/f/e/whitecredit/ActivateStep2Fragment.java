/*
 * Second activation step. It shows an amount field prefilled with the card's schum, the target
 * date and balance, and the disclosure comments. Pressing activate logs an analytics event, then
 * asks WhiteCreditPermissionActivity to activate the card with the entered amount and the date
 * option chosen in step one. The listener must be the activity's ActivateStep2Handler, because the
 * click handler casts to it and reaches the activity through its outer field. The card data comes
 * from arguments filled after construction and before onCreate.
 */
package c.f.e.whitecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

import java.util.ArrayList;

public class ActivateStep2Fragment extends PermissionFragment {

    /**
     * Declares no methods. It serves only as the field type, and clicks cast it back to
     * ActivateStep2Handler.
     */
    public interface ActivateStepListener {
    }

    /**
     * While this is null, pressing activate does nothing at all, not even the analytics event.
     */
    public ActivateStepListener listener;

    public WhiteCardData cardData;

    public FibiFontAmountEditText amountEditText;
    public DetailView detailView;
    public CommentsAndClarificationsView commentsView;
    public FibiButtonTwoLines activateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardData = (WhiteCardData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.white_card_permission_activate_step2_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activateButton = (FibiButtonTwoLines) view.findViewById(R.id.whiteCardActivateButton);
        amountEditText = (FibiFontAmountEditText) view.findViewById(R.id.whiteCardActivateTalkingAmount);
        // Prefilling with the offered amount means activating without edits sends schum as the
        // amount.
        amountEditText.setText(getCardData().getSchum());
        FrameLayout errorCoverFrame = (FrameLayout) view.findViewById(R.id.whiteCardActivateErrorCover);
        TextView errorText = (TextView) view.findViewById(R.id.whiteCardButtonErrorTextView);
        detailView = (DetailView) view.findViewById(R.id.whiteCardActivateDetailsView);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.whiteCardCommentsAndClarificationsView);

        ArrayList<DetailView.DetailItem> detailItems = new ArrayList<>();
        // Rows are the formatted target date in bold, then the balance (yitra) formatted with
        // nis_amount.
        detailItems.add(new DetailView.DetailItem(getResources().getString(R.string.white_credit_activation_detail_expiration_date),
                WhiteCreditPermissionActivity.formatDate(getCardData().getTargetDate()), DetailView.RowType.BOLD));
        detailItems.add(new DetailView.DetailItem(getResources().getString(R.string.white_credit_activation_detail_balance),
                getResources().getString(R.string.nis_amount, getCardData().getYitra()), DetailView.RowType.REGULAR));
        detailView.setData(detailItems);

        activateButton.setOnClickListener(new ActivateClickListener());

        commentsView.setCommentLines(getCardData().getDisclosure(), 2);

    }

    private class ActivateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getListener() != null) {
                ActivateStepListener stepListener = getListener();
                String amount = amountEditText.getAmount();
                // This cast throws ClassCastException if any other ActivateStepListener
                // implementation is assigned to the listener.
                WhiteCreditPermissionActivity.ActivateStep2Handler handler =
                        (WhiteCreditPermissionActivity.ActivateStep2Handler) stepListener;
                WhiteCreditPermissionActivity activity = handler.outer;
                // The date flag is written literally as "true" or "False", with that casing,
                // followed by the card status.
                String label = activity.getString(R.string.white_credit_piwik_activate, amount,
                        WhiteCreditPermissionActivity.isFirstDateSelected(activity) ? "true" : "False",
                        WhiteCreditPermissionActivity.getCardData(handler.outer).getStatus());
                // Logged under category EnlargedOverdraw and action Button, with value 0.
                AnalyticsTracker.getInstance().sendEvent("EnlargedOverdraw", "Button", label, 0.0f);
                WhiteCreditPermissionActivity outerActivity = handler.outer;
                // The first-date flag is the one step one stored through setFirstDateSelected, so
                // the choice made on the earlier screen carries through to activation.
                WhiteCreditPermissionActivity.activateCard(outerActivity, amount,
                        WhiteCreditPermissionActivity.isFirstDateSelected(outerActivity));
            }
        }
    }

    private WhiteCardData getCardData() {
        return cardData;
    }

    private ActivateStepListener getListener() {
        return listener;
    }

    /**
     * The constructor supplies an arguments bundle, so callers can call
     * getArguments().putParcelable right after construction without a null bundle.
     */
    public ActivateStep2Fragment() {
        ViewUtils.setEmptyArguments(this);
    }
}
