/*
 * Final screen after deactivation. It reads the card data from its arguments and lists the details
 * through WhiteCreditPermissionActivity.buildDetailItems with the flag set to false, where the
 * deactivate screen passes true. The done button closes the hosting activity.
 */
package c.f.e.whitecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

import java.util.ArrayList;

public class DeactivationDoneFragment extends PermissionFragment {

    public WhiteCardData cardData;

    public FibiFontButton doneButton;
    public DetailView detailView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if no data was stored under this key. buildDetailItems then receives null.
        cardData = (WhiteCardData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.white_card_permission_deactivation_done, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        doneButton = (FibiFontButton) view.findViewById(R.id.whiteCardCancelDoneButton);
        doneButton.setOnClickListener(new CloseClickListener());
        detailView = (DetailView) view.findViewById(R.id.whiteCardCancelDoneDetailsView);

        // Reads the field directly. onCreate must already have filled it.
        ArrayList<DetailView.DetailItem> detailItems = WhiteCreditPermissionActivity.buildDetailItems(getActivity(), cardData, false);
        detailView.setData(detailItems);

    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes the whole activity rather than returning to an earlier step.
            getActivity().finish();
        }
    }

}
