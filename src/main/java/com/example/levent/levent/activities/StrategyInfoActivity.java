/*
 * Shows a strategy's trading history. onCreate titles the screen with the strategy passed through
 * start(), then either requests the history by strategy id or, after recreation, rebuilds the list
 * from trades saved under PNL_MODELS_EXTRA. The pnlModels field is the list that
 * setupInformationList shows and onSaveInstanceState saves; the static accessors and
 * reloadInformation let code holding the activity replace that list and redraw. A receiver
 * registered in onCreate for one broadcast action is unregistered in onDestroy.
 */
package com.example.levent.levent.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.levent.listeners.StrategyInfoCloseReceiver;
import app.levent.listeners.StrategyInfoBackListener;
import app.levent.listeners.StrategyInfoLoadCallback;
import app.strategy.list.PnlAdapter;
import app.model.Trade;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.List;

public class StrategyInfoActivity extends AppCompatActivity {
    private static final String STRATEGY_EXTRA = "STRATEGY_EXTRA";
    private static final String TAG = StrategyInfoActivity.class.getSimpleName();
    private static final String PNL_MODELS_EXTRA = "PNL_MODELS_EXTRA";
    /**
     * Null until the history is set or restored; onCreate treats null as not loaded and sends a
     * request.
     */
    public List<Trade> pnlModels;
    public RecyclerView informationList;

    public BroadcastReceiver receiver = new StrategyInfoCloseReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levent_activity_strategy_info);

        // Required: label and id are dereferenced below. Launch through start() so the key
        // matches.
        ComplexStrategy strategy = getIntent().getParcelableExtra(STRATEGY_EXTRA);

        IntentFilter closeIntentFilter = new IntentFilter();
        closeIntentFilter.addAction("fibi.intent.action.FIBITIMEOUT_ACTION");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(receiver, closeIntentFilter);

        TextView amounTextView = (TextView) findViewById(R.id.volume_symbol_history);
        TextView valueTextView = (TextView) findViewById(R.id.value_trading_history);
        TextView actionTextView = (TextView) findViewById(R.id.action_symbol_history);
        TextView strategyName = (TextView) findViewById(R.id.name_strategy_toolbar);

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        informationList = (RecyclerView) findViewById(R.id.information_rv);


        // The font file is loaded from assets under the name held in a string resource, and
        // applied to the three header labels and the title.
        Typeface AppRegular = Typeface.createFromAsset(getAssets(), getString(R.string.levent_reforma_regular));

        amounTextView.setTypeface(AppRegular);
        valueTextView.setTypeface(AppRegular);
        actionTextView.setTypeface(AppRegular);
        strategyName.setTypeface(AppRegular);

        strategyName.setText(strategy.label);

        backButton.setOnClickListener(new StrategyInfoBackListener(this));

        // A fresh start requests the history by strategy id. A recreation reuses the saved models,
        // when there are any, without a request.
        if (savedInstanceState != null) {
            // Null when nothing was saved under the key, which leads to a fresh request below.
            pnlModels = savedInstanceState.getParcelableArrayList(PNL_MODELS_EXTRA);
        }
        if (pnlModels == null) {
            ViewUtils.getApi(this).getTradingHistory(strategy.id).enqueue(new StrategyInfoLoadCallback(this));
        } else {
            setupInformationList();
        }

    }

    public static List getPnlModels(StrategyInfoActivity activity) {
        return activity.pnlModels;
    }

    /**
     * Returns its argument, so a caller can store the list and use it in one expression.
     */
    public static List setPnlModels(StrategyInfoActivity activity, List pnlModels) {
        activity.pnlModels = pnlModels;
        return pnlModels;
    }

    public static void start(Context context, ComplexStrategy strategy) {
        Intent starter = new Intent(context, StrategyInfoActivity.class);
        starter.putExtra(STRATEGY_EXTRA, strategy);
        context.startActivity(starter);
    }

    /**
     * Builds a new adapter over the current pnlModels each time instead of updating an old one, so
     * it must be called again after the field changes.
     */
    public final void setupInformationList() {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        informationList.setLayoutManager(lm);
        RecyclerView.Adapter adapter = new PnlAdapter(this, pnlModels);
        informationList.setAdapter(adapter);
        informationList.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Static redraw entry for classes holding the activity; pnlModels should be set first, for
     * example through setPnlModels.
     */
    public static void reloadInformation(StrategyInfoActivity activity) {
        activity.setupInformationList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The cast needs the field to be an ArrayList or null. A null list is saved as null, so
        // the recreated activity requests the history again.
        outState.putParcelableArrayList(PNL_MODELS_EXTRA, (ArrayList<? extends Parcelable>) pnlModels);
    }


}
