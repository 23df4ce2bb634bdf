package app.core.ui.matach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import api.request.ExchangeRatesRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ExchangeRatesData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The bilateral rates the trade screen links to: the bank's rate of each currency, one row per
 * currency (unit, code, name, rate, change), under the time they were updated.
 */
public class BilateralFragment extends PermissionFragment {

    public FibiHeader header;
    public ListView ratesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quatevik_bilateral_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.fibiHeader);
        ratesList = (ListView) view.findViewById(R.id.quatevikBilateralList);
        header.setTitle(R.string.quatevik_bilateral_title);
        header.setIsBackButton(true);
        header.setProgressBarVisibility(true);
        // A guess: the code names no call for this screen; the rates are those of the
        // exchange-rates screen's call.
        FibiApplication.instance.getSession().enqueue(new ExchangeRatesRequest(new RatesListener()));
    }

    class RatesListener implements ExchangeRatesRequest.ExchangeRatesListener {

        @Override
        public void onSuccess(final ExchangeRatesData data) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    header.setProgressBarVisibility(false);
                    header.setSubtitle(data.getLastUpdated());
                    List<String> rows = new ArrayList<>();
                    for (ExchangeRatesData.MessageEntity.ResponseEntity rate : data.getResponseList()) {
                        rows.add(rate.unit + " " + rate.code + "  " + rate.name + "   " + rate.rate + "   " + rate.change);
                    }
                    ratesList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
                }
            });
        }

        @Override
        public void onError(final NetworkResult errorResult) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    header.setErrorMessage(errorResult);
                }
            });
        }
    }
}
