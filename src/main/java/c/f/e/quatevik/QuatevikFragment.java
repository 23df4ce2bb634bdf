/*
 * Shows foreign currency account balances: it builds an expandable list with a totals header and a
 * notes footer, requests the account data in the background, and fills the views when a response
 * arrives. The request callback stores the data in the fragment and posts a QuatevikDataUpdater to
 * the UI thread, which installs a CurrenciesAdapter whose group rows carry buy and sell buttons. A
 * pinch-in on the list passes the stored data to the host activity through QuatevikListener. The
 * views must be bound in onViewCreated before the request is sent, since the updater reads them.
 */
package c.f.e.quatevik;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.intent.ViewUtils;
import api.request.AdRequest;
import api.request.ForeignCurrencyAccountRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.QuatevikData;
import com.evnenix.data.QuatevikData.AccountsEntity;
import com.evnenix.data.QuatevikData.CurrenciesEntity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;

import java.util.Iterator;
import java.util.List;

public class QuatevikFragment extends PermissionFragment {
    public TextView totalAmount;
    public TextView totalAmountDollars;
    public TextView withdrawBalanceTitle;
    public LayoutInflater inflater;
    public ExpandableListView expandableList;
    public CommentsAndClarificationsView commentsView;
    /**
     * Latest response, set by the callback before the UI update is posted; null until one arrives,
     * and handed to the host on a pinch-in.
     */
    public QuatevikData data;
    /**
     * Host activity cast to QuatevikListener in onAttach; stays null when the host does not
     * implement it.
     */
    public QuatevikListener listener;

    /**
     * These static accessors let the updater and listeners in this package reach the fragment's
     * fields.
     */
    public static QuatevikData getData(QuatevikFragment fragment) {
        return fragment.data;
    }

    public static QuatevikData setData(QuatevikFragment fragment, QuatevikData data) {
        fragment.data = data;
        return data;
    }

    public static TextView getTotalAmount(QuatevikFragment fragment) {
        return fragment.totalAmount;
    }

    public static TextView getTotalAmountDollars(QuatevikFragment fragment) {
        return fragment.totalAmountDollars;
    }

    public static TextView getWithdrawBalanceTitle(QuatevikFragment fragment) {
        return fragment.withdrawBalanceTitle;
    }

    public static CommentsAndClarificationsView getCommentsView(QuatevikFragment fragment) {
        return fragment.commentsView;
    }

    public static ExpandableListView getExpandableList(QuatevikFragment fragment) {
        return fragment.expandableList;
    }

    public static QuatevikListener getListener(QuatevikFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // A host without QuatevikListener only logs the cast failure; the listener stays null
            // and pinch-ins then do nothing.
            this.listener = (QuatevikListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null root, the parent container does not apply the layout's root layout
        // parameters.
        return inflater.inflate(R.layout.quatevik_main_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The host is cast to BaseActivity to show the progress bar, which QuatevikDataUpdater
        // hides once data is shown.
        Activity activity = getActivity();
        ((BaseActivity) activity).setProgressBarVisibile(true);
        this.expandableList =  view.findViewById(R.id.quatevikMainExpandableList);
        this.inflater = activity.getLayoutInflater();
        // Header and footer are inflated on their own and added to the list so they scroll with
        // the rows; their child views are kept in fields for the updater.
        LinearLayout header = (LinearLayout) this.inflater.inflate(R.layout.quatevik_main_header, null);
        LinearLayout footer = (LinearLayout) this.inflater.inflate(R.layout.quatevik_main_footer, null);
        this.totalAmount =  header.findViewById(R.id.quatevikTotalAmount);
        this.totalAmountDollars =  header.findViewById(R.id.quatevikTotalAmountDollars);
        this.withdrawBalanceTitle =  header.findViewById(R.id.withdrawBalanceTitle);
        this.commentsView =  footer.findViewById(R.id.quatevikMainComments);
        this.expandableList.addHeaderView(header);
        this.expandableList.addFooterView(footer);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(activity, new ScaleListener());
        int sdkInt = Build.VERSION.SDK_INT;
        // Quick scale (double tap then drag) is turned off, so only a two-finger pinch counts as a
        // scale gesture.
        scaleGestureDetector.setQuickScaleEnabled(false);
        // The data request is enqueued right after this, once every view field is set, so a
        // response never finds them null.
        this.expandableList.setOnTouchListener(new AgreementFragment(this, scaleGestureDetector));
        ((FibiApplication) activity.getApplication()).getSession().enqueue(new ForeignCurrencyAccountRequest(new QuatevikDataCallback()));
    }

    /**
     * Receives the account data request result; it stores the data and posts UI work to the
     * activity's thread, skipping the UI step when the fragment is not added or has no activity.
     */
    class QuatevikDataCallback implements ForeignCurrencyAccountRequest.Listener {

        public QuatevikDataCallback() {
        }

        // Outer fragment, used by the UI-thread updater.
        QuatevikFragment getFragment() {
            return QuatevikFragment.this;
        }

        @Override
        public void onError(NetworkResult networkResult) {
            boolean handled = false;
            // A result that still reports success with a non-null response is treated as data; the
            // cast means the response must be a QuatevikData.
            if (networkResult.isSuccess()) {
                BaseResponseData response = networkResult.response;
                if (response != null) {
                    QuatevikData quatevikData = (QuatevikData) response;
                    // At least one currency runs the same path as onSuccess.
                    if (quatevikData.getCurrencies().size() > 0) {
                        Activity activity = QuatevikFragment.this.getActivity();
                        QuatevikFragment.this.data = quatevikData;
                        String notes = "";
                        for (String listLine : quatevikData.getLegalNotes()) {
                            notes = ViewUtils.concatThreeStrings(notes, "", listLine);
                        }
                        if (activity != null && QuatevikFragment.this.isAdded()) {
                            activity.runOnUiThread(new QuatevikDataUpdater(this, quatevikData, notes, activity));
                        }
                        handled = true;
                    } else if (networkResult.isRecoverable()) {
                        FragmentActivity activity = QuatevikFragment.this.getActivity();
                        if (QuatevikFragment.this.isAdded() && activity != null) {
                            ((BaseActivity) activity).sendAdRequest(AdRequest.AdPlacement.FOREIGN_EMPTY_WORLD);
                        }
                        handled = true;
                    }
                }
            }
            // Failed results, null responses and empty non-recoverable lists all reach
            // QuatevikErrorHandler on the UI thread.
            if (!handled) {
                FragmentActivity activity2 = QuatevikFragment.this.getActivity();
                if (activity2 != null && QuatevikFragment.this.isAdded()) {
                    activity2.runOnUiThread(new QuatevikErrorHandler(this, activity2, networkResult));
                }
            }
        }

        @Override
        public void onSuccess(QuatevikData quatevikData) {
            Activity activity = QuatevikFragment.this.getActivity();
            // Data is stored even when the fragment is detached, so the field always holds the
            // latest successful response.
            QuatevikFragment.this.data = quatevikData;
            String notes = "";
            // The legal notes are folded into one string starting from empty; with no notes it
            // stays empty and the updater hides the comments view.
            for (String listLine : quatevikData.getLegalNotes()) {
                notes = ViewUtils.concatThreeStrings(notes, "", listLine);
            }
            if (activity != null && QuatevikFragment.this.isAdded()) {
                activity.runOnUiThread(new QuatevikDataUpdater(this, quatevikData, notes, activity));
            }
        }
    }

    /**
     * Acts only when a pinch ends: onScaleBegin returns true to start tracking and onScale returns
     * false, so the detector keeps measuring against the span where the gesture began.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        // Pinching in hands the loaded data to the host.
        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            // A factor below 1 means the fingers moved together, e.g. a span going from 400 to 200
            // pixels gives 0.5 and hands the data on, while spreading them gives more than 1 and
            // does nothing. The data is still null if no response has arrived.
            if (scaleGestureDetector.getScaleFactor() < 1.0f && QuatevikFragment.this.listener != null) {
                QuatevikFragment.this.listener.onQuatevikLoaded(QuatevikFragment.this.data);
            }
        }
    }

    /**
     * Maps each currency entity to a group and that entity's accounts to its children, reusing
     * passed-in views and rebinding every field on each call.
     */
    class CurrenciesAdapter extends BaseExpandableListAdapter {
        public Context context;
        public List<CurrenciesEntity> currencies;

        public CurrenciesAdapter(Context context, List<CurrenciesEntity> list) {
            this.context = context;
            this.currencies = list;
        }

        // Outer fragment, used by the click listeners.
        QuatevikFragment getFragment() {
            return QuatevikFragment.this;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.currencies.get(groupPosition).getAccounts().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are all 0 and hasStableIds returns false, so the list does not track rows by id.
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            int titleRes;
            Resources resources;
            AccountsEntity accountsEntity = this.currencies.get(groupPosition).getAccounts().get(childPosition);
            // A recycled view is reused as is; every field is overwritten below, so nothing from
            // its previous row survives.
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quatevik_group_child_item, null);
            }
            TextView cashBalanceDollars = (AmountTextView) view.findViewById(R.id.quatevikCashBalanceDollarsATV);
            TextView cashBalanceShekels = (AmountTextView) view.findViewById(R.id.quatevikCashBalanceShekelsATV);
            TextView currentBalanceDollars = (AmountTextView) view.findViewById(R.id.quatevikCurrentBalanceDollarsATV);
            TextView currentBalanceShekels = (AmountTextView) view.findViewById(R.id.quatevikCurrentBalanceShekelsATV);
            TextView accountTitle =  view.findViewById(R.id.quatevikAccountTitleByTypeTV);
            TextView accountTypeAndName =  view.findViewById(R.id.quatevikAccountTypeAndNameTV);
            String type = accountsEntity.getType();
            // A null or empty type gets the osh title; any non-empty type ends with the loan
            // title.
            if (type == null || type.length() == 0) {
                resources = this.context.getResources();
                titleRes = R.string.quatevik_account_type_osh;
            } else if ("".equals(type)) {
                resources = this.context.getResources();
                titleRes = R.string.quatevik_account_type_deposit;
            } else {
                resources = this.context.getResources();
                titleRes = R.string.quatevik_account_type_loan;
            }
            accountTitle.setText(resources.getString(titleRes));
            accountTypeAndName.setText(accountsEntity.getTypeLabel() + " " + accountsEntity.getName());
            cashBalanceDollars.setText(accountsEntity.getCashBalance());
            cashBalanceShekels.setText(accountsEntity.getCashBalanceInShekel());
            currentBalanceDollars.setText(accountsEntity.getCurrentBalance());
            currentBalanceShekels.setText(accountsEntity.getCurrentBalanceInShekel());
            // The row background is chosen from the child's position and the group's account
            // count.
            view.findViewById(R.id.quatevikGroupChildMainLayout).setBackground(SpanUtils.getItemBackground(childPosition, this.currencies.get(groupPosition).getAccounts().size(), this.context));
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return this.currencies.get(groupPosition).getAccounts().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.currencies.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this.currencies.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            CurrenciesEntity currenciesEntity = this.currencies.get(groupPosition);
            if (view == null) {
                view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quatevik_group_title_item, null);
            }
            LinearLayout headLayout =  view.findViewById(R.id.quatevikGroupTitleHeadLayout);
            TextView sellView =  view.findViewById(R.id.quatevikGroupSell);
            TextView buyView =  view.findViewById(R.id.quatevikGroupBuy);
            TextView titleView =  view.findViewById(R.id.quatevikGroupTitleTV);
            TextView rateView =  view.findViewById(R.id.quatevikGroupRateTV);
            ImageView arrowImage =  view.findViewById(R.id.quatevikGroupArrowImage);
            LinearLayout subLayout =  view.findViewById(R.id.quatevikGroupTitleSubLayout);
            titleView.setText(currenciesEntity.getHeader());
            rateView.setText(currenciesEntity.getRate());
            // Trade buttons show only if some account has a type label other than "121".
            boolean showTradeButtons = false;
            Iterator iterator = currenciesEntity.getAccounts().iterator();
            while (iterator.hasNext()) {
                AccountsEntity accountsEntity = (AccountsEntity) iterator.next();
                // A null type label does not count, e.g. labels "121" and null leave the flag
                // false.
                if (!(accountsEntity.getTypeLabel() == null || accountsEntity.getTypeLabel().equals("121"))) {
                    showTradeButtons = true;
                    break;
                }
            }
            boolean isCurrForSell = currenciesEntity.isCurrForSell();
            // Sell shows only when trade buttons are on and the currency is marked for sale;
            // otherwise it is made invisible (4) and keeps its space, while buy is removed
            // entirely when no account is tradable.
            sellView.setVisibility((!showTradeButtons || !isCurrForSell) ? 4 : 0);
            buyView.setVisibility(showTradeButtons ? View.VISIBLE : View.GONE);
            // Expanded rows get the rounded-top background, the down arrow and the visible sub
            // layout; collapsed rows get the fully rounded background and the left arrow, with the
            // sub layout hidden.
            if (isExpanded) {
                headLayout.setBackground(QuatevikFragment.this.getResources().getDrawable(R.drawable.bg_alpha_top_radius));
                arrowImage.setImageDrawable(QuatevikFragment.this.getResources().getDrawable(R.drawable.white_arrow_down));
                subLayout.setVisibility(View.VISIBLE);
            } else {
                headLayout.setBackground(QuatevikFragment.this.getResources().getDrawable(R.drawable.bg_alpha_radius));
                arrowImage.setImageDrawable(QuatevikFragment.this.getResources().getDrawable(R.drawable.bg_arrow_left));
                subLayout.setVisibility(View.GONE);
            }
            // Listeners are recreated on each bind because a recycled view may have shown another
            // group; each one captures this group's entity for the trade screen.
            sellView.setOnClickListener(new SellClickListener(this, currenciesEntity));
            buyView.setOnClickListener(new BuyClickListener(this, currenciesEntity));
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Account rows are display only and cannot be selected.
            return false;
        }
    }

    /**
     * Implemented by the host activity to receive the loaded data when the user pinches in on the
     * list.
     */
    public interface QuatevikListener {
        void onQuatevikLoaded(QuatevikData quatevikData);
    }

}
