/*
 * Shows the disclosure for a ComplexStrategy passed under the "model" extra and lets the user go
 * on from it. onCreate requests the disclosure for the primary strategy's instrument, with the
 * response going to DisclosureStrategyCallback; loadDisclosure sends the same request for the
 * secondary strategy to DisclosureSaveCallback. setupAdapter builds the list from the activity's
 * disclosure and primary strategy together with the detail and strategy passed in. The static
 * invoke helpers let listener and callback classes reach startStrategy and confirmOrder, each of
 * which enqueues one API call with its own callback.
 */
package com.example.levent.levent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.levent.listeners.DisclosureCloseListener;
import app.levent.listeners.DisclosureStartListener;
import app.levent.listeners.DisclosureStrategyCallback;
import app.levent.listeners.DisclosureStopCallback;
import app.levent.listeners.DisclosureSaveCallback;
import app.levent.listeners.DisclosureStopResponseCallback;
import app.strategy.list.DisclosureAdapter;
import app.model.Strategy;
import app.model.Position;
import app.model.ComplexStrategy;
import app.model.Instrument;

import com.example.levent.levent.R;

public class DisclosureActivity extends AppCompatActivity {
  /**
   * Set to an empty Position in onCreate; setupAdapter builds the list only while this is
   * non-null.
   */
  public Position disclosure;
  public Position disclosureDetail;
  public ComplexStrategy strategy;
  public RecyclerView recyclerView;
  public Button confirmButton;
  public ImageView backButton;
  public TextView strategyName;
  public DisclosureAdapter adapter;

  // Requests the disclosure for the second strategy of the model, if it has one.
  public static void loadDisclosure(DisclosureActivity activity) {
    Strategy strategy;
    // No secondary strategy means no request; the request is also skipped when the secondary has
    // no instrument.
    if ((strategy = activity.strategy.secondary) == null) {
      return;
    }

    Instrument instrument = strategy.instrument;
    if (instrument != null) {
      int instrumentId = instrument.instrumentId;
      int buySell = strategy.buySell;
      String marketId = instrument.marketId;
      int quantity = Integer.valueOf(strategy.defaultQuantity);

      ViewUtils.getApi(activity)
          .getDisclosure(instrumentId, buySell, marketId, quantity)
          .enqueue(new DisclosureSaveCallback(activity));
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    disclosure = new Position();
    // getExtras() must be non-null and hold the strategy under "model", since its label and
    // primary are dereferenced right after.
    strategy = getIntent().getExtras().getParcelable("model");

    setContentView(R.layout.activity_disclosure);
    backButton = (ImageView) findViewById(R.id.back_button);
    confirmButton = (Button) findViewById(R.id.confirm_button);
    recyclerView = (RecyclerView) findViewById(R.id.disclosure_recycler_view);
    strategyName = (TextView) findViewById(R.id.name_yor_strategy_tv);
    strategyName.setText(strategy.label);

    // This local shadows the field: from here on, strategy is the primary leg and this.strategy is
    // the whole model.
    Strategy strategy = this.strategy.primary;

    Instrument instrument = strategy.instrument;
    if (instrument != null) {
      int instrumentId = instrument.instrumentId;
      int buySell = strategy.buySell;
      String marketId = instrument.marketId;
      int quantity = Integer.valueOf(strategy.defaultQuantity);

      ViewUtils.getApi(this)
          .getDisclosure(instrumentId, buySell, marketId, quantity)
          .enqueue(new DisclosureStrategyCallback(this));
    }

    backButton.setOnClickListener(new DisclosureCloseListener(this));
    confirmButton.setOnClickListener(new DisclosureStartListener(this));
  }

  public static void setupAdapter(DisclosureActivity activity, Position disclosureDetail, Strategy strategy) {
    if (activity.disclosure != null) {
      // The adapter pairs the primary strategy with this.disclosure, and the caller's strategy
      // with disclosureDetail.
      activity.adapter = new DisclosureAdapter(activity.getApplicationContext(), activity.disclosure, activity.strategy.primary, disclosureDetail, strategy);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());

      // Declares that content changes do not resize the RecyclerView itself, which lets it skip a
      // full relayout.
      activity.recyclerView.setHasFixedSize(true);
      activity.recyclerView.setLayoutManager(layoutManager);
      activity.recyclerView.setAdapter(activity.adapter);
    }
  }

  /**
   * Static entry points so classes holding the activity can trigger the order confirmation and the
   * strategy start.
   */
  public static void invokeConfirmOrder(DisclosureActivity activity, int orderId) {
    activity.confirmOrder(orderId);
  }

  public static void invokeStartStrategy(DisclosureActivity activity, ComplexStrategy strategy) {
    activity.startStrategy(strategy);
  }

  /**
   * Enqueues the start request; the response goes to DisclosureStopCallback.
   */
  public final void startStrategy(ComplexStrategy strategy) {
    ViewUtils.getApi(DisclosureActivity.this).startStrategy(strategy).enqueue(new DisclosureStopCallback(DisclosureActivity.this));
  }

  /**
   * Enqueues the confirmation for the given order id; the response goes to
   * DisclosureStopResponseCallback.
   */
  public final void confirmOrder(int id) {
    ViewUtils.getApi(this)
        .confirmOrder(id)
        .enqueue(new DisclosureStopResponseCallback(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
