/*
 * Shows one success message for one of four modes, chosen by the OblaniaSuccessMode passed as
 * "Oblania_Success_Mode" in the intent. The mode's msgId selects the string, which is handed to a
 * CancelRecommendationDoneFragment through its arguments, while the header stays hidden. When the
 * fragment calls onBackToStatus, the activity returns RESULT_OK and closes.
 */
package com.evnenix.ui.oblania.success;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.oblania.cancel.CancelRecommendationDoneFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class OblaniaSuccessActivity extends BaseFibiActivity implements CancelRecommendationDoneFragment.OnCancelListener {

    public enum OblaniaSuccessMode {
        OblaniaRegistration,
        OblaniaRegistrationToPush,
        OblaniaCancelRecommendation,
        OblaniaCancelRegistration;

        /**
         * The codes do not follow declaration order: OblaniaCancelRecommendation is 103 and
         * OblaniaCancelRegistration is 102.
         */
        public int code() {
            switch (this) {
                case OblaniaRegistration:
                    return 100;
                case OblaniaRegistrationToPush:
                    return 101;
                case OblaniaCancelRecommendation:
                    return 103;
                case OblaniaCancelRegistration:
                    return 102;
            }
            // Java needs a return after this switch. With all four constants handled, this line is
            // reached only if a constant is added without a case; the same holds for the fallback
            // title in msgId.
            return 0;
        }

        public Integer msgId() {

            switch (this) {
                case OblaniaRegistration:
                    return R.string.oblania_success_registration_msg;
                case OblaniaRegistrationToPush:
                    return R.string.oblania_success_registration_to_push_msg;
                case OblaniaCancelRecommendation:
                    return R.string.oblania_success_cancel_recommendation_msg;
                case OblaniaCancelRegistration:
                    return R.string.oblania_success_cancel_registration_msg;
            }

            return R.string.oblania_status_header_title;
        }
    }

    public FibiHeader header;
    public OblaniaSuccessMode mode;

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        header = (FibiHeader) findViewById(R.id.fibiHeader);
        header.setVisibility(View.INVISIBLE);

        // The extra is required: if it is missing, mode is null and mode.msgId() on the next line
        // throws NullPointerException.
        mode = (OblaniaSuccessMode) getIntent().getSerializableExtra("Oblania_Success_Mode");

        String message = getString(mode.msgId());

        CancelRecommendationDoneFragment successFragment = new CancelRecommendationDoneFragment();

        // The next line relies on getArguments() being non-null after this call.
        ViewUtils.setEmptyArguments(successFragment);
        successFragment.getArguments().putString(CancelRecommendationDoneFragment.MESSAGE_KEY, message);

        // On recreation the fragment manager restores its own fragment with its saved arguments,
        // so the fragment built above is added only on a fresh start.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentLayout, successFragment, CancelRecommendationDoneFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onBackToStatus() {

        // RESULT_OK goes back to whichever activity started this one for a result.
        setResult(RESULT_OK);
        finish();
    }
}
