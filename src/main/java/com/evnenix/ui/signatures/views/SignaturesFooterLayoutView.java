/*
 * Footer view for signature screens that inflates signatures_details_item_footer. It offers
 * setters that show or hide the back link, main button, screenshot button, comments layout and top
 * layout. Clicks on the back link and the main button go to one FooterListener, set through
 * setListener. The click handlers read listener when clicked, so it can be set at any time, and
 * clicks before then are ignored.
 */
package com.evnenix.ui.signatures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesFooterLayoutView extends LinearLayout {

    public LinearLayout topLayout;
    public FibiFontTextView backToDraftsTextView;
    public FibiFontButton footerButton;
    public TextView footerError;
    public CommentsAndClarificationsView commentsLayout;
    public ScreenshotButton2 screenshotButton;
    /**
     * Read on each click, and null means clicks do nothing.
     */
    public FooterListener listener;

    public SignaturesFooterLayoutView(Context context) {
        super(context);
        initView(context, null);
    }

    public SignaturesFooterLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SignaturesFooterLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.signatures_details_item_footer, this, true);

        topLayout = mainView.findViewById(R.id.footerTopLayout);
        commentsLayout = mainView.findViewById(R.id.signaturesFooterCommentAndClarificationsLayout);
        SignaturesInfoRowLayoutView statusesLayout = mainView.findViewById(R.id.statusesLayout);
        backToDraftsTextView = mainView.findViewById(R.id.backToDraftsListTextView);
        footerButton = mainView.findViewById(R.id.footerButton);
        footerError = mainView.findViewById(R.id.footerError);
        screenshotButton = mainView.findViewById(R.id.screenshotButton);

        // The handlers are attached once at inflation and never replaced; only the listener they
        // call changes.
        backToDraftsTextView.setOnClickListener(new BackToDraftsClickListener());
        footerButton.setOnClickListener(new ButtonClickListener());
    }

    /**
     * Sets the button text and style, then applies the three visibility flags. With buttonAccent
     * true the button gets green_button_selector and colour t1; with false it gets button_selector
     * and grey_blue.
     */
    public void setup(String buttonText, boolean buttonAccent, boolean isBackVisible,
                                boolean isButtonVisible, boolean isScreenShotButtonVisible) {
        footerButton.setText(buttonText);
        if (buttonAccent) {
            footerButton.setBackground(getResources().getDrawable(R.drawable.green_button_selector));
            footerButton.setTextColor(getResources().getColor(R.color.t1));
        } else {
            footerButton.setBackground(getResources().getDrawable(R.drawable.button_selector));
            footerButton.setTextColor(getResources().getColor(R.color.grey_blue));
        }

        setBackVisible(isBackVisible);
        setButtonVisible(isButtonVisible);
        setScreenshotVisible(isScreenShotButtonVisible);
    }

    /**
     * The flag only picks the text, terms error or tax declaration error. Either way the error
     * becomes visible, and nothing in this class hides it again.
     */
    public void setErrorMessageVisibility(boolean taxDeclarationView) {
        if (!taxDeclarationView) {
            footerError.setText(R.string.signatures_accept_terms_error);
        } else {
            footerError.setText(R.string.signatures_accept_tax_declaration_error);
        }

        footerError.setVisibility(VISIBLE);
    }

    /**
     * Highlighting fills the top layout with t1 and recolours the back link t3; otherwise the
     * layout is transparent and the link is t1.
     */
    public void setTopLayoutHighlight(boolean shouldHighlight) {
        if (shouldHighlight) {
            topLayout.setBackgroundColor(getResources().getColor(R.color.t1));
            backToDraftsTextView.setTextColor(getResources().getColor(R.color.t3));
        } else {
            topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            backToDraftsTextView.setTextColor(getResources().getColor(R.color.t1));
        }
    }

    public void setBackVisible(boolean isVisible) {
        backToDraftsTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Despite its name, this toggles the comments and clarifications layout.
     */
    public void setCloseVisible(boolean isVisible) {
        commentsLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setButtonVisible(boolean isVisible) { footerButton.setVisibility(isVisible ? VISIBLE : GONE); }

    public void setScreenshotVisible(boolean isVisible) { screenshotButton.setVisibility(isVisible ? VISIBLE : GONE); }

    public ScreenshotButton2 getScreenshotButton() { return screenshotButton; }

    public void setTopVisible(boolean isVisible) { topLayout.setVisibility(isVisible ? VISIBLE : GONE); }


    /**
     * Back-link click reports onCancelClicked.
     */
    private class BackToDraftsClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCancelClicked();
            }
        }
    }

    /**
     * Main-button click reports onConfirmClicked.
     */
    private class ButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onConfirmClicked();
            }
        }
    }

    public interface FooterListener {
        void onCancelClicked();
        void onConfirmClicked();
    }

    public void setListener(SignaturesFooterLayoutView.FooterListener listener) {
        this.listener = listener;
    }
}
