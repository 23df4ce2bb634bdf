package app.deposit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import api.request.InterestInfoRequest;
import app.dialog.BaseDialogFragment;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity;
import com.evnenix.data.InterestsInfoData;

/**
 * A deposit product's information: its interest table, over a picture of the screen below. Opened
 * from the product list (with a listener: its button goes on to the product's deposit screen) and
 * from the deposit screens' interest table link (the interest info they loaded given: its button
 * closes it).
 */
public class DepositConfirmFragment extends BaseDialogFragment {

    public SugMutzarListEntity selectedDeposit;
    public InterestsInfoData interestsInfo;
    public DepositConfirmListener listener;
    public ExpandableListView infoList;

    /** What the product list hands to the dialog to go on from it. */
    public interface DepositConfirmListener {
    }

    public static DepositConfirmFragment newInstance(String title, String buttonText, String bitmapPath) {
        DepositConfirmFragment fragment = new DepositConfirmFragment();
        Bundle args = new Bundle();
        args.putString("bitmap", bitmapPath);
        args.putString(TITLE_KEY, title);
        args.putString(BUTTON_TEXT_KEY, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupContent() {
        View content = layoutInflater.inflate(R.layout.deposits_type_info_layout, centerLayout);
        infoList = content.findViewById(R.id.depositsTypeSelectionInfoList);
        if (interestsInfo != null) {
            showInterests();
        } else {
            setProgress(true);
            FibiApplication.instance.getSession().enqueue(new InterestInfoRequest(new InterestsListener(), selectedDeposit.sch + ""));
        }
    }

    public void showInterests() {
        infoList.setAdapter(new DepositsInfoAdapter(getActivity(), interestsInfo.getInterestInfo(), selectedDeposit));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.dialogButton) {
            getActivity().onBackPressed();
            if (listener instanceof DepositTypeDialogCallback) {
                ((DepositTypeDialogCallback) listener).listener.launchDepositScreen();
            }
        }
    }

    class InterestsListener implements InterestInfoRequest.Listener {
        @Override
        public void onSuccess(InterestsInfoData data) {
            interestsInfo = data;
            Activity activity = getActivity();
            if (activity != null && isAdded()) {
                activity.runOnUiThread(() -> {
                    setProgress(false);
                    showInterests();
                });
            }
        }

        @Override
        public void onError(NetworkResult result) {
            Activity activity = getActivity();
            if (activity != null && isAdded()) {
                activity.runOnUiThread(() -> setError(result.message));
            }
        }
    }
}
