/*
 * Hosts the strategy create-and-edit wizard. onCreate chooses the first screen from the Intent:
 * without a strategy extra it adds a SecondStepFragment, and with one it adds a ProfileFragment
 * set up for editing. saveStrategy later picks the edit or add API call by whether that same extra
 * exists, so startCreate and startEdit decide both the first screen and the save call. Both
 * starters launch for a result from a fragment. A receiver registered in onCreate is unregistered
 * in onDestroy.
 */
package com.example.levent.levent.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.levent.listeners.CreateStrategyCloseReceiver;
import app.levent.listeners.CreateStrategyBackListener;
import app.levent.listeners.StrategySaveCallback;
import app.ui.listeners.SecondStepFragment;
import app.ui.listeners.ProfileFragment;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;
import com.example.levent.levent.rest.LeventApi;

import app.intent.ViewUtils;

public class CreateStrategyActivity extends AppCompatActivity {
  private static final String STRATEGY_MODEL = "STRATEGY_MODEL_EXTRA";
  private static final String IS_EDITABLE = "IS_EDITABLE_EXTRA";
  private static final String TAG = CreateStrategyActivity.class.getSimpleName();

  public BroadcastReceiver receiver = new CreateStrategyCloseReceiver(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.levent_activity_create_strategy);

    IntentFilter closeIntentFilter = new IntentFilter();
    closeIntentFilter.addAction("fibi.intent.action.FIBITIMEOUT_ACTION");
    // Registered here and unregistered in onDestroy; the two calls must stay paired over the
    // activity's life.
    registerReceiver(receiver, closeIntentFilter);

    findViewById(R.id.back_button).setOnClickListener(new CreateStrategyBackListener(this));

    ComplexStrategy strategy = (ComplexStrategy) getIntent().getParcelableExtra(STRATEGY_MODEL);
    // Defaults to false when the launching Intent carries no flag, as with startCreate.
    boolean isEditable = getIntent().getBooleanExtra(IS_EDITABLE, false);

    // Only on first creation: after recreation the fragment manager restores the step already
    // shown, and adding again would stack a second fragment.
    if (savedInstanceState == null) {

      if (strategy == null) {
        showFirstStep();
      } else {
        showEditStep(strategy, isEditable);
      }
    }
  }


  public void showFirstStep() {
    FragmentManager fm = getSupportFragmentManager();

    // Created before the check but added only when no fragment with this tag exists, so a repeated
    // call leaves the current step in place.
    SecondStepFragment secondFragment = SecondStepFragment.newInstance(false, null);

    Fragment prevFragment = fm.findFragmentByTag(SecondStepFragment.TAG);

    if (prevFragment == null) {
      fm.beginTransaction()
          .add(R.id.steps_pager, secondFragment, SecondStepFragment.TAG)
          .commit();
    }
  }

  public void showEditStep(ComplexStrategy strategy, boolean isEditable) {

    ProfileFragment fragment = new ProfileFragment();

    // These keys must match the ones ProfileFragment reads. Every entry from here marks the
    // strategy as opened for edit, not yet edited, and coming from the strategy list.
    Bundle arguments = new Bundle();
    arguments.putBoolean("EDITABLE_EXTRA", isEditable);
    arguments.putParcelable("STRATEGY_EXTRA", strategy);
    arguments.putBoolean("IS_FOR_EDIT_EXTRA", true);
    arguments.putBoolean("IS_EDITED_EXTRA", false);
    arguments.putBoolean("IS_FROM_LIST_OF_STRATEGIES", true);

    fragment.setArguments(arguments);

    getSupportFragmentManager().beginTransaction()
        .add(R.id.steps_pager, fragment, ProfileFragment.TAG)
        .commit();

  }

  /**
   * Puts no extras, so onCreate shows the first step and saveStrategy chooses addStrategy.
   */
  public static void startCreate(Fragment fragment, int requestCode) {
    Context context = fragment.getContext();
    Intent starter = new Intent(context, CreateStrategyActivity.class);
    fragment.startActivityForResult(starter, requestCode);
  }

  /**
   * The strategy extra set here makes onCreate show the edit step and saveStrategy call
   * editStrategy.
   */
  public static void startEdit(Fragment fragment, int requestCode, ComplexStrategy strategy, boolean isEditable) {
    Context context = fragment.getContext();
    Intent starter = new Intent(context, CreateStrategyActivity.class);
    starter.putExtra(STRATEGY_MODEL, strategy);
    starter.putExtra(IS_EDITABLE, isEditable);
    fragment.startActivityForResult(starter, requestCode);
  }

  /**
   * The summary's save: a strategy opened for edit (startEdit) is sent to editStrategy, a new one to
   * addStrategy; the answer closes the wizard with its result (StrategySaveCallback).
   */
  public void saveStrategy(ComplexStrategy strategy) {
    LeventApi service = ViewUtils.getApi(this);
    if (getIntent().hasExtra(STRATEGY_MODEL)) {
      service.editStrategy(strategy).enqueue(new StrategySaveCallback<>(this));
    } else {
      service.addStrategy(strategy).enqueue(new StrategySaveCallback<>(this));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
  }
}
