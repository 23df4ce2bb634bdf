/*
 * Combines a terms line, an accept-terms label and two nested row views (details and info) in one
 * inflated layout. It exposes those parts through public fields and getters so callers can fill
 * them, and keeps no other state.
 */
package com.evnenix.ui.signatures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesTermsRowLayoutView extends LinearLayout {

    /**
     * Label found under termsCheckboxText; its text is set through setAcceptTermsText.
     */
    public FibiFontTextView acceptTermsTextView;

    public SignaturesDetailsRowLayoutView detailsRowLayoutView;

    /**
     * Found under the id statusesLayout, so addInfoRow calls on getSignaturesInfoRowLayoutView add
     * rows inside this composite.
     */
    public SignaturesInfoRowLayoutView infoRowLayoutView;

    public SignaturesTermsRowLayoutView(Context context) {
        super(context);
        initViews(context, null);
    }

    public SignaturesTermsRowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SignaturesTermsRowLayoutView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Inflating with attachToRoot true returns this view as fillMeIn; the fields are assigned only
     * here, from every constructor.
     */
    public void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View fillMeIn = inflater.inflate(R.layout.signatures_details_terms_item_row_view, this, true);

        FibiFontTextView descriptionTextView = fillMeIn.findViewById(R.id.signaturesDetailsRowDescriptionTextView);

        acceptTermsTextView = fillMeIn.findViewById(R.id.termsCheckboxText);
        FibiFontCheckBox termCheckBox = fillMeIn.findViewById(R.id.termsCheckBox);

        detailsRowLayoutView = fillMeIn.findViewById(R.id.signaturesDetailsRowLayoutView);
        infoRowLayoutView = fillMeIn.findViewById(R.id.statusesLayout);
    }

    public SignaturesDetailsRowLayoutView getSignaturesDetailsRowLayoutView() {
        return detailsRowLayoutView;
    }

    public SignaturesInfoRowLayoutView getSignaturesInfoRowLayoutView() {
        return infoRowLayoutView;
    }

    public void setAcceptTermsText(String acceptTermsText) {
        this.acceptTermsTextView.setText(acceptTermsText);
    }
}
