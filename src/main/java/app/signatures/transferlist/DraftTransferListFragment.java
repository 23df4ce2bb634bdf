/*
 * Draft step of a transfer list, where the current user approves or denies it. needsSignature
 * reads the list's signatory status. When a signature already exists, the orders list, the action
 * sections and the bottom button are hidden, and the base bindData is skipped. Otherwise the
 * bottom button either shows an error until the terms checkbox is checked, or hands control to the
 * host activity. The activity then submits the draft directly or first starts a second
 * authentication.
 */
package app.signatures.transferlist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.ui.signatures.transfer_list.SignaturesTransferListActivity;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class DraftTransferListFragment extends BaseTransferListFragment {

    /**
     * ApproveClickListener shows this error and ConditionsCheckListener hides it.
     */
    public FibiErrorView errorView;
    public FibiFontTextView blueTextView;
    public LinearLayout secondSectionLayout;
    /**
     * Must be a SignaturesTransferListActivity.StepListener by the time the bottom button is
     * clicked, because ApproveClickListener casts it to that type.
     */
    public TransferListActionHandler actionHandler;

    /**
     * Runs last in onViewCreated, so hiding bottomButton here wins over the setup done in
     * setupBottomButton.
     */
    @Override
    public void setupOrdersList() {
        if(needsSignature()) {
            super.setupOrdersList();
        }
        else {
            ordersRecyclerView.setVisibility(View.GONE);
            secondSectionLayout.setVisibility(View.GONE);
            blueTextView.setVisibility(View.GONE);
            termsCheckBox.setVisibility(View.GONE);
            agreementTextView.setVisibility(View.GONE);
            bottomButton.setVisibility(View.GONE);

            balanceLeftAmountView.setVisibility(View.GONE);
            balanceLeftTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the base wiring and adds the terms checkbox listener.
     */
    @Override
    public void setupListeners() {
        BaseTransferListFragment.WebViewLinkListener webViewLinkListener = new BaseTransferListFragment.WebViewLinkListener();
        shekelTermsLinkView.setListener(webViewLinkListener);
        specialOrderTermsLinkView.setListener(webViewLinkListener);

        backTextView.setOnClickListener(new BaseTransferListFragment.BackClickListener());
        setupBottomButton(bottomButton);
        termsCheckBox.setOnCheckedChangeListener(new ConditionsCheckListener(this));
    }

    public static FibiErrorView getErrorView(DraftTransferListFragment fragment) {
        return fragment.errorView;
    }

    /**
     * The terms check applies only when approving; a denial goes straight to the activity.
     */
    private class ApproveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (isApprove && !termsCheckBox.isChecked()) {
                getErrorView(DraftTransferListFragment.this).showError(getString(R.string.error_please_check_conditions));
            }
            else {
                TransferListActionHandler handler = getActionHandler(DraftTransferListFragment.this);
                boolean approve = isApprove;
                SignaturesTransferListActivity.StepListener activityHandler = (SignaturesTransferListActivity.StepListener) handler;
                // A second authentication is started before signing when the activity requires it
                if (activityHandler.activity.needAuth) {
                    // The loading state is set, and the authentication activity is started for a
                    // result with request code 0.
                    activityHandler.activity.setLoading(true);
                    Intent intent = new Intent(activityHandler.activity, TransmitSecondAuthenticationActivity.class);
                    intent.putExtra("JORNEY_ID", "MultiSignatures_MoneyTransfer");
                    activityHandler.activity.startActivityForResult(intent, 0);
                }
                else {
                    activityHandler.activity.submitDraft(false);
                }
            }
        }
    }

    public static TransferListActionHandler getActionHandler(DraftTransferListFragment fragment) {
        return fragment.actionHandler;
    }

    /**
     * Sets the draft-only views before the shared binding; hasErrorMessages has already been set
     * by onViewCreated. The base fields are filled only while a signature is still needed.
     */
    @Override
    public void bindData() {
        balanceLeftAmountView.setText(transferListData.getYitra());
        blueTextView.setVisibility(transferListData.isStopSnif() ? View.VISIBLE : View.GONE);
        blueTextView.setText(transferListData.isStopSnif() ? transferListData.getStopSnifText() : "");

        if(!isApprove || hasErrorMessages){
            termsCheckBox.setVisibility(View.GONE);
            agreementTextView.setVisibility(View.GONE);
        }

        if(needsSignature()) {
            super.bindData();
        }
    }

    @Override
    public boolean shouldShowDraftValidDate() {
        return true;
    }

    /**
     * True for every status code except the one that maps to SIGNATURE_EXIST.
     */
    public final boolean needsSignature() {
        return SignatoryStatuses.getSignatoryTypeByCode(transferListData.getStatusChotem()) != SignatoryStatuses.SIGNATURE_EXIST;
    }

    /**
     * Approving with errors hides the button. Otherwise an approval gets the green style and the
     * confirm title, and a denial gets the grey style and the deny title.
     */
    @Override
    public void setupBottomButton(FibiFontButton bottomButton) {
        if(hasErrorMessages && isApprove){
            bottomButton.setVisibility(View.GONE);
        }
        else {
            bottomButton.setOnClickListener(new DraftTransferListFragment.ApproveClickListener());
            bottomButton.setBackground(getResources().getDrawable(isApprove ? R.drawable.signatures_transfer_list_green_button_background : R.drawable.signatures_transfer_list_grey_button_background));
            bottomButton.setTextColor(getResources().getColor(isApprove ? R.color.t1 : R.color.grey_blue));
            bottomButton.setText(getString(isApprove ? R.string.signatures_confirm_draft_button_title : R.string.signatures_deny_draft_title));
        }
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        blueTextView = (FibiFontTextView) view.findViewById(R.id.transferListBlueText);
        secondSectionLayout = (LinearLayout) view.findViewById(R.id.transferListSecondSectionLayout);
        errorView = (FibiErrorView) view.findViewById(R.id.transferListErrorView);
    }

    /**
     * Declares no methods; it serves only as the declared type of actionHandler.
     */
    public interface TransferListActionHandler {

    }
}
