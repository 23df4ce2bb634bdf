/*
 * Hosts RateTypeFragment, passes on any result that is not cancelled from the activities it
 * starts, and closes when the shared BROADCAST_AGREED_RATED_TIMEOUT broadcast arrives. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.evnenix.ui.matach.quatevik_trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.core.ui.matach.trade.RateTypeFragment;

import com.evnenix.R;

public class QuatevikTradeRateTypeActivity extends BaseFibiActivity{
    private CloseReceiver closeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.mainLayout, new RateTypeFragment());
        ft.commit();

        if (closeReceiver == null) {
            closeReceiver = new CloseReceiver();
            IntentFilter filter = new IntentFilter("com.evnenix.QuatevikTradeDetailsFragment.BROADCAST_AGREED_RATED_TIMEOUT");
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child leaves this screen open. Any other code, such as RESULT_OK, becomes
        // this activity's own result before it finishes, so its caller sees the same outcome.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }

    @Override public boolean isSessionValid() {
        return false;
    }

    private class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }
}
