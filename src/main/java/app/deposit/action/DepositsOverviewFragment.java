/*
 * Shows a deposits summary: a total value with its accessibility description, a fund-total line,
 * an underlined more-info link and a list of deposits. newInstance parcels a
 * DepositSummaryResponse into the arguments, onCreate reads it back, and onCreateView fills the
 * header and hands the response to DepositsOverviewAdapter along with a click handler. Clicking a
 * deposit starts the single-deposit activity for result, and a RESULT_OK carrying
 * OVERVIEW_DEPOSITS_DATA_EXTRA triggers the OverviewCallback. The more-info link goes through
 * MoreInfoClickListener to showMoreInfo, which adds a ScrollableAlertFragment over the content.
 */
package app.deposit.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.ValueListBindingBase;
import app.account.DepositSummaryResponse;
import app.account.DepositSummaryResponse.DepositSummaryMessage;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.ScrollableAlertFragment;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;
import com.evnenix.ui.views.AmountTextView;

import java.util.HashMap;

public final class DepositsOverviewFragment extends PermissionFragment {
   public ValueListBindingBase mainBinding;
   public DepositSummaryResponse overviewDepositsData;
   /**
    * Assigned from outside this class, if at all; onActivityResult checks it for null before use.
    */
   public DepositsOverviewFragment.OverviewCallback listener;
   public HashMap _$_findViewCache;

   public final void showMoreInfo() {
      // getArguments() must return a Bundle here, or the putString calls below throw
      // NullPointerException.
      ScrollableAlertFragment mgr = ScrollableAlertFragment.newInstance(false);
      String title = this.getString(R.string.new_deposits_overview_single_deposit_more_info_link);
      mgr.getArguments().putString("TITLE_KEY", title);
      String content = this.getString(R.string.new_deposits_overview_single_deposit_more_info_content);
      mgr.getArguments().putString("CONTENT_KEY", content);
      String buttonText = this.getString(R.string.general_close);
      mgr.getArguments().putString("SINGLE_BUTTON_TEXT_KEY", buttonText);
      // Shows the alert above the screen content, on the back stack.
      FragmentManager fragmentManager = this.getParentFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The tag DepositAlert lets the fragment manager look this alert up by tag.
      transaction.add(android.R.id.content, mgr, "DepositAlert");
      transaction.addToBackStack(null);
      transaction.commit();
      // commit only schedules the transaction, so assigning the callback right after it still
      // happens before the alert is attached on the main thread.
      mgr.callback = new DepositsOverviewFragment.AlertDismissCallback();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 1 matches startActivityForResult in DepositClickHandler.
      if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
         // Assumes a non-null result Intent whenever the result is RESULT_OK; a result without the
         // extra is ignored.
         if(data.hasExtra("OVERVIEW_DEPOSITS_DATA_EXTRA")) {
            // Only read here; the listener is not handed the returned data.
            DepositSummaryResponse overviewDepositsData = (DepositSummaryResponse) data.getParcelableExtra("OVERVIEW_DEPOSITS_DATA_EXTRA");
            DepositsOverviewFragment.OverviewCallback listener = this.listener;
            if(listener != null) {
               // The listener reloads the overview, so the changed deposit shows its new state.
               listener.onDepositsUpdated();
            }
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The key matches the one newInstance writes; a fragment created without newInstance has
      // null arguments and fails here.
      Parcelable parcelable = this.getArguments().getParcelable("newDepositOverviewDepositsData");
      this.overviewDepositsData = (DepositSummaryResponse) parcelable;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_overview_fragment, container, false);
      this.mainBinding = (ValueListBindingBase) binding;
      TextView value = this.mainBinding.value;
      // overviewDepositsData must be non-null here; the total comes from getAllValueSum, and the
      // fund line below uses the message's allFundSum as the single format argument of
      // new_deposits_overview_all_fund.
      value.setText(this.overviewDepositsData.getAllValueSum());
      this.mainBinding.value.setCurrency(0);
      TextView allFundSum = this.mainBinding.allFundSum;
      Object[] formatArgs = new Object[1];
      BaseResponseData responseData = this.overviewDepositsData;
      formatArgs[0] = ((DepositSummaryMessage) responseData.message).allFundSum;
      allFundSum.setText(this.getString(R.string.new_deposits_overview_all_fund, formatArgs));
      String text = this.getResources().getString(R.string.new_deposits_overview_single_deposit_more_info_link);
      SpannableStringBuilder span = new SpannableStringBuilder(text);
      // An UnderlineSpan from 0 to text.length() with flags 0 underlines the whole label, e.g. all
      // 9 characters of a 9-character string.
      span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
      TextView moreInfoLink = this.mainBinding.moreInfoLink;
      // LinkMovementMethod lets the TextView handle link spans; the click itself is handled by
      // MoreInfoClickListener.
      moreInfoLink.setMovementMethod(new LinkMovementMethod());
      moreInfoLink = this.mainBinding.moreInfoLink;
      moreInfoLink.setText(span);
      this.mainBinding.moreInfoLink.setOnClickListener(new MoreInfoClickListener(this));
      // The adapter gets the whole response plus a DepositClickHandler, whose onDepositSelected
      // opens the single-deposit screen.
      DepositsOverviewAdapter adapter = new DepositsOverviewAdapter(this.overviewDepositsData, new DepositsOverviewFragment.DepositClickHandler());
      Context context = this.getContext();
      LinearLayoutManager manager = new LinearLayoutManager(context);
      RecyclerView recyclerView = this.mainBinding.overviewDepositsRecyclerView;
      recyclerView.setLayoutManager(manager);
      recyclerView = this.mainBinding.overviewDepositsRecyclerView;
      recyclerView.setAdapter(adapter);
      AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(this.getActivity());
      AmountTextView amount = this.mainBinding.value;
      // Built from the value text already set above, so the spoken amount matches the displayed
      // getAllValueSum text.
      builder.addPrice(amount.getText(), null, R.string.new_deposits_withdraw_current_value, false, false);
      value = this.mainBinding.value;
      value.setContentDescription(builder.build());
      return this.mainBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap findViewCache = this._$_findViewCache;
      if(findViewCache != null) {
         findViewCache.clear();
      }

   }

   /**
    * Stores the response under newDepositOverviewDepositsData, the key onCreate reads, so the
    * fragment must be created through this factory.
    */
   public static final DepositsOverviewFragment newInstance(DepositSummaryResponse overviewDepositsData) {
      Bundle args = ViewUtils.bundleParcelable("newDepositOverviewDepositsData", overviewDepositsData);
      DepositsOverviewFragment overviewFragment = new DepositsOverviewFragment();
      overviewFragment.setArguments(args);
      return overviewFragment;
   }

   /**
    * Static entry that MoreInfoClickListener uses to reach showMoreInfo.
    */
   public static final void openMoreInfo(DepositsOverviewFragment fragment) {
      fragment.showMoreInfo();
   }

   /**
    * onDepositsUpdated is the only signal sent after the single-deposit screen returns RESULT_OK
    * with overview data.
    */
   public interface OverviewCallback {
      void onDepositsUpdated();
   }

   public final class AlertDismissCallback implements ScrollableAlertFragment.ScrollableAlertCallback {
      /**
       * Holds the outer fragment; showMoreInfo installs a new instance as the alert's callback
       * each time it opens the alert.
       */
      public final DepositsOverviewFragment depositsOverviewFragment = DepositsOverviewFragment.this;
   }

   public final class DepositClickHandler implements DepositsOverviewAdapter.OverviewItemClickListener {
      /**
       * Packs the selected deposit, the combined flag and both coin names as extras, then starts
       * the activity with request code 1 so onActivityResult can match the reply.
       */
      public void onDepositSelected(CoinDeposit deposit, boolean isCombined, String coinNameEng, String shortCoinName) {
         Context ctx = DepositsOverviewFragment.this.getContext();
         Intent singleDepositIntent = new Intent(ctx, FibiNewDepositsSingleDepositActivity.class);
         singleDepositIntent.putExtra("NewDepositKeyExtra", deposit);
         singleDepositIntent.putExtra("IsCombinedKeyExtra", isCombined);
         singleDepositIntent.putExtra("EnglishCoinNameKeyExtra", coinNameEng);
         singleDepositIntent.putExtra("HebCoinNameKeyExtra", shortCoinName);
         DepositsOverviewFragment.this.startActivityForResult(singleDepositIntent, 1, null);
      }
   }
}
