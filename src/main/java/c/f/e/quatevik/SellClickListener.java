/*
 * Starts the trade screen in sell mode for one currency group when its sell button is tapped; the
 * adapter shows that button only for a group marked for sale that has a tradable account.
 */
package c.f.e.quatevik;

import android.content.Intent;
import android.view.View;

import com.evnenix.data.QuatevikData;
import com.evnenix.ui.matach.quatevik_trade.QuatevikTradeActivity;

public class SellClickListener implements View.OnClickListener
{
    public final QuatevikFragment.CurrenciesAdapter adapter;
    public final QuatevikData.CurrenciesEntity entity;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.getFragment().getActivity(), QuatevikTradeActivity.class);
        // True selects sell mode for the trade screen.
        intent.putExtra("EXTRA_MODE_SELL", true);
        intent.putExtra("EXTRA_CURRENCY_DATA", entity);
        adapter.getFragment().startActivity(intent);
    }

    public SellClickListener(QuatevikFragment.CurrenciesAdapter currenciesadapter, QuatevikData.CurrenciesEntity currenciesentity)
    {
        adapter = currenciesadapter;
        entity = currenciesentity;
    }
}
