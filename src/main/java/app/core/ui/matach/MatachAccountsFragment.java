package app.core.ui.matach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.data.QuatevikData;

import java.util.ArrayList;
import java.util.List;

/**
 * The foreign currency accounts of the loaded data: one row per account, under its currency, with
 * the account's balance.
 */
public class MatachAccountsFragment extends PermissionFragment {

    public QuatevikData quatevikData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated fragment has only its arguments.
        if (quatevikData == null && getArguments() != null) {
            quatevikData = getArguments().getParcelable("QUATEVIK_DATA_KEY");
        }
        List<QuatevikData.AccountsEntity> accounts = new ArrayList<>();
        List<String> currencies = new ArrayList<>();
        if (quatevikData != null) {
            for (QuatevikData.CurrenciesEntity currency : quatevikData.getCurrencies()) {
                for (QuatevikData.AccountsEntity account : currency.getAccounts()) {
                    accounts.add(account);
                    currencies.add(currency.getHeader());
                }
            }
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<QuatevikData.AccountsEntity>(inflater.getContext(),
                android.R.layout.simple_list_item_2, android.R.id.text1, accounts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                QuatevikData.AccountsEntity account = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(currencies.get(position) + " " + account.getTypeLabel());
                ((TextView) row.findViewById(android.R.id.text2)).setText(account.getCurrentBalance());
                return row;
            }
        });
        return list;
    }

    /** The host's side: leaving the accounts back to the currencies. */
    public interface AccountsListener {
        void popBackStack();
    }
}
