/*
 * Opens a buy or sell screen for a security, choosing the foreign or the Israeli trade fragment
 * from the intent's foreign flag. It reports an analytics group and description built from the
 * same intent extras. When a trade details fragment is showing in the main layout, back closes the
 * whole activity; otherwise back follows the default behavior.
 */
package com.evnenix.ui.stock.trade;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.fibi.ui.stock.trade.ForeignTradeFragment;
import app.fibi.ui.stock.trade.IsraeliTradeFragment;
import app.zalrevik.trade.TradeDetailsFragment;
import app.zalrevik.trade.IsraeliTradeDetailsFragment;

import com.evnenix.R;

public class StockTradeActivity extends BaseFibiActivity
{

    @Override
    public void onBackPressed()
    {
        // If either details fragment is in the main container, the activity is finished, so the
        // default back handling never acts on the fragment back stack.
        if( getSupportFragmentManager().findFragmentById( R.id.mainLayout ) instanceof TradeDetailsFragment
                || getSupportFragmentManager().findFragmentById( R.id.mainLayout ) instanceof IsraeliTradeDetailsFragment)
        {
            finish();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public Pair<String, String> getScreenTagPair()
    {
        // All three extras default to false, and foreign is checked before fund, so a foreign fund
        // is tagged as foreign. For example, FOREIGN=false, FUND=true and SELL=true give
        // "/ZalreVikSell" with the sell-fund string.
        boolean isForeign = getIntent().getBooleanExtra( "EXTRA_IS_FOREIGN", false );
        boolean isSell = getIntent().getBooleanExtra( "EXTRA_IS_SELL", false );
        // The group code depends only on the sell flag. The description string then narrows it by
        // market and by fund.
        String analyticsGroupCode = isSell ? "/ZalreVikSell" : "/ZalreVikBuy";
        int analyticsDescriptionId;

        if( isForeign )
        {
            analyticsDescriptionId = isSell ? R.string.capital_market_trade_sell_foreign
                    : R.string.capital_market_trade_buy_foreign;
        }
        else
        {
            // The fund flag is read only for non-foreign trades, so it cannot change a foreign
            // description.
            boolean isFund = getIntent().getBooleanExtra( "EXTRA_IS_FUND", false );
            if( isFund )
            {
                analyticsDescriptionId = isSell ? R.string.capital_market_trade_sell_fund
                        : R.string.capital_market_trade_buy_fund;
            }
            else
            {
                analyticsDescriptionId = isSell ? R.string.capital_market_trade_sell_israeli_security
                        : R.string.capital_market_trade_buy_israeli_security;
            }
        }

        return new Pair<>( analyticsGroupCode, getString( analyticsDescriptionId ) );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.fibi_main_activity );

        // A fragment is added only when there is no saved state. After recreation, the fragment
        // manager restores the one that was already shown.
        if( savedInstanceState == null )
        {
            boolean isForeign = getIntent().getBooleanExtra( "EXTRA_IS_FOREIGN", false );

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // A missing foreign extra reads as false, so the Israeli trade fragment is the
            // fallback.
            Fragment searchFragment = isForeign ? new ForeignTradeFragment() : new IsraeliTradeFragment();
            transaction.add( R.id.mainLayout, searchFragment );
            transaction.commit();
        }
    }
}
