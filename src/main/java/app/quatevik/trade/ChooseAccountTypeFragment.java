/*
 * Shows currencies in an expandable list, one group per currency with its accounts with selling as
 * children, and opens a trade screen for a tapped account. newInstance stores the currency in the
 * arguments, onCreate reads it back, and onViewCreated either shows that one currency at once or
 * enqueues a network request. On success, the request's callback posts a ShowTradeDataRunnable to
 * the UI thread, which calls showCurrencies. showCurrencies builds an AccountsAdapter and expands
 * every group, and group clicks are consumed so the groups stay open. The child click listener
 * reads the tapped currency and account back from that adapter, adds the trade fragment and hides
 * this one in a single back-stack transaction.
 */
package app.quatevik.trade;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import api.request.ForeignCurrencyAccountRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikData;
import com.evnenix.data.QuatevikData.AccountsEntity;
import com.evnenix.data.QuatevikData.CurrenciesEntity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accounts with selling, grouped by currency with one expanded group per currency;
 * tapping an account opens QuatevikTradeFragment for it.
 */
public class ChooseAccountTypeFragment extends PermissionFragment
{
    public ExpandableListView expandableList;
    public FibiHeader header;

    // Only filled when a currency was passed in the arguments.
    public CurrenciesEntity currency;

    /**
     * A null currency is stored as a null value, so onCreate reads null and onViewCreated falls
     * back to requesting the data over the network.
     */
    public static ChooseAccountTypeFragment newInstance(final CurrenciesEntity currency)
    {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CURRENCY_DATA", currency);

        final ChooseAccountTypeFragment instance = new ChooseAccountTypeFragment();
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null)
        {
            // Read here, before onViewCreated, because that method chooses between showing this
            // currency and making the request by whether it is null.
            currency = arguments.getParcelable("KEY_CURRENCY_DATA");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.sell_quatevik_choose_account_type, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        header = (FibiHeader) view.findViewById(R.id.fibiHeader);

        // Column header. (fixed place).
        expandableList = (ExpandableListView) view.findViewById(R.id.quatevikTradeExpandableList);
        // The header view is added before showCurrencies calls setAdapter, so it sits above the
        // first group.
        expandableList.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.sell_quatevik_choose_account_type_header, null));
        expandableList.setOnChildClickListener(new AccountClickListener());
        // Consuming group clicks keeps open the groups that showCurrencies expands, so tapping a
        // group title never collapses its accounts.
        expandableList.setOnGroupClickListener(new ConsumeGroupClickListener(this));

        if (currency != null)
        {
            // A currency was given, so show only its accounts.
            final ArrayList<CurrenciesEntity> data = new ArrayList<>();
            data.add(currency);

            showCurrencies(data);
        }
        else
        {
            // No currency was given, so request the data that should be shown.
            ((FibiApplication) getActivity().getApplication()).getSession().enqueue(new ForeignCurrencyAccountRequest(new TradeDataCallback()));
            // ShowTradeDataRunnable turns this off once the data arrives and the fragment is still
            // added.
            header.setProgressBarVisibility(true);
        }
    }

    /**
     * Shows the given currencies, or an error message when there are none.
     *
     * @param list - currencies to show.
     */
    public void showCurrencies(final List<CurrenciesEntity> list)
    {
        // With an empty list no adapter is set, and the header shows the no-data message instead.
        if (list.isEmpty())
        {
            header.setErrorMessage(getString(R.string.quatevik_trade_no_data));
        }
        else
        {
            // The adapter keeps this list by reference, and the child click listener later reads
            // currencies and accounts back from it by position.
            final AccountsAdapter adapter = new AccountsAdapter(list);
            expandableList.setAdapter(adapter);

            // Expand all groups.
            for (int i = 0; i < adapter.currencies.size(); i++) {
                expandableList.expandGroup(i);
            }
        }
    }

    /**
     * Receives the request's result; the fragment field lets ShowTradeDataRunnable reach the outer
     * fragment's header and showCurrencies.
     */
    class TradeDataCallback implements ForeignCurrencyAccountRequest.Listener
    {
        final ChooseAccountTypeFragment fragment = ChooseAccountTypeFragment.this;

        @Override
        public void onSuccess(final QuatevikData quatevikData)
        {
            // getActivity returns null once the fragment is detached, and in that case the result
            // is dropped without being shown.
            final Activity activity = getActivity();
            if (activity != null)
            {
                activity.runOnUiThread(new ShowTradeDataRunnable(this, quatevikData));
            }
        }

        @Override
        public void onError(final NetworkResult networkResult)
        {
            // The network error is shown in the header in place of the list.
            header.setErrorMessage(networkResult);
        }
    }

    /**
     * Groups are the given currencies in list order and each group's children are that currency's
     * accounts with selling; group and child ids are their positions.
     */
    class AccountsAdapter extends BaseExpandableListAdapter
    {
        public List<CurrenciesEntity> currencies;

        @Override
        public boolean hasStableIds()
        {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition)
        {
            return true;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition)
        {
            return groupPosition;
        }

        @Override
        public int getGroupCount()
        {
            return currencies.size();
        }

        @Override
        public int getChildrenCount(int groupPosition)
        {
            // getAccountsWithSelling is called again for every count and child lookup, so it must
            // return the same list for a group each time or positions will not line up.
            return currencies.get(groupPosition).getAccountsWithSelling().size();
        }

        @Override
        public Object getGroup(int groupPosition)
        {
            return currencies.get(groupPosition);
        }

        @Override
        public AccountsEntity getChild(int groupPosition, int childPosition)
        {
            return currencies.get(groupPosition).getAccountsWithSelling().get(childPosition);
        }

        public AccountsAdapter(List<CurrenciesEntity> currencies)
        {
            this.currencies = currencies;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {
            // Get the current data
            final CurrenciesEntity currenciesEntity = currencies.get(groupPosition);

            // If no existing view was supplied
            if (convertView == null)
            {
                // Inflated only when no recycled view is passed in; a recycled view just has its
                // title overwritten below.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.sell_quatevik_choose_account_type_group_item, null);
            }

            final TextView headerTV = (TextView) convertView.findViewById(R.id.quatevikGroupTitleTV);
            headerTV.setText(currenciesEntity.getHeader());

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
        {
            // Get the current data
            final AccountsEntity accountsEntity = getChild(groupPosition, childPosition);

            // If no existing view was supplied
            if (convertView == null)
            {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.quatevik_group_child_item, null);
            }

            // Each balance view is cast to AmountTextView, so the inflated layout must hold that
            // view type at these ids or a ClassCastException is thrown.
            final TextView cashBalanceDollarsATV = (AmountTextView) convertView.findViewById(R.id.quatevikCashBalanceDollarsATV);
            final TextView cashBalanceShekelsATV = (AmountTextView) convertView.findViewById(R.id.quatevikCashBalanceShekelsATV);
            final TextView currentBalanceDollarsATV = (AmountTextView) convertView.findViewById(R.id.quatevikCurrentBalanceDollarsATV);
            final TextView currentBalanceShekelsATV = (AmountTextView) convertView.findViewById(R.id.quatevikCurrentBalanceShekelsATV);
            final TextView accountTitleByTypeTV = (TextView) convertView.findViewById(R.id.quatevikAccountTitleByTypeTV);
            final TextView accountTypeAndNameTV = (TextView) convertView.findViewById(R.id.quatevikAccountTypeAndNameTV);

            // A missing or empty type gives the osh title, "P" gives the deposit title, and any
            // other value, for example "L", gives the loan title.
            String accountType = accountsEntity.getType();
            if (accountType == null || accountType.length() == 0)
            {
                accountTitleByTypeTV.setText(getString(R.string.quatevik_account_type_osh));
            }
            else if ("P".equals(accountType))
            {
                accountTitleByTypeTV.setText(getString(R.string.quatevik_account_type_deposit));
            }
            else
            {
                accountTitleByTypeTV.setText(getString(R.string.quatevik_account_type_loan));
            }

            // A null label or name is printed as the text "null" by string concatenation.
            accountTypeAndNameTV.setText(accountsEntity.getTypeLabel() + " " + accountsEntity.getName());
            cashBalanceDollarsATV.setText(accountsEntity.getCashBalance());
            cashBalanceShekelsATV.setText(accountsEntity.getCashBalanceInShekel());
            currentBalanceDollarsATV.setText(accountsEntity.getCurrentBalance());
            currentBalanceShekelsATV.setText(accountsEntity.getCurrentBalanceInShekel());

            // Set background, depending on the child's position in the group.
            final CurrenciesEntity currenciesEntity = currencies.get(groupPosition);
            // The background is set on every bind from the child's position and the group's
            // account count, for example position 0 of 3 or 2 of 3, so a recycled row never keeps
            // the background chosen for its earlier position.
            convertView.findViewById(R.id.quatevikGroupChildMainLayout).setBackground(ViewUtils.getListItemBackground(childPosition, currenciesEntity.getAccountsWithSelling().size(), getActivity()));

            return convertView;
        }
    }
    /**
     * Opens QuatevikTradeFragment for the tapped account, passing both its currency and the
     * account.
     */
    private class AccountClickListener implements ExpandableListView.OnChildClickListener
    {
        @Override
        public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id)
        {
            final AccountsAdapter adapter = (AccountsAdapter) parent.getExpandableListAdapter();
            // Both objects are looked up by position in the adapter currently set on the list, so
            // they match the row that was tapped.
            final QuatevikTradeFragment quatevikTradeFragment = QuatevikTradeFragment.newInstance(adapter.currencies.get(groupPosition), adapter.getChild(groupPosition, childPosition));

            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Because of this back-stack entry, Back reverses the transaction: the trade fragment
            // is removed and this fragment is shown again with its list intact, since it was only
            // hidden.
            transaction.addToBackStack(null);
            transaction.hide(ChooseAccountTypeFragment.this);
            transaction.add(R.id.mainLayout, quatevikTradeFragment, "QuatevikTradeMainFragmentTag");
            transaction.commit();

            // Consume the click.
            return true;
        }
    }
}
