/*
 * Hosts a single search fragment in the shared main layout. The fragment is added only on a fresh
 * start, because on recreation the fragment manager restores the existing one, and adding it again
 * would place a second copy in the container.
 */
package com.evnenix.ui.stock.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.stock.search.ZalreVikSearchFragment;

import com.evnenix.R;

public class ZalreVikSearchActivity extends BaseFibiActivity
{
    @Override
    public boolean isSessionValid()
    {
        return false;
    }
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.fibi_main_activity );
        
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        
        if ( savedInstanceState == null )
        {
            ZalreVikSearchFragment searchFragment = new ZalreVikSearchFragment();
            transaction.add( R.id.mainLayout, searchFragment );
            transaction.commit();
        }
    }
    
}
