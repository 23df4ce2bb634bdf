/*
 * Hosts AlartSearchFragment below a back button and hands it the optional search query from the
 * launching intent; the static helpers start this screen for a result from a fragment, with or
 * without a query.
 */
package com.example.levent.levent.alart;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;
import app.alert.ui.AlartSearchFragment;
import app.alert.ui.BackClickListener;

import com.example.levent.levent.R;

public class AlartActivity extends AppCompatActivity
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

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (paramBundle == null)
        {
            String text = getIntent().getStringExtra("SEARCH_QUERY");
            AlartSearchFragment localAlartSearchFragment;
            // The query is passed on under the same SEARCH_QUERY key; without one the fragment
            // goes through setEmptyArguments instead.
            if (text != null)
            {
                localAlartSearchFragment = new AlartSearchFragment();
                ViewUtils.setStringArgument("SEARCH_QUERY", text, localAlartSearchFragment);
            }
            else
            {
                localAlartSearchFragment = new AlartSearchFragment();
                ViewUtils.setEmptyArguments(localAlartSearchFragment);
            }
            FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
            localFragmentTransaction.add(R.id.alart_pager, localAlartSearchFragment, AlartSearchFragment.TAG);
            localFragmentTransaction.commit();
        }
    }

    /**
     * Both helpers call startActivityForResult on the fragment, so the result comes back to that
     * fragment's onActivityResult with the given request code.
     */
    public static void startForResult(Fragment paramFragment2, int paramInt)
    {
        paramFragment2.startActivityForResult(new Intent(paramFragment2.getContext(), AlartActivity.class), paramInt);
    }

    public static void startWithSearch(Fragment paramFragment2, int paramInt, String paramString)
    {
        Intent localIntent = new Intent(paramFragment2.getContext(), AlartActivity.class);
        localIntent.putExtra("SEARCH_QUERY", paramString);
        paramFragment2.startActivityForResult(localIntent, paramInt);
    }
}
