/*
 * First step of extending validity, on top of the shared base screen. onCreateView resets the
 * footer, sets its title by approve mode and picks the list adapter from the operation type's
 * ordinal. When the list is not needed, only its title is hidden. onViewCreated adds a row with
 * the validity date after the base class's warnings. Confirm sends the request through the
 * activity's static method, and cancel closes the activity.
 */
package com.evnenix.ui.signatures.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.DatePattern;
import app.signatures.ui.adapters.ExtendValidityAdapter;
import app.signatures.ui.adapters.ExtendValidityIsraelAdapter;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.ui.signatures.extend_validity.SignaturesExtendValidityActivity;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;

public class ExtendValidityStepOneFragment extends BaseExtendValidityFragment {

    /**
     * Must be set, as a SignaturesExtendValidityActivity.Step1ActionListener, before confirm is
     * pressed; while null, confirm does nothing.
     */
    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        super.resetFooter();
        this.footerView.setListener(new StepOneFooterListener());
        // The boolean arguments are approveMode, true, whether the list is shown and false; the
        // title is the confirm text in approve mode and the deny text otherwise.
        this.footerView.setup(getString(approveMode ? R.string.signatures_confirm_draft_button_title :
                R.string.signatures_deny_draft_title), approveMode , true, shouldShowRecyclerView(), false);
        if (shouldShowRecyclerView()) {
            int stringResId = approveMode ? R.string.signatures_extend_validity_recyclerView_title_approve
                    : R.string.signatures_extend_validity_recyclerView_title;
            // The title string is formatted with the number of items in the list.
            this.recyclerTitleView.setText(getString(stringResId, responseData.getExtendValidityList().size()));
            RecyclerView.Adapter adapter = null;
            // Cases are ordinals of SignaturesOperationType
            switch (this.operationType.ordinal()) {
                case 5:
                    adapter = new ExtendValidityIsraelAdapter(getActivity(), responseData.getExtendValidityList());
                    break;
                case 6:
                    adapter = new ExtendValidityAdapter(getActivity(), responseData.getExtendValidityList());
                    break;
                // An unknown operation type only prints a stack trace and returns the view with no
                // adapter, so the screen still opens with an empty list.
                default:
                    new RuntimeException("Incorrect signature draft type: make sure code from server is correct.").printStackTrace();
                    return view;
            }
            this.recyclerView.setAdapter(adapter);
        } else {
            this.recyclerTitleView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String validDate = ViewUtils.formatDate(responseData.getTrTokef(), DatePattern.DDMMYYYY_WithSlash);
        // Adds top padding only when the base class has already added warning rows, so the date
        // row is not spaced from nothing.
        if (this.infoRowView.getChildCount() > 0) {
            this.infoRowView.setShouldAddTopPadding(true);
        }
        this.infoRowView.addInfoRow(getString(R.string.signatures_draft_valid_date, validDate), SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxWhiteYellowIcon);
    }

    /**
     * True unless the signatory status is SIGNATURE_EXIST and the list is null or empty.
     * SIGNATURE_EXIST with 3 items gives true; SIGNATURE_EXIST with 0 items gives false.
     */
    public final boolean shouldShowRecyclerView() {
        return SignatoryStatuses.getSignatoryTypeByCode(responseData.getStatusChotem())
                != SignatoryStatuses.SIGNATURE_EXIST || (responseData.getExtendValidityList() != null && responseData.getExtendValidityList().size() >  0);
    }

    private class StepOneFooterListener implements SignaturesFooterLayoutView.FooterListener {

        @Override
        public void onConfirmClicked() {
            if (listener != null) {
                // The cast throws ClassCastException if listener is any other Listener; false is
                // passed through to the request call.
                SignaturesExtendValidityActivity.callSendValidityRequest(((SignaturesExtendValidityActivity.Step1ActionListener) listener).outer, false);
            }
        }

        @Override
        public void onCancelClicked() {
            getActivity().finish();
        }
    }

    /**
     * Has no methods; the confirm handler casts it to the activity's listener type to reach its
     * outer activity.
     */
    public interface Listener {

    }

}
