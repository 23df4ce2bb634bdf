/*
 * Hosts a single BilateralFragment in the shared main layout and closes itself when the in-app
 * broadcast ending in BROADCAST_AGREED_RATED_TIMEOUT arrives. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it lives as long as the activity.
 */
package com.evnenix.ui.matach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.core.ui.matach.BilateralFragment;

import com.evnenix.R;

public class QuatevikBilateralActivity extends BaseFibiActivity {

    private FinishReceiver finishReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.mainLayout, new BilateralFragment());
        ft.commit();

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver. The same
        // action also closes QuatevikTradeRateTypeActivity and makes QuatevikTradeActivity show
        // its details fragment.
        if (finishReceiver == null) {
            finishReceiver = new FinishReceiver();
            IntentFilter filter = new IntentFilter("com.evnenix.QuatevikTradeDetailsFragment.BROADCAST_AGREED_RATED_TIMEOUT");
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    private class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
