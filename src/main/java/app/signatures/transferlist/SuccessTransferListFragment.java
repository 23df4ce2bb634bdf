/*
 * Result step shown after a transfer list has been signed or cancelled. It reuses the base
 * binding, then hides the draft controls and shows the success header. The title depends on
 * isApprove, on whether the user is the last signatory, and on isStopSnif. It also supports
 * screenshots: it names the header and the main layout as capture targets, supplies a file-prefix
 * resource and toggles its own screenshot button. The bottom button finishes the activity.
 */
package app.signatures.transferlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.evnenix.R;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class SuccessTransferListFragment extends BaseTransferListFragment {

    public FibiFontTextView successTitleTextView, stepTwoTextView, approveLinkTextView;
    public LinearLayout successTitleLayout;
    public LinkView ordersDetailsLinkView;
    public ImageView vIconView;
    public ScreenshotButton2 screenshotButton;

    /**
     * Both views are looked up in the activity's view hierarchy and added header first, then the
     * main layout.
     */
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> screenshotTargets = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
        View headerLayout = getActivity().findViewById(R.id.fibiHeader);
        screenshotTargets.add(new ScreenshotHelper.ScreenshotTarget(headerLayout));

        View mainLayout = getActivity().findViewById(R.id.transferListMainLayout);
        screenshotTargets.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));
        return screenshotTargets;
    }

    /**
     * Runs after the base binding, so these visibility changes override it.
     */
    @Override
    public void bindData() {
        super.bindData();
        boolean isLastSignatory = SignatoryStatuses.getSignatoryTypeByCode(transferListData.getStatusChotem()) == SignatoryStatuses.LAST_SIGNATORY;

        screenshotButton.setVisibility(View.VISIBLE);
        backTextView.setVisibility(View.GONE);
        termsCheckBox.setVisibility(View.GONE);
        balanceLeftAmountView.setVisibility(View.GONE);
        balanceLeftTextView.setVisibility(View.GONE);

        vIconView.setVisibility(View.VISIBLE);
        successTitleTextView.setVisibility(View.VISIBLE);
        successTitleLayout.setVisibility(View.VISIBLE);
        // The orders-details link and the step-two text appear only when isStopSnif is true.
        ordersDetailsLinkView.setVisibility(transferListData.isStopSnif() ? View.VISIBLE : View.GONE);
        stepTwoTextView.setVisibility(transferListData.isStopSnif() ? View.VISIBLE : View.GONE);

        if(isApprove){
            approveLinkTextView.setVisibility(View.VISIBLE);
            termsCheckBox.setVisibility(View.GONE);
        }

        // Example: approving as the last signatory of an isStopSnif list shows
        // signatures_transfer_list_succeed_msg. Approving as an earlier signatory shows the
        // sign-done text followed by an exclamation mark. A denial shows the order-cancelled text.
        String successTitle = isApprove ? (getString(R.string.signatures_final_title_sign_done) + "!")  : getString(R.string.signatures_step2_succeed_msg_oreder_canceled);
        if(isApprove && isLastSignatory) {
            int successMsgResId = transferListData.isStopSnif() ? R.string.signatures_transfer_list_succeed_msg : R.string.signatures_step2_succeed_msg_last_signatory;
            successTitle = getString(successMsgResId);
        }
        successTitleTextView.setText(successTitle);
        // CancelOrdersLinkSpan acts here as a LinkView listener, so the link's own action string
        // becomes the intent action.
        ordersDetailsLinkView.setListener(new CancelOrdersLinkSpan());
        stepTwoTextView.setText(transferListData.isStopSnif() ? buildCommentsText() : "");
        // onScreenshotClicked is inherited rather than declared in this file.
        screenshotButton.setOnClickListener(v -> onScreenshotClicked());
    }

    @Override
    public int getFilePrefixResId() {
        return R.string.signatures_file_prefix;
    }

    @Override
    public void showScreenshotButton() {
        screenshotButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenshotButton() { screenshotButton.setVisibility(View.GONE); }

    /**
     * The validity-date row is left out only when approving as the last signatory.
     */
    @Override
    public boolean shouldShowDraftValidDate() {
        return !(isApprove && SignatoryStatuses.getSignatoryTypeByCode(transferListData.getStatusChotem()) == SignatoryStatuses.LAST_SIGNATORY);
    }

    /**
     * The button is always styled grey and returns to the drafts list by finishing the activity
     * through BackClickListener.
     */
    @Override
    public void setupBottomButton(FibiFontButton bottomButton) {
        bottomButton.setOnClickListener(new BackClickListener());
        bottomButton.setBackground(getResources().getDrawable(R.drawable.signatures_transfer_list_grey_button_background));
        bottomButton.setTextColor(getResources().getColor(R.color.grey_blue));
        bottomButton.setText(getString(R.string.signatures_details_back_to_drafts_list));
    }

    /**
     * Looks up the success-only views after the shared ones have been bound.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        vIconView = (ImageView) view.findViewById(R.id.transferListVIcon);
        successTitleTextView = (FibiFontTextView) view.findViewById(R.id.transferListSuccessTitleTextView);
        successTitleLayout = (LinearLayout) view.findViewById(R.id.transferListSuccessTitleLayout);
        ordersDetailsLinkView = (LinkView) view.findViewById(R.id.transferListOrdersDetailsLinkView);
        stepTwoTextView = (FibiFontTextView) view.findViewById(R.id.transferListStopSnifStep2TextView);
        approveLinkTextView = (FibiFontTextView) view.findViewById(R.id.transferListLinkApproveText);
        screenshotButton = (ScreenshotButton2) view.findViewById(R.id.transferListScreenShotButton);
    }
}
