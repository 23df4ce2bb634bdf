/*
 * Shows a dialog that lists either deposit rows or withdrawal rows for one deposit, chosen by the
 * IsDeposit argument. One of two factories puts a list into the arguments. onCreate then reads the
 * mode and both lists, replacing a missing list with an empty one, and writes the title and
 * close-button text back into the arguments. createCenterView builds a RecyclerView whose nested
 * adapter gets only the list for the current mode, and onCreateView shows the header's status line
 * only in deposit mode. The close icon and the bottom button both end in closeDetails, which needs
 * the host to be FibiNewDepositsSingleDepositActivity.
 */
package app.deposit.action;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DepositsOverviewAlertItemBinding;
import app.databinding2.NewDeposistsOverviewDetailsAlertCenterViewBinding;
import app.databinding2.ScrollableCardsBase;
import app.account.DepositsResponse.DepositsMessage.DepositItem;
import app.account.WithdrawalsResponse.WithdrawalsMessage.WithdrawnItem;
import app.dialog.BaseAlertDialogFragment;
import app.navigation.SpanUtils;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class DepositDetailsAlertFragment extends BaseAlertDialogFragment {
   public NewDeposistsOverviewDetailsAlertCenterViewBinding centerViewBinding;
   public ScrollableCardsBase mainBinding;
   public ArrayList<DepositItem> depositsList;
   public ArrayList<WithdrawnItem> withdrawalList;
   /**
    * Read from the arguments in onCreate, before the view callbacks that branch on it; it is false
    * unless newDepositInstance was given true.
    */
   public boolean isDeposit;
   public HashMap _$_findViewCache;

   // Lets the host activity update its accessibility state, then closes the alert.
   public static final void closeDetails(DepositDetailsAlertFragment fragment) {
      ((FibiNewDepositsSingleDepositActivity) fragment.getActivity()).setLayoutsAccessibility(true);
      // The activity's back handling does the closing; the cast on the line above requires the
      // host to be FibiNewDepositsSingleDepositActivity, or it throws ClassCastException.
      fragment.getActivity().onBackPressed();
   }

   /**
    * Withdrawal factory: it never sets IsDeposit, so onCreate's getBoolean falls back to false and
    * the fragment runs in withdrawal mode, e.g. a list of 3 withdrawals gives 3 rows with no
    * status.
    */
   public static final DepositDetailsAlertFragment newWithdrawalInstance(ArrayList<WithdrawnItem> withdrawalArrayList) {
      Bundle args = new Bundle();
      args.putParcelableArrayList("WithdrawalList", withdrawalArrayList);
      DepositDetailsAlertFragment fragment = new DepositDetailsAlertFragment();
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The caller chooses the mode, so passing false with a deposit list gives withdrawal mode with
    * the empty withdrawal list from onCreate, that is, zero rows.
    */
   public static final DepositDetailsAlertFragment newDepositInstance(boolean isDeposit, ArrayList<DepositItem> depositsArrayList) {
      Bundle args = new Bundle();
      args.putParcelableArrayList("DepositsList", depositsArrayList);
      args.putBoolean("IsDeposit", isDeposit);
      DepositDetailsAlertFragment fragment = new DepositDetailsAlertFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View createCenterView(FrameLayout container, LayoutInflater inflater) {
      // Inflated with attachToRoot false; the root returned below is left for the caller to place
      // in container.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposists_overview_details_alert_center_view, container, false);
      this.centerViewBinding = (NewDeposistsOverviewDetailsAlertCenterViewBinding) binding;
      LinearLayoutManager mgr = new LinearLayoutManager(this.getContext());
      RecyclerView detailsDataList = this.centerViewBinding.detailsDataList;
      detailsDataList.setLayoutManager(mgr);
      // The adapter gets the same mode as the fragment and then only the matching list; the other
      // list field stays null, which its getItemCount and onBindViewHolder never read in that
      // mode.
      DepositDetailsAdapter adapter = new DepositDetailsAdapter(this.isDeposit);
      detailsDataList = this.centerViewBinding.detailsDataList;
      detailsDataList.setAdapter(adapter);
      if(this.isDeposit) {
         adapter.depositsList = this.depositsList;
      } else {
         adapter.withdrawalList = this.withdrawalList;
      }

      return this.centerViewBinding.getRoot();
   }

   public boolean getCloseButtonOnRightSide() {
      return false;
   }

   @Override
   public boolean hasTextContent() {
      return false;
   }

   @Override
   public boolean hasTwoButtons() {
      return false;
   }

   @Override
   public View.OnClickListener getSingleButtonListener() {
      // A new listener is created on each call, and each one holds this fragment so the click can
      // reach closeDetails.
      return new CloseButtonListener(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The close label and the title go into the arguments under SINGLE_BUTTON_TEXT_KEY and
      // TITLE_KEY, the same keys DepositsOverviewFragment fills for its alert; getArguments must
      // be non-null, which both factories ensure.
      this.getArguments().putString("SINGLE_BUTTON_TEXT_KEY", this.getString(R.string.general_close));
      this.isDeposit = this.getArguments().getBoolean("IsDeposit");
      String title = this.isDeposit
            ? this.getResources().getString(R.string.new_deposits_overview_single_deposit_deposits_details_link)
            : this.getResources().getString(R.string.new_deposits_overview_single_deposit_withdrawals_details_title);
      this.getArguments().putString("TITLE_KEY", title);
      // A missing key yields null, which is replaced by an empty list so getItemCount returns 0
      // instead of failing on null.
      ArrayList<DepositItem> deposits = this.getArguments().getParcelableArrayList("DepositsList");
      if(deposits == null) {
         deposits = new ArrayList<>();
      }

      this.depositsList = deposits;
      ArrayList<WithdrawnItem> withdrawals = this.getArguments().getParcelableArrayList("WithdrawalList");
      if(withdrawals == null) {
         withdrawals = new ArrayList<>();
      }

      this.withdrawalList = withdrawals;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates content_scrollable_alert_fragment as the whole dialog view, with attachToRoot
      // false so the returned root is attached by the framework.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.content_scrollable_alert_fragment, container, false);
      this.mainBinding = (ScrollableCardsBase) binding;
      LinearLayout headerLayout = this.mainBinding.headerLayout;
      // The header status shows only for deposits.
      headerLayout.setVisibility(View.VISIBLE);
      TextView status = this.mainBinding.status;
      // Deposit mode gives VISIBLE; withdrawal mode gives GONE, so the status takes no space in
      // the header.
      int visibility;
      if(this.isDeposit) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      status.setVisibility(visibility);
      return this.mainBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears any cached view lookups so they do not point at views of the destroyed layout.
      HashMap findViewCache = this._$_findViewCache;
      if(findViewCache != null) {
         findViewCache.clear();
      }

   }

   @Override
   public void setupCloseButton(final ImageView closeView) {
      // super runs first and the listener is set afterwards, so CloseClickListener replaces any
      // click listener the base set, since a View keeps one OnClickListener.
      super.setupCloseButton(closeView);
      closeView.setOnClickListener(new CloseClickListener(this));
   }

   /**
    * Renders one row per item of the mode's list; the mode is fixed at construction, while
    * createCenterView assigns the list fields afterwards, so they must be set before the first
    * layout pass asks for the count.
    */
   private static final class DepositDetailsAdapter extends RecyclerView.Adapter {
      public ArrayList<DepositItem> depositsList;
      public ArrayList<WithdrawnItem> withdrawalList;
      /**
       * Captured from the parent in onCreateViewHolder; onBindViewHolder relies on RecyclerView
       * creating a holder before it binds one.
       */
      public Context context;
      public final boolean isDeposit;

      public DepositDetailsAdapter(boolean isDeposit) {
         this.isDeposit = isDeposit;
      }

      @Override
      public int getItemCount() {
         ArrayList list;
         if(this.isDeposit) {
            list = this.depositsList;
         } else {
            list = this.withdrawalList;
         }

         return list.size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         DepositDetailViewHolder depositHolder = (DepositDetailViewHolder) holder;
         View root = depositHolder.binding.getRoot();
         ArrayList list;
         if(this.isDeposit) {
            list = this.depositsList;
         } else {
            list = this.withdrawalList;
         }

         int size = list.size();
         // The background is chosen from the row's position and the list size, e.g. position 0 of
         // size 3 versus position 2 of size 3.
         root.setBackground(SpanUtils.getItemBackground(position, size, this.context));
         TextView textView;
         String text;
         // Both branches fill date; deposits route the status text and withdrawals route the sum
         // through the shared textView/text pair set below.
         if(this.isDeposit) {
            DepositItem deposit = this.depositsList.get(position);
            depositHolder.binding.date.setText(deposit.depositsDate);
            depositHolder.binding.amount.setText(deposit.depositsSum);
            textView = depositHolder.binding.status;
            text = deposit.depositsStatus;
         } else {
            WithdrawnItem withdrawal = this.withdrawalList.get(position);
            // Status visibility is never restored in the deposit branch, which holds because one
            // adapter only ever binds one mode.
            depositHolder.binding.status.setVisibility(View.GONE);
            depositHolder.binding.date.setText(withdrawal.withdrawnDate);
            textView = depositHolder.binding.amount;
            text = withdrawal.withdrawnSum;
         }

         textView.setText(text);
         // The description reads back the text now shown in date, amount and status, each paired
         // with its label resource, so it matches what was just bound.
         AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(this.context);
         builder.addSubject(depositHolder.binding.date.getText(), R.string.new_deposits_overview_details_alert_date_contDesc);
         builder.addSubject(depositHolder.binding.amount.getText(), R.string.new_deposits_overview_details_alert_amount_contDesc);
         builder.addSubject(depositHolder.binding.status.getText(), R.string.new_deposits_overview_details_alert_status_contDesc);
         View itemRoot = depositHolder.binding.getRoot();
         itemRoot.setContentDescription(builder.build());
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Stores the context for onBindViewHolder and inflates with attachToRoot false, since
         // RecyclerView adds item views itself.
         this.context = parent.getContext();
         View itemView = LayoutInflater.from(this.context).inflate(R.layout.new_deposits_overview_details_atert_list_item, parent, false);
         return new DepositDetailViewHolder(itemView);
      }

      public final class DepositDetailViewHolder extends RecyclerView.ViewHolder {
         public final DepositsOverviewAlertItemBinding binding;

         public DepositDetailViewHolder(View itemView) {
            super(itemView);
            // Binds the existing item view instead of inflating a new one, so the binding and
            // itemView share the same views.
            this.binding = DepositsOverviewAlertItemBinding.bind(itemView);
         }
      }
   }
}
