/*
 * Shows exchange rates under a header built in code and asks for fresh rates each time the screen
 * resumes. onResume turns on the header's progress bar and queues an ExchangeRatesRequest on the
 * application session, with this activity as its listener. onSuccess and onError pass the outcome
 * to task objects that run on the UI thread. getHeader gives code outside the activity access to
 * the private header.
 */
package com.evnenix.ui.matach;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.databinding.BaseFibiActivity;
import api.request.ExchangeRatesRequest;
import app.network.result.NetworkResult;
import app.core.ui.matach.ExchangeRatesErrorTask;
import app.core.ui.matach.ExchangeRatesSuccessTask;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ExchangeRatesData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class QuatevikExchangeRatesActivity extends BaseFibiActivity implements ExchangeRatesRequest.ExchangeRatesListener {
    private FibiHeader header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        FrameLayout mainLayout = findViewById(R.id.mainLayout);
        header = new FibiHeader(this, null, 0);
        header.setSubtitle("");
        mainLayout.addView(header);

    }

    public static FibiHeader getHeader(QuatevikExchangeRatesActivity activity) {
        return activity.header;
    }

    @Override public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onSuccess(ExchangeRatesData result) {
        // runOnUiThread lets the task touch views whichever thread delivered the callback.
        runOnUiThread(new ExchangeRatesSuccessTask(this, result));
    }

    @Override
    public void onError(NetworkResult result) {
        runOnUiThread(new ExchangeRatesErrorTask(this, result));
    }

    @Override
    public void onResume() {
        super.onResume();
        header.setProgressBarVisibility(true);
        ((FibiApplication) getApplication()).getSession().enqueue(new ExchangeRatesRequest(this));
    }

}
