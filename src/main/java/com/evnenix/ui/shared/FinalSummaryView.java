/*
 * A compound view for a final summary screen that inflates final_summary_view into itself and
 * caches its child views. The constructors read the title, the button text and a scroll view id
 * from XML attributes. Callers then fill it through the setters (details, links, extra views,
 * comments, disclosure, subtitle) and register a SummaryListener to learn when the ok/back button
 * is tapped. Expanding the comments scrolls the host activity's ScrollView to its bottom, so the
 * view's context must be an Activity.
 */
package com.evnenix.ui.shared;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class FinalSummaryView extends FrameLayout {


    public FibiFontButton okBackButton;
    public FibiFontTextView subtitleView;
    public DetailView detailsView;
    public CommentsAndClarificationsView commentsView;
    public CommentsAndClarificationsView disclosureView;
    /**
     * Resource id of a ScrollView in the host activity, read from the styled attributes with 0
     * when absent. With 0, or when the id does not name a ScrollView, expanding the comments
     * scrolls nothing.
     */
    public int scrollViewId;
    /**
     * Stays null until setFinalSummaryListener is called, and taps on the ok/back button are
     * ignored while it is null.
     */
    public SummaryListener summaryListener;
    public ScreenshotButton2 screenshotButton;
    public FibiFontTextView mainTitleView;
    public LinearLayout additionalLayout;
    public FibiFontTextView firstLinkTitle;
    public FibiFontTextView secondLinkTitle;
    public LinearLayout firstLinkLayout;
    public LayoutInflater layoutInflater;
    public LinearLayout secondLinkLayout;

    public interface SummaryListener {

        void onSummaryAction();
    }

    /**
     * When the comments view expands, the host ScrollView is scrolled to the bottom so the newly
     * shown text is in view.
     */
    private class ScrollToCommentsListener implements CommentsAndClarificationsView.ExpandListener {

        @Override
        public void onExpand() {
            // The cast requires the view's context to be an Activity, because the ScrollView is
            // looked up in the activity's hierarchy and not in this view.
            Activity activity = (Activity) getContext();
            View v = activity.findViewById(scrollViewId);
            if (v instanceof ScrollView) {
                ((ScrollView) v).fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }

    public FinalSummaryView (Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and attribute
        // reading happen once on every path.
        this(context, null);
    }

    public FinalSummaryView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinalSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, which is why the findViewById calls below find them.
        layoutInflater.inflate(R.layout.final_summary_view, this);

        firstLinkTitle = (FibiFontTextView) findViewById(R.id.linkTitle);
        secondLinkTitle = (FibiFontTextView) findViewById(R.id.linkTitle2);
        firstLinkLayout = (LinearLayout) findViewById(R.id.linkLayout);
        secondLinkLayout = (LinearLayout) findViewById(R.id.linkLayout2);
        mainTitleView = (FibiFontTextView) findViewById(R.id.finalSummaryMainTitle);
        subtitleView = (FibiFontTextView) findViewById(R.id.subtitle);
        detailsView = (DetailView) findViewById(R.id.finalSummaryDetailsView);
        additionalLayout = (LinearLayout) findViewById(R.id.finalSummaryAdditionallyLayout);
        okBackButton = (FibiFontButton) findViewById(R.id.finalSummaryOkBackButton);
        commentsView = (CommentsAndClarificationsView) findViewById(R.id.finalSummaryCommentsView);
        disclosureView = (CommentsAndClarificationsView) findViewById(R.id.disclosure);
        screenshotButton = (ScreenshotButton2) findViewById(R.id.finalSummaryScreenshotButton);
        okBackButton.setOnClickListener(new FinalSummaryClickListener());

        // Runs after the child views are cached, because the title and button setters write into
        // them. With no attributes, the strings come back null and the setters keep the layout's
        // own texts.
        readStyleAttributes(attrs);
    }

    /**
     * Highlights the ok-back button with a yellow background and blue text
     */
    public void highlightOkBackButton() {
        this.okBackButton.setBackgroundResource(R.color.yellow500);
        this.okBackButton.setTextColor(ContextCompat.getColor(okBackButton.getContext(), R.color.blue700));
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
        this.okBackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.font_size_7));
    }

    public void readStyleAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FinalSummaryView);

        // Attribute indexes within R.styleable.FinalSummaryView
        String summaryTitleText = a.getString(2);
        String okBackButtonText = a.getString(0);
        scrollViewId = a.getResourceId(1, 0);

        setMainTitle(summaryTitleText);
        setOkBackButtonText(okBackButtonText);

    }


    /**
     * A null view is ignored. Each non-null call appends another child, and the container is made
     * visible on the first one.
     */
    public void addAdditionalView(View additionalView) {
        if (additionalView != null) {
            additionalLayout.setVisibility(VISIBLE);
            additionalLayout.addView(additionalView);
        }
    }

    /**
     * Makes the first link row visible, routes taps on the whole row to the listener, and passes
     * the title through AmountFormatter before showing it.
     */
    public void setFirstLink(String title,OnClickListener listener){

        firstLinkLayout.setVisibility(VISIBLE);
        firstLinkLayout.setOnClickListener(listener);
        firstLinkTitle.setText(AmountFormatter.format(title));

    }

    public void setDetailsData(ArrayList<DetailView.DetailItem> data) {
        detailsView.setData(data);
    }

    /**
     * Same as setFirstLink but for the second link row.
     */
    public void setSecondLink(String title,OnClickListener listener){

        secondLinkLayout.setVisibility(VISIBLE);
        secondLinkLayout.setOnClickListener(listener);
        secondLinkTitle.setText(AmountFormatter.format(title));

    }

    /**
     * Return the FinalSummaryView's important DetailView
     */
    public DetailView getDetailsView() {
        return detailsView;
    }

    public ScreenshotButton2 getScreenshotButton() {
        return this.screenshotButton;
    }

    /**
     * A null or empty string hides the comments view. Otherwise the text is shown and the
     * scroll-on-expand listener is attached.
     */
    public void setCommentsAndClarifictions(String comments) {
        if (comments != null && comments.length() > 0) {
            commentsView.setVisibility(VISIBLE);
            commentsView.setDirectionalText(comments, 2);
            commentsView.setCommentsAndClarificationsListener(new ScrollToCommentsListener());
        } else {
            commentsView.setVisibility(GONE);
        }

    }

    /**
     * A null title leaves the existing comments title unchanged.
     */
    public void setCommentsTitle(String commentsTitle) {
        if (commentsTitle != null) {
            commentsView.setTitle(commentsTitle);
        }
    }

    /**
     * Non-empty text is always titled with the general comments string and shown already expanded.
     * Null or empty text hides the view.
     */
    public void setDisclosure(String disclosure) {
        if (disclosure != null && !TextUtils.isEmpty(disclosure)) {
            disclosureView.setVisibility(VISIBLE);
            disclosureView.setTitle(getContext().getString(R.string.general_comments));
            disclosureView.setDirectionalText(disclosure, 1);
            disclosureView.expand();
        } else {
            disclosureView.setVisibility(GONE);
        }
    }

    /**
     * Sets the listener callback to be called, when the OK/Return button is pressed
     */
    public void setFinalSummaryListener (SummaryListener finalSummaryListener) {
        this.summaryListener = finalSummaryListener;
    }

    /**
     * Sets the Title shown for the summary view
     */
    public void setMainTitle (String title) {
        // Skipped in the layout editor preview, where these calls run from readStyleAttributes.
        if (isInEditMode()) return;
        if (title != null && !title.isEmpty()) {
            try {
                mainTitleView.setText(title);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    /**
     * Sets the text shown on the OK/Return button
     */
    public void setOkBackButtonText(String text) {
        if (isInEditMode()) return;
        if (text != null && !text.isEmpty()) {
            okBackButton.setText(text);
        }
    }

    /**
     * Sets the text in the Subtitle view
     */
    public void setSubTitle(String subtitle) {
        if (isInEditMode()) return;
        // An empty value does not hide a subtitle that was shown by an earlier call.
        if (subtitle != null && !subtitle.isEmpty()) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
    }

    /**
     * Forwards ok/back taps to the registered SummaryListener, if any.
     */
    private class FinalSummaryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (summaryListener != null) {
                summaryListener.onSummaryAction();
            }
        }

    }

}
