package app.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.request.CurrenciesRequest;

import app.databinding.ErrorListener;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CurrenciesData;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.PercentTextView;

import java.util.ArrayList;

/** Carousel of the foreign-currency rates ("getCurrencies"), shown with the quotations carousel. */
public class CurrenciesFragment extends PermissionFragment
{
    public CenteredHorizontalView carousel;

    class CurrenciesCallback implements CurrenciesRequest.CurrenciesListener
    {
        @Override
        public void onSuccess(final CurrenciesData data)
        {
            runOnUiThreadIfAdded(() -> showCurrencies(data));
        }

        @Override
        public void onError(final NetworkResult result)
        {
            runOnUiThreadIfAdded(() -> {
                if (getActivity() instanceof ErrorListener)
                    ((ErrorListener) getActivity()).showFibiError(result);
            });
        }
    }

    public final void showCurrencies(CurrenciesData data)
    {
        if (data.getCurrencies() == null)
            return;

        ArrayList<View> views = new ArrayList<>();
        for (CurrenciesData.CurrencyData currency : data.getCurrencies())
        {
            View item = getActivity().getLayoutInflater().inflate(R.layout.capital_market_carousel_item, null);
            ((TextView) item.findViewById(R.id.stockTitleTextView)).setText(currency.getCode());
            ((PercentTextView) item.findViewById(R.id.percentTextView)).setText(currency.getChange());
            ((TextView) item.findViewById(R.id.stockPriceTextView)).setText(currency.getRate());
            ((TextView) item.findViewById(R.id.stockDateTitleTextView)).setText("");
            ((TextView) item.findViewById(R.id.stockDateValueTextView)).setText("");
            views.add(item);
        }
        carousel.setViews(views);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.capital_market_rates_carousel_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        carousel = (CenteredHorizontalView) view.findViewById(R.id.carousel);

        RequestQueue session = FibiApplication.instance.getSession();
        session.enqueue(new CurrenciesRequest(new CurrenciesCallback()));
    }
}
