/*
 * Lets the user pick a deposit amount on a slider and hands it back to the calling activity.
 * onCreateView pulls the deposit data, product entity and interest info out of the host activity's
 * intent. onViewCreated then chooses the slider's limits from those objects by the product's
 * sugbaka and code group, and seeds the current amount from the intent. Confirm returns the slider
 * amount as an activity result when the slider reports no error, and both buttons close the
 * activity.
 */
package app.deposit.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.ui.deposits.DepositSlider;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositAmountFragment extends PermissionFragment {
    public FibiFontTextView confirmButton;
    public FibiFontTextView cancelButton;
    public DepositSlider depositSlider;
    /**
     * These three are set from intent extras in onCreateView and read in onViewCreated, so the
     * extras must be present or the range setup throws.
     */
    public MakeDepositData makeDepositData;
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity;
    public InterestsInfoData interestsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        makeDepositData = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
        sugMutzarEntity = getActivity().getIntent().getParcelableExtra("EXTRA_ENTITY_DATA");
        interestsInfo = (InterestsInfoData) getActivity().getIntent().getParcelableExtra("EXTRA_INFO_DATA");
        return inflater.inflate(R.layout.deposit_depositing_amount_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        depositSlider = view.findViewById(R.id.depositWithdrawSlider);
        cancelButton = view.findViewById(R.id.depositDepositingAmountButtonCancel);
        confirmButton = view.findViewById(R.id.depositDepositingAmountButtonEnd);
        cancelButton.setOnClickListener(new CancelClickListener());
        confirmButton.setOnClickListener(new ConfirmClickListener());
        String ysch3 = null;
        String ylschum = null;

        // Sugbaka 536 takes its minimum from the first line of the first interest table; other
        // products take it from the deposit info's schmin.
        if (DepositRules.isSugbaka536(sugMutzarEntity)) {
            ysch3 = makeDepositData.getInfo().itraMeshihaLifnaeEdkun.value;
            ylschum = makeDepositData.getInfo().itraMeshihaLifnae.value;
            int schmin = AmountFormatter.parseAmountInt(((InterestsInfoData.MessageEntity.InterestInfoEntity) interestsInfo.getInterestInfo().get(0)).tavla.tavlaLines.get(0).lnc1SchumMin);

            // Group D codes get a fixed min and max from the interest table; other 536 products
            // use the floored itra values as the maximum and the third slider value.
            if (DepositRules.isCodeGroupD(sugMutzarEntity)) {
                int schmax = AmountFormatter.parseAmountInt(((InterestsInfoData.MessageEntity.InterestInfoEntity) interestsInfo.getInterestInfo().get(0)).tavla.tavlaLines.get(0).lnc1SchumMax);
                depositSlider.setRangeOnly(schmax, schmin);
            } else {
                int floorAmount3 = (int)Math.floor(AmountFormatter.parseAmount(ysch3));
                int floorAmountMax = (int)Math.floor(AmountFormatter.parseAmount(ylschum));
                depositSlider.setRange(floorAmountMax, schmin, floorAmount3);
            }

        } else {
            // Only sugbaka 540 sets the pahak value and reads ylSchum and ylSchum3; the rest use
            // the same itra fields as the 536 branch.
            if (sugMutzarEntity.isSugbaka540()) {
                depositSlider.setPahak(makeDepositData.getInfo().ypSchum);
                ysch3 = makeDepositData.getInfo().ylSchum3;
                ylschum = makeDepositData.getInfo().ylSchum;
            } else {
                ysch3 = makeDepositData.getInfo().itraMeshihaLifnaeEdkun.value;
                ylschum = makeDepositData.getInfo().itraMeshihaLifnae.value;
            }

            int schmin = AmountFormatter.parseAmountInt(makeDepositData.getInfo().schmin);
            // When parseAmountInt throws, schmax stays Integer.MAX_VALUE, so the ceiling then
            // comes from ylschum alone.
            int schmax = Integer.MAX_VALUE;
            try {
                schmax = AmountFormatter.parseAmountInt(makeDepositData.getInfo().schmax);
            } catch (Exception e) {
                // do nothing - use default value
            }

            // The maximum is the smaller of schmax and the floored ylschum: if parseAmount gives
            // 1500.75 and schmax is 1000, the floor is 1500 and the max is 1000.
            int floorAmountMax = (int)Math.min(schmax, Math.floor(AmountFormatter.parseAmount(ylschum)));
            int floorAmount3 = (int)Math.floor(AmountFormatter.parseAmount(ysch3));

            depositSlider.setRange(floorAmountMax, schmin, floorAmount3);
        }

        depositSlider.setOsh(ysch3);
        depositSlider.setWithdarwal(ylschum);

        depositSlider.setAmount(getActivity().getIntent().getStringExtra("EXTRA_AMOUNT"));
    }

    public static DepositSlider getDepositSlider(DepositAmountFragment f) {
        return f.depositSlider;
    }

    class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // On a slider error no result is set, so the activity finishes with its default
            // result; the amount text must be a plain integer for Integer.parseInt.
            if (!getDepositSlider(DepositAmountFragment.this).getIsError()) {
                getActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("KEY_RESULT_WITHDRAW",
                                Integer.parseInt(ViewUtils.newStringBuilder("").append(getDepositSlider(DepositAmountFragment.this).getAmount()).toString())));
            }
            getActivity().finish();
        }
    }

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    }
}
