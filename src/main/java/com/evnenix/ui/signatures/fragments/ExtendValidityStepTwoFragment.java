/*
 * Second, result step of extending validity, on the shared base layout. onCreateView also finds
 * the success title and check icon, which onViewCreated makes visible. It then sets the success
 * message from the approve mode and signatory status, attaches the list adapter by operation type,
 * and sets up a back-to-drafts footer. Either footer action ends the activity with RESULT_OK.
 */
package com.evnenix.ui.signatures.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.signatures.ui.adapters.ExtendValidityAdapter;
import app.signatures.ui.adapters.ExtendValidityIsraelAdapter;

import com.evnenix.R;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ExtendValidityStepTwoFragment extends BaseExtendValidityFragment {

    public FibiFontTextView successTitleView;
    public ImageView vIconView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.successTitleView = (FibiFontTextView) view.findViewById(R.id.extendValiditySuccessTitleTextView);
        this.vIconView = (ImageView) view.findViewById(R.id.extendValidityVIcon);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.successTitleView.setVisibility(View.VISIBLE);
        this.vIconView.setVisibility(View.VISIBLE);
        this.recyclerTitleView.setVisibility(View.VISIBLE);
        this.recyclerTitleView.setText(getString(R.string.signatures_extend_validity_recyclerView_title));
        SignatoryStatuses signatoryType = SignatoryStatuses.getSignatoryTypeByCode(responseData.getStatusChotem());
        // Not approving gives the canceled message. Approving as LAST_SIGNATORY gives the
        // last-signatory message, and any other approving status gives the general success text.
        String title = !approveMode ? getString(R.string.signatures_step2_succeed_msg_oreder_canceled)
                : getString(signatoryType == SignatoryStatuses.LAST_SIGNATORY ? R.string.signatures_step2_succeed_msg_last_signatory
                : R.string.signatures_step2_succeed_msg);
        this.successTitleView.setText(title);
        RecyclerView.Adapter adapter = null;
        // Cases are ordinals of SignaturesOperationType
        switch (this.operationType.ordinal()) {
            case 5:
                adapter = new ExtendValidityIsraelAdapter(getActivity(), responseData.getExtendValidityList());
                this.recyclerView.setAdapter(adapter);
                break;
            case 6:
                adapter = new ExtendValidityAdapter(getActivity(), responseData.getExtendValidityList());
                this.recyclerView.setAdapter(adapter);
                break;
            // An unknown type only prints a stack trace and leaves the list without an adapter;
            // the footer set-up below still runs.
            default:
                new RuntimeException("Incorrect signature draft type: make sure code from server is correct.").printStackTrace();
                break;
        }
        // Footer
        super.resetFooter();
        this.footerView.setListener(new StepTwoFooterListener());
        final String footerTitle = getString(R.string.signatures_details_back_to_drafts_list);
        this.footerView.setup(footerTitle, false, false, true, true);
        // The screenshot button's clicks go to this fragment's own click handling, set after setup
        // so that setup does not replace it.
        this.footerView.getScreenshotButton().setOnClickListener(this);
    }

    private class StepTwoFooterListener implements SignaturesFooterLayoutView.FooterListener {

        @Override
        public void onConfirmClicked() {
            // Both footer actions return RESULT_OK, so the caller cannot tell confirm from cancel.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        @Override
        public void onCancelClicked() {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
