package app.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.TotalPositionsData;
import com.evnenix.ui.views.AmountTextView;

/**
 * One totals card of the home screen: the total's value and its extra value. Only the first card
 * (KEY_PINCH) shows the pinch hint, as the current account card does with KEY_CAN_PINCH.
 */
public class TotalsFragment extends PermissionFragment {

    public TotalPositionsData.TotalsEntity totals;
    public boolean pinch;
    public AmountTextView valueView;
    public TextView extValueView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totals = getArguments().getParcelable("KEY_DATA");
        pinch = getArguments().getBoolean("KEY_PINCH");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_screen_totals_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        valueView = view.findViewById(R.id.totalsValue);
        extValueView = view.findViewById(R.id.totalsExtValue);
        if (!pinch)
            view.findViewById(R.id.pinchHint).setVisibility(View.GONE);

        valueView.setText(totals.getValue());
        extValueView.setText(totals.getExtValue());
    }
}
