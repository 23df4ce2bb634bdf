package app.core.ui.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.request.IndicesRequest;

import app.databinding.ErrorListener;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.IndicesData;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.PercentTextView;

import java.util.ArrayList;

/** Carousel of the stock-exchange indexes ("getIndexes"), shown with the quotations carousel. */
public class IndicesFragment extends PermissionFragment
{
    public CenteredHorizontalView carousel;

    public static void postError(IndicesFragment fragment, Runnable runnable)
    {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    public static void postIndicesData(IndicesFragment fragment, Runnable runnable)
    {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    public class IndicesCallback implements IndicesRequest.Listener
    {
        public final IndicesFragment fragment = IndicesFragment.this;

        public void onIndicesLoaded(IndicesData indicesData)
        {
            if (!isAdded() || indicesData.getIndices() == null)
                return;

            ArrayList<View> views = new ArrayList<>();
            for (IndicesData.IndexData index : indicesData.getIndices())
            {
                View item = getActivity().getLayoutInflater().inflate(R.layout.capital_market_carousel_item, null);
                ((TextView) item.findViewById(R.id.stockTitleTextView)).setText(index.getName());
                ((PercentTextView) item.findViewById(R.id.percentTextView)).setText(index.getChange());
                ((TextView) item.findViewById(R.id.stockPriceTextView)).setText(AmountFormatter.formatAmount(index.getValue()));
                ((TextView) item.findViewById(R.id.stockDateTitleTextView)).setText("");
                ((TextView) item.findViewById(R.id.stockDateValueTextView)).setText("");
                views.add(item);
            }
            carousel.setViews(views);
        }

        public void onError(NetworkResult networkResult)
        {
            if (getActivity() instanceof ErrorListener)
                ((ErrorListener) getActivity()).showFibiError(networkResult);
        }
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
        session.enqueue(new IndicesRequest(new IndicesCallback()));
    }
}
