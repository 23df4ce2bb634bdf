/*
 * Starts QuatevikTradeActivity in sell mode with no currency extras, so that activity opens its
 * account chooser, then finishes so no screen of its own remains.
 */
package com.evnenix.ui.matach.quatevik_trade;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.BaseFibiActivity;

public class QuatevikTradeSellActivity extends BaseFibiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, QuatevikTradeActivity.class)
                .putExtra("EXTRA_MODE_SELL", true));
        finish();
    }
}
