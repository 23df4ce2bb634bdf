/*
 * Base for the two extend-validity screens, which share one layout. onCreate reads the approve
 * flag and the response from the arguments and derives the operation type from its code.
 * onCreateView inflates the layout and stores its key views in public fields that subclasses use
 * once super returns. onViewCreated then fills the warning rows, lists the signatories in approve
 * mode, prepares the list's layout manager and wires the terms link; subclasses add their own
 * adapter and footer set-up. It also supplies the screenshot targets and shows or hides the
 * footer's screenshot button.
 */
package com.evnenix.ui.signatures.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.DatePattern;
import app.dialog.base.BaseScreenshotFragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.signatures.SignatoryData;
import com.evnenix.data.signatures.SignaturesExtendValidityResponseData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public abstract class BaseExtendValidityFragment extends BaseScreenshotFragment {

    public SignaturesExtendValidityResponseData responseData;
    public SignaturesOperationType operationType;
    public boolean approveMode;

    public SignaturesInfoRowLayoutView infoRowView;
    public LinearLayout signatoriesLayout;
    public FibiFontTextView recyclerTitleView;
    public RecyclerView recyclerView;
    public SignaturesFooterLayoutView footerView;
    public LinkView termsLink;

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targetList = new ArrayList<>();
        View header = getActivity().findViewById(R.id.fibiHeader);
        targetList.add(new ScreenshotHelper.ScreenshotTarget(header));
        View mainLayout = getView().findViewById(R.id.extendValidityMainLayout);
        targetList.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));
        return targetList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a parcelable under "DATA_KEY", because responseData is
        // dereferenced right away to find the operation type; a missing "APPROVE_KEY" reads as
        // false.
        if (this.requireArguments() != null) {
            this.approveMode = this.requireArguments().getBoolean("APPROVE_KEY");
            this.responseData = this.requireArguments().getParcelable("DATA_KEY");
            this.operationType = SignaturesOperationType.getOperationTypeByCode(this.responseData.getSugbaka());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.signatures_extend_validity_both_steps, container, false);
        this.infoRowView = (SignaturesInfoRowLayoutView)
                rootView.findViewById(R.id.extendValidityStatusMessagesLayout);
        this.signatoriesLayout = (LinearLayout) rootView.findViewById(R.id.extendValiditySignatoriesLayout);
        this.recyclerTitleView = (FibiFontTextView) rootView.findViewById(R.id.extendValidityRecyclerTitleTextView);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.extendValidityRecyclerView);
        this.footerView = (SignaturesFooterLayoutView) rootView.findViewById(R.id.signaturesFooterLayoutView);
        this.termsLink = (LinkView) rootView.findViewById(R.id.extendValiditySpecialTermsLink);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Info rows
        infoRowView.setPaddingBetweenItems(14.5f);
        // Becomes true once the first warning row is added, so only later warnings get top
        // padding.
        boolean hasWarningsWithTitle = false;
        // Counts every message, not only warnings, so the bold first style goes to a warning only
        // if it is the first message of the whole list. Messages [INFO, WARNING "a"] put "a" at i
        // = 1, so it gets the yellow-icon style.
        int i = 0;
        for (BaseMessageEntity.MessagesEntity warning : responseData.getMessagesList()) {
            String warningType = warning.getId();
            // A message is shown only when its id is exactly "WARNING" and its value is not null
            // or empty.
            boolean needShowWarning = TextUtils.equals(warningType, "WARNING") && !TextUtils.isEmpty(warning.getValue());
            if (needShowWarning) {
                this.infoRowView.setShouldAddTopPadding(hasWarningsWithTitle);
                infoRowView.addInfoRow(warning.getValue(), i == 0 ? SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_White_Bold
                        : SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxWhiteYellowIcon);
                hasWarningsWithTitle = true;
            }
            // Runs for every message, warning or not, after any row for that message has been
            // added: font_size_5 at index 0 and font_size_4 after that.
            this.infoRowView.setInfoTextSize(i == 0 ? R.dimen.font_size_5 : R.dimen.font_size_4);
            ++i;
        }
        // Signatory list
        final boolean needShowSignatories = this.approveMode && responseData.getSignatories().size() > 0;
        this.signatoriesLayout.setVisibility(needShowSignatories ? View.VISIBLE : View.GONE);
        if (needShowSignatories) {
            for (SignatoryData signer : responseData.getSignatories()) {
                TextView advisorTextView = new TextView(getActivity());
                String signDate = ViewUtils.formatDate(signer.getSignatureDate(), DatePattern.DDMMYYYY_WithSlash);
                String signTime = signer.getSignatureTime();
                String firstPart = getString(R.string.signatures_draft_signer_in_format, signer.getName());
                String fullText = firstPart + signDate + "" + signTime;
                SpannableString spanString = new SpannableString(fullText);
                // The bold span ends one character before the end of firstPart: with firstPart 10
                // characters long, characters 0–8 are bold and the 14dp span covers index 9 to the
                // end.
                final int boldEndIndex = firstPart.length() - 1;
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEndIndex, 0);
                // The second argument true makes 14 a dip size; for the covered range it overrides
                // the 13sp size set on the view below.
                spanString.setSpan(new AbsoluteSizeSpan(14, true), boldEndIndex, fullText.length(), 0);
                advisorTextView.setTextColor(getResources().getColor(R.color.t1));
                advisorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                advisorTextView.setText(spanString);
                this.signatoriesLayout.addView(advisorTextView);
            }
        }
        // List
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(manager);
        // Nested scrolling is off, so the list does not pass its scroll gestures to a scrolling
        // parent. The adapter is left to the subclasses.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Special terms
        this.termsLink.setListener(new LinkClickListener());
    }

    @Override
    public int getFilePrefixResId() {
        return R.string.signatures_file_prefix;
    }

    @Override
    public void showScreenshotButton() {
        this.footerView.getScreenshotButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenshotButton() {
        this.footerView.getScreenshotButton().setVisibility(View.GONE);
    }

    /**
     * Clears the footer's highlight and close button. Both subclasses call this before their own
     * footer setup.
     */
    public void resetFooter() {
        this.footerView.setTopLayoutHighlight(false);
        this.footerView.setCloseVisible(false);
    }

    private class LinkClickListener implements LinkView.LinkActionListener {

        /**
         * Empty or null URLs are ignored. Any other URL opens in the in-app web view activity with
         * the link text.
         */
        @Override
        public void onLinkAction(String url, String text) {
            if (!TextUtils.isEmpty(url)) {
                FibiWebViewActivity.start(getActivity(), url, text);
            }
        }
    }
}
