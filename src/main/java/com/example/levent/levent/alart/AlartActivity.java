package com.example.levent.levent.alart;

import android.content.Intent;
import android.os.Bundle;

import b.b.a.n_2;
import b.m.a.G;
import b.m.a.i_2;

import app.intent.ViewUtils;
import app.alert.ui.AlartSearchFragment;
import app.alert.ui.BackClickListener;

import com.example.levent.levent.R;

/**
 * Screen for searching alerts; it hosts one AlartSearchFragment, created with or without a
 * SEARCH_QUERY argument.
 */
public class AlartActivity extends n_2
{

    static {
        AlartActivity.class.getSimpleName() ;
    }
    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView (R.layout.activity_alart);


        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));

        // Only on first creation: after a recreation the fragment manager restores the existing
        // fragment, so adding another here would stack a second copy.
        if (paramBundle == null)
        {
            // SEARCH_QUERY is only put by startWithSearch; a missing extra and a null query passed
            // to it both read as null here.
            String text = getIntent().getStringExtra("SEARCH_QUERY");
            AlartSearchFragment localAlartSearchFragment;
            if (text != null)
            {
                localAlartSearchFragment = new AlartSearchFragment();
                ViewUtils.setStringArgument("SEARCH_QUERY", text, localAlartSearchFragment);
            }
            else
            {
                // Without a query the fragment still gets an arguments bundle, only an empty one.
                localAlartSearchFragment = new AlartSearchFragment();
                ViewUtils.setEmptyArguments(localAlartSearchFragment);
            }
            G localFragmentTransaction = getSupportFragmentManager().a();
            localFragmentTransaction.a(R.id.alart_pager, localAlartSearchFragment, AlartSearchFragment.TAG);
            localFragmentTransaction.a();
        }
    }

    /**
     * Starts the screen without SEARCH_QUERY, so onCreate takes the empty-arguments path; paramInt
     * is passed on as the request code.
     */
    public static void startForResult(i_2 paramFragment2, int paramInt)
    {
        paramFragment2.startActivityForResult(new Intent(paramFragment2.getContext(), AlartActivity.class), paramInt);
    }

    public static void startWithSearch(i_2 paramFragment2, int paramInt, String paramString)
    {
        Intent localIntent = new Intent(paramFragment2.getContext(), AlartActivity.class);
        localIntent.putExtra("SEARCH_QUERY", paramString);
        paramFragment2.startActivityForResult(localIntent, paramInt);
    }
}
