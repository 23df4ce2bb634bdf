/*
 * Shows the screen that confirms a completed activation. onCreate reads the card data from the
 * arguments, and onViewCreated uses it to build a detail list and the disclosure comments, so
 * onCreate must run first. The detail list holds the amount, the formatted target date, and a
 * cancel-details row with an empty value. The done button closes the whole hosting activity.
 */
package c.f.e.whitecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

import java.util.ArrayList;

public class ActivateDoneFragment extends PermissionFragment {

    public WhiteCardData cardData;

    public FibiFontButton doneButton;
    public DetailView detailView;
    public CommentsAndClarificationsView commentsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelable yields null if the caller never stored the data under this key, and
        // onViewCreated would then fail when it dereferences cardData.
        cardData = (WhiteCardData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root leaves the layout unattached and its root layout params
        // unresolved against a parent. The fragment manager attaches the returned view.
        return inflater.inflate(R.layout.white_card_permission_activate_step3_done_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        doneButton = (FibiFontButton) view.findViewById(R.id.whiteCardActivateDoneButton);
        doneButton.setOnClickListener(new FinishClickListener());
        detailView = (DetailView) view.findViewById(R.id.whiteCardActivateDoneDetailsView);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.whiteCardActivateDoneCommentsAndClarificationsView);

        ArrayList<DetailView.DetailItem> detailItems = new ArrayList<>();
        // The amount row formats the card's schum value through the nis_amount string and uses the
        // half-bold style.
        detailItems.add(new DetailView.DetailItem(getResources().getString(R.string.white_credit_activation_detail_amount),
                getResources().getString(R.string.nis_amount, cardData.getSchum()), DetailView.RowType.HALF_BOLD));
        detailItems.add(new DetailView.DetailItem(getResources().getString(R.string.white_credit_activation_detail_expiration_date),
                WhiteCreditPermissionActivity.formatDate(cardData.getTargetDate()), DetailView.RowType.BOLD));
        // The cancel-details row shows only its label, because its value is an empty string.
        detailItems.add(new DetailView.DetailItem(getResources().getString(R.string.white_credit_activation_detail_cancel_details),
                "", DetailView.RowType.REGULAR));
        detailView.setData(detailItems);

        commentsView.setCommentLines(cardData.getDisclosure(), 2);

    }

    private class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finishing the activity closes the whole permission flow, not just this fragment.
            getActivity().finish();
        }
    }
}
