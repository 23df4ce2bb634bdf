/*
 * Final step of the multi-draft approval, opened after the approval request succeeds: it lists the
 * drafts with showStatus on, shows the response's notice and a subtitle with a clickable
 * cancel-orders phrase, and puts a share button in the activity header. Pressing share marks a
 * screenshot as pending and starts a capture; when the capture file arrives it is shared once. The
 * response comes from the "data2" argument set by ShowStep2Runnable, and the base class builds the
 * view in bindViews, bindListeners, setupContent order.
 */
package ui.signatures.approvemultidrafts;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ScreenshotHelper;
import app.signatures.ui.adapters.MultiSignaturesAdapter;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.io.File;
import java.util.ArrayList;

public class ApproveStep2Fragment extends BaseApproveFragment
    implements MultiSignaturesAdapter.DraftSelectionListener
{
    /**
     * Handles the header share button. Setting pendingScreenshot before takeScreenshot lets
     * onScreenshotTaken tell this capture apart from any other.
     */
    private class ShareClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            pendingScreenshot = true;
            takeScreenshot();
        }

        private ShareClickListener()
        {
        }

    }

    public static interface Step2Listener extends BaseApproveFragment.BaseStepListener
    {
    }


    public ApproveStep2Fragment()
    {
        pendingScreenshot = false;
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets()
    {
        // The capture covers the activity header and then this fragment's main layout. getView()
        // is non-null only once the view exists, so this must not run earlier.
        ArrayList<ScreenshotHelper.ScreenshotTarget> arraylist = new ArrayList<>();
        View view = getActivity().findViewById(R.id.fibiHeader);
        arraylist.add(new ScreenshotHelper.ScreenshotTarget(view));
        view = getView().findViewById(R.id.approveMultiMainLayout);
        arraylist.add(new ScreenshotHelper.ScreenshotTarget(view));
        return arraylist;
    }

    @Override
    public BaseApproveFragment.BaseStepListener getListener()
    {
        return listener;
    }

    @Override
    public SignaturesApproveMultiDraftsResponseData getResponseData()
    {
        return responseData;
    }

    @Override
    public int getTitleRes()
    {
        // Gives this step a title resource, where the base returns 0.
        return R.string.signatures_file_prefix;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.signatures_approve_multi_step2;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // setupContent reads responseData without a null check, so the "data2" argument must be
        // set.
        if(getArguments() != null)
            responseData = (SignaturesApproveMultiDraftsResponseData)getArguments().getParcelable("data2");
    }

    @Override
    public void onScreenshotTaken(File file)
    {
        // Only a capture started from the share button is passed to shareScreenshot, and clearing
        // the flag afterwards means one click shares one file.
        if(pendingScreenshot)
        {
            shareScreenshot(file);
            pendingScreenshot = false;
        }
    }

    @Override
    public void setAdapterEnabled()
    {
        // Sets showStatus, the opposite of step one, before the base attaches the adapter.
        adapter.showStatus = true;
    }

    @Override
    public void setupContent()
    {
        super.setupContent();
        amlotMessage.setText(responseData.getAmlotMessageText());
        screenshotButton.setOnClickListener(this);
        Step2Listener step2listener = listener;
        ShareClickListener shareclicklistener = new ShareClickListener();
        // The listener must be an ApproveMultiDraftsActivity.Step2FragmentListener set before the view
        // is created. A null listener makes the next line throw.
        ApproveMultiDraftsActivity.Step2FragmentListener step2listenertag = (ApproveMultiDraftsActivity.Step2FragmentListener)step2listener;
        // The header belongs to the activity, so the share icon, its visibility and its click
        // handler are installed there, not in this layout.
        ApproveMultiDraftsActivity.getFibiHeader(step2listenertag.activity).setRightButtonImage(R.drawable.share_icon);
        ApproveMultiDraftsActivity.getFibiHeader(step2listenertag.activity).showRightContainer();
        ApproveMultiDraftsActivity.getFibiHeader(step2listenertag.activity).setRightButtonClickListener(shareclicklistener);
        String s = getString(R.string.signatures_multi_drafts_selected_succeed_subtitle);
        SpannableString spannablestring = new SpannableString(s);
        String s1 = getString(R.string.signatures_multi_drafts_detail_cancel_orders_clickable_text);
        String s2 = getString(R.string.signatures_multi_drafts_bold_only_second_text);
        // Both substrings must occur in s, because indexOf gives -1 otherwise and setSpan rejects
        // a negative start. Example: a 6-character phrase found at index 10 gets spans over [10,
        // 16). Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and StyleSpan(1) is bold.
        int i = s.indexOf(s1);
        int j = s.indexOf(s2);
        spannablestring.setSpan(new CancelOrdersSpan(), i, s1.length() + i, 17);
        spannablestring.setSpan(new StyleSpan(1), i, s1.length() + i, 17);
        spannablestring.setSpan(new StyleSpan(1), j, s2.length() + j, 17);
        subtitleText.setText(spannablestring);
        // LinkMovementMethod lets a tap on the CancelOrdersSpan reach its onClick.
        subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Left empty, so this step shows no company checkbox even when the base found a special
     * company message.
     */
    @Override
    public void showCompanyCheckBox()
    {
    }

    @Override
    public void showScreenshotButton()
    {
        screenshotButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenshotButton()
    {
        screenshotButton.setVisibility(View.GONE);
    }

    @Override
    public void onDraftSelected(int i)
    {
        // Forwards a draft tap as a row index to the step listener, and does nothing when no
        // listener is set.
        BaseApproveFragment.BaseStepListener basesteplistener = listener;
        if(basesteplistener != null)
            basesteplistener.onItemClicked(i);
    }

    @Override
    public void bindViews(View view)
    {
        // recyclerView and companyCheckBox are bound again by the same ids the base uses, and the
        // step-two views are added.
        super.bindViews(view);
        recyclerView = (RecyclerView)view.findViewById(R.id.acceptMultiDraftsDetailsRecyclerView);
        screenshotButton = (ScreenshotButton2)view.findViewById(R.id.screenshotButton);
        amlotMessage = (FibiFontTextView)view.findViewById(R.id.signaturesApproveMultiAmlotMsg);
        subtitleText = (FibiFontTextView)view.findViewById(R.id.signaturesApproveMultiHeaderSubtitle);
        companyCheckBox = (FibiFontCheckBox)view.findViewById(R.id.specialCompanyCheckBox);
    }

    /**
     * Set only by the share click, and cleared once that screenshot is shared.
     */
    private boolean pendingScreenshot;
    private ScreenshotButton2 screenshotButton;
    public Step2Listener listener;
    private FibiFontTextView amlotMessage;
    private SignaturesApproveMultiDraftsResponseData responseData;
    private FibiFontTextView subtitleText;
}
