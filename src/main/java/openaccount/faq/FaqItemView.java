/*
 * An expandable FAQ entry that shows a question title and, when expanded, the answer body, an
 * optional link and a row of option tags. Its content is filled once in the constructor from a
 * FAQData.Question. Expansion state lives in the expanded field, which FaqToggleClickListener
 * flips before calling refreshExpansion to animate the icon and show or hide the body. Link taps
 * go through FaqAskClickListener to the Listener, carrying answerLink.
 */
package openaccount.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.faq.FAQData;

import openaccount.widgets.ClubTagView;

public class FaqItemView extends LinearLayout {

    public FAQData.Question question;
    public Listener listener;
    public LinearLayout titleDetails;
    public LinearLayout itemBody;
    public LinearLayout container;
    /**
     * The raw link URL, kept separately because linkText may display the link title instead.
     */
    public String answerLink;
    public FibiFontTextView titleText;
    public FibiFontTextView bodyText;
    public LottieAnimationView expandIcon;

    /**
     * The item starts collapsed. Only FaqToggleClickListener changes this value.
     */
    public boolean expanded = false;
    public LinkView linkText;

    public FaqItemView(Context context, FAQData.Question question) {
        super(context);
        this.question = question;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_faq_view, this, true);
        titleDetails = view.findViewById(R.id.titleDetails);
        itemBody = view.findViewById(R.id.itemBody);
        container = view.findViewById(R.id.container);
        // The title view is looked up with an id from the com.ts.sdk resources, not this app's R.
        titleText = view.findViewById(com.ts.sdk.R.id.title);
        expandIcon = view.findViewById(R.id.expandIcon);
        bodyText = view.findViewById(R.id.bodyText);
        linkText = view.findViewById(R.id.linkText);
        titleDetails.setOnClickListener(new FaqToggleClickListener(this));
        linkText.setOnClickListener(new FaqAskClickListener(this));
        // This runs before any content is set, so a new item plays the minus-to-plus animation and
        // hides its body.
        updateExpansion();
        if(this.question != null){
            // The question, answer and option texts are each wrapped in the
            // open_account_support_ltr format string before being shown.
            String titleString = getContext().getString(R.string.open_account_support_ltr, this.question.getText());
            titleText.setText(titleString);
            FAQData.Question.Answer answer = this.question.getAnswer();
            if(answer != null){
                // Each of the three answer parts is shown only when non-empty and set to GONE
                // otherwise. If the answer is null, all three keep their visibility from the
                // layout.
                if(answer.getText() != null && !answer.getText().isEmpty()){
                    String text = getContext().getString(R.string.open_account_support_ltr, answer.getText());
                    bodyText.setText(text);
                    bodyText.setVisibility(VISIBLE);
                }else{
                    bodyText.setVisibility(GONE);
                }
                if(answer.getLink() != null && !answer.getLink().isEmpty()){
                    answerLink = answer.getLink();
                    String link = answer.getLink();
                    if(answer.getLinkTitle() != null && !answer.getLinkTitle().isEmpty()){
                        link = answer.getLinkTitle();
                    }
                    linkText.setText(link);
                    linkText.setVisibility(VISIBLE);
                }else{
                    linkText.setVisibility(GONE);
                }
                if(answer.getOptions() != null && !answer.getOptions().isEmpty()){
                    container.setVisibility(VISIBLE);
                    for (String s : answer.getOptions()){
                        // Empty options are skipped, so an option list of only empty strings shows
                        // a visible but empty container.
                        if(!s.isEmpty()) {
                            String tag = getContext().getString(R.string.open_account_support_ltr, s);
                            ClubTagView tagView = new ClubTagView(getContext());
                            tagView.setText(tag);
                            container.addView(tagView);
                        }
                    }
                }else{
                    container.setVisibility(GONE);
                }
            }
        }
    }

    public static void refreshExpansion(final FaqItemView view) {
       view.updateExpansion();
    }

    /**
     * Picks the animation direction from expanded: plus-to-minus when opening and minus-to-plus
     * when closing. It restarts from progress 0 so the whole transition plays on every toggle.
     */
    public final void updateExpansion() {
        int res = expanded ? R.string.lottie_plus_to_minus_animation : R.string.lottie_minus_to_plus_animation;
        expandIcon.setAnimation(getResources().getString(res));
        expandIcon.setProgress(0.0f);
        expandIcon.playAnimation();

        itemBody.setVisibility(expanded ? VISIBLE : GONE);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the raw answer link, not the displayed title.
     */
    public interface Listener {
        void onLinkClicked(String link);
    }
}
