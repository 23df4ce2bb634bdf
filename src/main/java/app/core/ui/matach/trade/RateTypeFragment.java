package app.core.ui.matach.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.matach.quatevik_trade.QuatevikTradeActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

/**
 * The rate type chosen before a trade: the agreed rate opens the trade screen with it picked
 * (EXTRA_RATE_AGREED), the transfers rate opens it as it is. The trade screen gets this screen's
 * extras, and its result comes back to QuatevikTradeRateTypeActivity.
 */
public class RateTypeFragment extends PermissionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quatevik_trade_rate_type_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FibiHeader header = (FibiHeader) view.findViewById(R.id.fibiHeader);
        header.setIsBackButton(true);
        view.findViewById(R.id.quatevikButtonRateAgreed).setOnClickListener(new RateTypeClickListener(true));
        view.findViewById(R.id.quatevikButtonRateTransfers).setOnClickListener(new RateTypeClickListener(false));
    }

    class RateTypeClickListener implements View.OnClickListener {
        private final boolean agreed;

        RateTypeClickListener(boolean agreed) {
            this.agreed = agreed;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), QuatevikTradeActivity.class);
            if (getActivity().getIntent().getExtras() != null) {
                intent.putExtras(getActivity().getIntent().getExtras());
            }
            intent.putExtra("EXTRA_RATE_AGREED", agreed);
            getActivity().startActivityForResult(intent, 0);
        }
    }
}
