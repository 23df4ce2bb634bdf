/*
 * Shows the backtest screen for one strategy. onCreate reads a ComplexStrategy or a StrategyReport
 * plus a time flag from the launching Intent, titles the screen with the strategy label and, on
 * first creation only, adds either a BacktestTimeFragment or a BacktestingFragment to the pager
 * container. The three static starters build that Intent, each putting just one of the two models
 * under its key. A receiver registered in onCreate and unregistered in onDestroy reacts to one
 * broadcast action, so those two calls must stay paired.
 */
package com.example.levent.levent.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.levent.listeners.BeckTestingBackListener;
import app.levent.listeners.BeckTestingCloseReceiver;
import app.ui.listeners.BacktestTimeFragment;
import app.ui.listeners.BacktestingFragment;
import app.model.StrategyReport;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;

public class BeckTestingActivity extends AppCompatActivity {

  private static final String TAG = BeckTestingActivity.class.getSimpleName();
  /**
   * Extra keys shared by the static starters and onCreate; renaming one without the other leaves
   * that extra unread.
   */
  private static final String COMPLEX_STRATEGY_MODEL = "COMPLEX_STRATEGY_MODEL_EXTRA";
  private static final String BACKTESTING_MODEL = "BACKTESTING_MODEL_EXTRA";
  private static final String IS_TIME = "IS_TIME_EXTRA";
  public ComplexStrategy complexStrategy;
  public StrategyReport backtestingModel;
  public boolean isTimeBased;

  public BroadcastReceiver timeoutReceiver = new BeckTestingCloseReceiver(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.levent_activity_beck_testing);

    TextView nameStrategyTextView = (TextView) findViewById(R.id.name_yor_strategy_tv);

    complexStrategy = getIntent().getParcelableExtra(COMPLEX_STRATEGY_MODEL);
    backtestingModel = getIntent().getParcelableExtra(BACKTESTING_MODEL);
    // Defaults to true, so an Intent without the flag opens the time-based fragment.
    isTimeBased = getIntent().getBooleanExtra(IS_TIME, true);

    IntentFilter closeIntentFilter = new IntentFilter();
    closeIntentFilter.addAction("fibi.intent.action.FIBITIMEOUT_ACTION");
    registerReceiver(timeoutReceiver, closeIntentFilter);

    findViewById(R.id.back_button).setOnClickListener(new BeckTestingBackListener(this));

    // A StrategyReport carries its own strategy, so the report wins when present; the
    // complex-strategy starters leave it null and the plain strategy is used. At least one of the
    // two must be non-null, or reading the label fails.
    ComplexStrategy strategyInfo;
    if (backtestingModel != null) {
      strategyInfo = backtestingModel.complexStrategy;
    } else {
      strategyInfo = complexStrategy;
    }

    nameStrategyTextView.setText(strategyInfo.label);

    // Only on first creation: after recreation the fragment manager restores the fragment it
    // already holds, and adding here again would stack a second copy in the pager.
    if (savedInstanceState == null) {

      BacktestingFragment backtestingFragment;
      BacktestTimeFragment backtestingTimeFragment;

      if (isTimeBased) {

        backtestingTimeFragment = new BacktestTimeFragment();

        Bundle argument = new Bundle();
        // Passes complexStrategy, which only startComplexStrategy and
        // startComplexStrategyForResult put into the Intent.
        argument.putParcelable("COMPLEX_MODEL_EXTRA", complexStrategy);
        backtestingTimeFragment.setArguments(argument);

        getSupportFragmentManager().beginTransaction()
            .add(R.id.pager, backtestingTimeFragment, BacktestTimeFragment.TAG)
            .commit();

      } else {
        backtestingFragment = new BacktestingFragment();

        Bundle argument = new Bundle();
        // Passes the report, which only startBacktesting puts into the Intent.
        argument.putParcelable("MODEL_BACKTESTING_EXTRA", backtestingModel);
        backtestingFragment.setArguments(argument);

        getSupportFragmentManager().beginTransaction()
            .add(R.id.pager, backtestingFragment, BacktestingFragment.EMPTY)
            .commit();
      }
    }
  }

  public static void startBacktesting(Context context, boolean isTime, StrategyReport backtestingModel) {
    Intent starter = new Intent(context, BeckTestingActivity.class);
    starter.putExtra(BACKTESTING_MODEL, backtestingModel);
    starter.putExtra(IS_TIME, isTime);
    context.startActivity(starter);
  }

  public static void startComplexStrategy(Context context, boolean isTime, ComplexStrategy complexStrategy) {
    Intent starter = new Intent(context, BeckTestingActivity.class);
    starter.putExtra(COMPLEX_STRATEGY_MODEL, complexStrategy);
    starter.putExtra(IS_TIME, isTime);
    context.startActivity(starter);
  }

  /**
   * Builds the same Intent as startComplexStrategy, but launches it from the fragment, so the
   * result and requestCode come back to that fragment's onActivityResult.
   */
  public static void startComplexStrategyForResult(Fragment fragment, int requestCode, ComplexStrategy complexStrategy, boolean isTime) {
    Context context = fragment.getContext();
    Intent starter = new Intent(context, BeckTestingActivity.class);
    starter.putExtra(COMPLEX_STRATEGY_MODEL, complexStrategy);
    starter.putExtra(IS_TIME, isTime);
    fragment.startActivityForResult(starter, requestCode);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(timeoutReceiver);
  }

}
