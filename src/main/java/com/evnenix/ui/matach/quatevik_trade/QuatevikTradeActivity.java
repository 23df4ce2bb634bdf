/*
 * Runs the buy or sell flow for one currency, choosing its first fragment from the intent extras
 * and later stacking a details fragment on top when an in-app broadcast arrives. On first
 * creation, buy mode opens QuatevikTradeFragment. Sell mode opens it directly for a single selling
 * account and otherwise shows ChooseAccountTypeFragment. Back closes the activity unless the main
 * trade fragment is showing, a RESULT_OK from a started activity also closes it, and other results
 * go to the fragment in mainLayout.
 */
package com.evnenix.ui.matach.quatevik_trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;

import app.databinding.BaseFibiActivity;
import app.quatevik.trade.ChooseAccountTypeFragment;
import app.quatevik.trade.QuatevikTradeFragment;
import app.core.ui.matach.trade.TradeDataFragment;

import com.evnenix.R;
import com.evnenix.data.QuatevikData;

public class QuatevikTradeActivity extends BaseFibiActivity {

    private DetailsReceiver detailsReceiver;

    private QuatevikData.CurrenciesEntity currency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        // currency is null when the caller passed no currency data; the branches below handle null
        // separately.
        currency = getIntent().getParcelableExtra("EXTRA_CURRENCY_DATA");

        boolean isSell = getIntent().getBooleanExtra("EXTRA_MODE_SELL", false);
        if (savedInstanceState != null) {
            // The fragment manager restores the fragments that were already shown.
        }
        else if (!isSell) {
            // With currency data the id comes from its currency type; without it, the id comes
            // from the EXTRA_CURRENCY_ID string extra, which may itself be absent. Both branches
            // use the tag that onBackPressed looks up.
            if (currency != null) {
                QuatevikTradeFragment fragment = new QuatevikTradeFragment();
                fragment.requireArguments().putString("CURRENCY_ID_KEY", currency.getCurrencyType());
                fragment.requireArguments().putBoolean("IS_SELL_KEY", false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.mainLayout, fragment, "QuatevikTradeMainFragmentTag");
                ft.commit();
            }
            else {
                String currencyId = getIntent().getStringExtra("EXTRA_CURRENCY_ID");
                QuatevikTradeFragment fragment = new QuatevikTradeFragment();
                fragment.requireArguments().putString("CURRENCY_ID_KEY", currencyId);
                fragment.requireArguments().putBoolean("IS_SELL_KEY", false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.mainLayout, fragment, "QuatevikTradeMainFragmentTag");
                ft.commit();
            }
        }
        else {
            // Only exactly one selling account skips the chooser. For example, a list of size 1
            // opens the trade fragment for element 0, while size 0, size 2 or a null currency
            // falls to the chooser, which then receives the possibly null currency.
            if (currency != null && currency.getAccountsWithSelling().size() == 1) {
                QuatevikTradeFragment fragment = QuatevikTradeFragment.newInstance(currency, currency.getAccountsWithSelling().get(0));
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.mainLayout, fragment, "QuatevikTradeMainFragmentTag");
                ft.commit();
            }
            else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.mainLayout, ChooseAccountTypeFragment.newInstance(currency), ChooseAccountTypeFragment.class.getName());
                ft.commit();
            }
        }
        // The receiver is registered after the first fragment is set up, and RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app. onDestroy unregisters it only when it exists.
        if (detailsReceiver == null) {
            detailsReceiver = new DetailsReceiver();
            IntentFilter filter = new IntentFilter("com.evnenix.QuatevikTradeDetailsFragment.BROADCAST_AGREED_RATED_TIMEOUT");
            registerReceiver(detailsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Only QuatevikTradeMainFragment instances get this tag, so the cast holds. Back behaves
     * normally only while that fragment is visible; otherwise, including on the chooser, the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        QuatevikTradeFragment fragment = (QuatevikTradeFragment) getSupportFragmentManager().findFragmentByTag("QuatevikTradeMainFragmentTag");
        if (fragment != null && fragment.isVisible()) {
            super.onBackPressed();
        }
        else {
            finish();
        }
    }

    @Override public Pair<String, String> getScreenTagPair() {
        // The mode is re-read from the intent on each call, so the screen tag matches the flow
        // that onCreate chose.
        boolean isSell = getIntent().getBooleanExtra("EXTRA_MODE_SELL", false);
        if (isSell) {
            return new Pair<>("/ForeignCurrencySell", getString(R.string.quatevik_trade_title_sell));
        }
        else {
            return new Pair<>("/ForeignCurrencyBuy", getString(R.string.quatevik_trade_title_buy));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from any started activity ends the whole trade flow, whatever the request
        // code.
        if (resultCode == RESULT_OK) {
            finish();
        }
        else {
            // Other results are passed by hand to the fragment now in mainLayout, which after a
            // details broadcast is the TradeDataFragment added on top.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainLayout);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Gives TradeDataFragment the broadcast's extras through ForeignStockCallback, holding the
     * same Bundle reference it was built with.
     */
    public class TradeExtrasCallback implements TradeDataFragment.ForeignStockCallback {
        public Bundle extras;

        public TradeExtrasCallback(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailsReceiver != null)
            unregisterReceiver(detailsReceiver);
    }

    /**
     * Builds a TradeDataFragment from the broadcast extras and the string from captureToString,
     * stored under "bitmap".
     */
    private class DetailsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The screen is captured before this handler hides or adds any fragment.
            String bitmap = ViewUtils.captureToString(QuatevikTradeActivity.this);
            Fragment lastFragment = getSupportFragmentManager().findFragmentByTag("QuatevikTradeDetailsFragmentTag");
            TradeExtrasCallback extrasCallback = new TradeExtrasCallback(intent.getExtras());
            TradeDataFragment fragment = new TradeDataFragment();
            ViewUtils.setEmptyArguments(fragment);
            fragment.requireArguments().putString("bitmap", bitmap);
            fragment.callback = extrasCallback;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The back stack entry lets Back undo this transaction, removing the data fragment and
            // showing the hidden one again.
            ft.addToBackStack(null);

            ft.hide(lastFragment);

            ft.add(R.id.mainLayout, fragment);
            // commitAllowingStateLoss lets the transaction run even if the broadcast arrives after
            // the activity saved its state, though that change is then not kept in the saved
            // state.
            ft.commitAllowingStateLoss();
        }
    }
}
