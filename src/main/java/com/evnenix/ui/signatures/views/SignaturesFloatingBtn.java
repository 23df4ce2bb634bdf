/*
 * Sticky button view that inflates signatures_floating_btn, shows how many drafts are selected,
 * and switches its label between single-selection and multi-selection wording from string
 * resources.
 */
package com.evnenix.ui.signatures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SignaturesFloatingBtn extends LinearLayout {

    public FibiFontTextView selectedDraftsView;
    public FibiFontTextView buttonTextView;

    public SignaturesFloatingBtn(Context context) {
        super(context);
        initView(context, null);
    }

    public SignaturesFloatingBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SignaturesFloatingBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.signatures_floating_btn, this, true);

        selectedDraftsView = mainView.findViewById(R.id.selectedDraftsTextView);
        buttonTextView = mainView.findViewById(R.id.signaturesStickyViewBtnText);
    }

    public void setHowManyDraftText(int number) {
        // The count is turned into a string by ViewUtils.concatInt with an empty prefix, then put
        // into the multi-drafts footer format string.
        selectedDraftsView.setText(getContext().getString(R.string.signatures_selected_multi_drafts_footer_title, ViewUtils.concatInt("", number)));
    }

    /**
     * Callers choose this or showMultiSelectedText to match the selection count; the view does not
     * choose by itself.
     */
    public void showSingleSelectedText() { buttonTextView.setText(getContext().getString(R.string.single_signature_selected_btn_text)); }

    public void showMultiSelectedText() { buttonTextView.setText(getContext().getString(R.string.multi_signature_selected_btn_text)); }
}
