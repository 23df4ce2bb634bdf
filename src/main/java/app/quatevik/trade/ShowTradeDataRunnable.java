/*
 * Carries fetched QuatevikData onto the UI thread; when run, it hides the header progress bar and
 * shows the currencies with selling, but only while the fragment is still added.
 */
package app.quatevik.trade;

import com.evnenix.data.QuatevikData;

public class ShowTradeDataRunnable implements Runnable
{
    public final ChooseAccountTypeFragment.TradeDataCallback owner;
    public final QuatevikData data;

    public ShowTradeDataRunnable(final ChooseAccountTypeFragment.TradeDataCallback owner, final QuatevikData data)
    {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run()
    {
        if (owner.fragment.isAdded())
        {
            owner.fragment.header.setProgressBarVisibility(false);
            owner.fragment.showCurrencies(data.getCurrenciesWithSelling());
        }
    }
}
