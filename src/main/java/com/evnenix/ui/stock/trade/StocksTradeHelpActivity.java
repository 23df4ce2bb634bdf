/*
 * Shows the trade help fragment in the shared main layout. It is added only when there is no saved
 * state, so a recreated activity keeps the fragment the manager restores instead of gaining a
 * second copy.
 */
package com.evnenix.ui.stock.trade;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.zalrevik.trade.TradeHelpFragment;

import com.evnenix.R;

public class StocksTradeHelpActivity extends BaseFibiActivity
{
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.fibi_main_activity );

        if( savedInstanceState == null )
        {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add( R.id.mainLayout, new TradeHelpFragment() );
            transaction.commit();
        }
    }
}
